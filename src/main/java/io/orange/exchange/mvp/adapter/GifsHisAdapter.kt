/*
 * Binds one gift-redemption history row: goods image and name, points spent, creation date, audit
 * status, refusal reason and an address row. The audit status drives the status colour, the status
 * text and whether the refusal remark shows. For accepted or pending records, the goods type and
 * whether an address is filled decide the address row. Taps on that row go to the item-child click
 * listener.
 */
package io.orange.exchange.mvp.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.GifsHisRes
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.TextFontUtil

class GifsHisAdapter : BaseQuickAdapter<GifsHisRes, BaseViewHolder>(R.layout.item_orderhis) {

    override fun convert(helper: BaseViewHolder, item: GifsHisRes) {
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvamouts),mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvgifs),mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvdates),mContext)
        ImageViewUtil.loadImageIfNotEmpty(mContext,helper.getView(R.id.ivgetusdt),item.goodsImg)
        helper.getView<TextView>(R.id.tvgifs).text = item.goodsName
        // Only refused records skip the goods-type check, so a refused physical gift never offers
        // address management.
        if (item.auditStatus.equals("AUDIT_REFUSE")) {
            helper.getView<TextView>(R.id.tvstatuss).setTextColor(mContext.resources.getColor(R.color.text_refuse))
            helper.getView<RelativeLayout>(R.id.rladdressmanger).visibility = View.GONE //不显示地址管理
        } else {
            helper.getView<TextView>(R.id.tvstatuss).setTextColor(mContext.resources.getColor(R.color.bgGraycharge))
            //兑换类型,虚拟物品不显示地址管理
            if (item.goodsType.equals("VIRTUAL")) {
                helper.getView<RelativeLayout>(R.id.rladdressmanger).visibility = View.GONE
            } else {
                helper.getView<RelativeLayout>(R.id.rladdressmanger).visibility = View.VISIBLE
                // Only an explicit true counts as filled, so a null isFillAddress shows the
                // add-address text.
                if (item.isFillAddress == true) {
                    helper.getView<TextView>(com.mix.app.R.id.tvaddress).text = mContext.getString(R.string.str_seeaddress)
                } else {
                    helper.getView<TextView>(com.mix.app.R.id.tvaddress).text = mContext.getString(R.string.str_addaddress)
                }
            }
        }

        // The USDT suffix is added only when symbolWorth is non-null and non-zero. Otherwise the
        // label is the plain records text, so a 0.0 worth adds nothing.
        if (item.symbolWorth == null || item.symbolWorth == 0.0) {
            helper.getView<TextView>(R.id.tvjifengs).text = mContext.getString(R.string.str_records)
        } else {
            helper.getView<TextView>(R.id.tvjifengs).text = "" + mContext.getString(R.string.str_records) +
                            "+" + "${MoneyUtils.splitMoney2ExZeroNew(item.goodsWorth)}" + "USDT"
        }

        helper.addOnClickListener(R.id.rladdressmanger)
        helper.getView<TextView>(R.id.tvamouts).text = MoneyUtils.splitMoney2ExZeroNew(item.score)
        helper.getView<TextView>(R.id.tvdates).text = mContext.getString(R.string.str_getgifdate, item.createTime)

        /*******AUDIT_PASS审核通过AWAIT_AUDIT待审核AUDIT_REFUSE审核拒绝 **/
        if (item.auditStatus == "AUDIT_REFUSE") {
            helper.getView<TextView>(R.id.tvreasons).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tvreasons).text = item.remark
        } else {
            helper.getView<TextView>(R.id.tvreasons).visibility = View.GONE
        }

        // Unknown or missing statuses fall to an empty text, which also clears a label left by a
        // previously bound row.
        when (item.auditStatus) {
            "AWAIT_AUDIT" -> {
                helper.getView<TextView>(R.id.tvstatuss)
                    .setText(mContext.getString(R.string.un_review))
            }
            "AUDIT_REFUSE" -> {
                helper.getView<TextView>(R.id.tvstatuss)
                    .setText(mContext.getString(R.string.up_refused))
            }
            "AUDIT_PASS" -> {
                helper.getView<TextView>(R.id.tvstatuss)
                    .setText(mContext.getString(R.string.ident_pass))
            }
            else -> {
                helper.getView<TextView>(R.id.tvstatuss)
                    .setText("")
            }
        }
    }
}
