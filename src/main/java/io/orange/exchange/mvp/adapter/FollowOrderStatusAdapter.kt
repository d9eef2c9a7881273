/*
 * Binds each UserFollowStorageNew position into an item_follow_status row showing a
 * direction-and-leverage badge, the contract label, entry price, return percentage, quantity,
 * total value, margin, a margin-based percentage, profit, open time and the order number. As in
 * the history row, the SmartSpUtil colour preference decides which palette long positions and
 * non-negative returns use. Taps on the tvUnwind control and on the order-number area are reported
 * as item-child clicks. The adapter itself holds no state.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils

import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.UserFollowStorageNew
import io.orange.exchange.utils.TextFontUtil
import io.orange.exchange.utils.TextViewUtils

/**
 * 跟单持仓适配器
 * 继承自BaseQuickAdapter，且泛型类型为UserFollowStorageNew，表示该适配器用于处理UserFollowStorageNew类型的数据。
 * item_follow_status为对应的布局文件去显示这种数据
 */
class FollowOrderStatusAdapter : BaseQuickAdapter<UserFollowStorageNew, BaseViewHolder>(R.layout.item_follow_status) {

    /**
     * 当 RecyclerView 适配器需要将数据绑定到每个 item 的视图时，会调用 convert 方法。
     * 在这个方法中，开发者可以通过参数 helper 来获取并设置 item 中的视图元素内容，
     * 比如文本、图片等，从而实现数据的展示效果。
     */
    override fun convert(helper: BaseViewHolder, item: UserFollowStorageNew) {
        TextFontUtil.applyFont(helper.getView(com.mix.app.R.id.tvOrderId), mContext)
        TextFontUtil.applyFont(helper.getView(R.id.tvOpenPrice), mContext)
        TextFontUtil.applyFont(helper.getView(com.mix.app.R.id.tvEarningRate), mContext)
        // Both views must exist in item_follow_status. Their clicks reach the adapter's item-child
        // click listener together with this row's position.
        helper.addOnClickListener(com.mix.app.R.id.tvUnwind)
        helper.addOnClickListener(R.id.rlordernum)
        TextFontUtil.applyFont(helper.getView(R.id.tvOpenTime), mContext)
        helper.setText(R.id.tvContractType, mContext.getString(R.string.forever_coin, item.contractName))
        // The palette swap is the same as in the history row, but the badge text here uses risenew
        // and fallnew, read through resources.getColor rather than ContextCompat.
        if (SmartSpUtil.getKlineColorGreenUp()) {
            if (item.positionType == 1) {
                helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textgreen_new)
                helper.setText(R.id.tvContractMultiple, mContext.getString(R.string.open_rise) + "${item.leverage}X")
                helper.getView<TextView>(R.id.tvContractMultiple).setTextColor(mContext.resources.getColor(R.color.risenew))
            } else {
                helper.setText(R.id.tvContractMultiple, mContext.getString(R.string.open_fall) + "${item.leverage}X")
                helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textred_new)
                helper.getView<TextView>(R.id.tvContractMultiple).setTextColor(mContext.resources.getColor(R.color.fallnew))
            }
        } else {
            if (item.positionType == 1) {
                helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textred_new)
                helper.setText(R.id.tvContractMultiple, mContext.getString(R.string.open_rise) + "${item.leverage}X")

                helper.getView<TextView>(R.id.tvContractMultiple).setTextColor(mContext.resources.getColor(R.color.fallnew))
            } else {
                helper.setText(R.id.tvContractMultiple, mContext.getString(R.string.open_fall) + "${item.leverage}X")
                helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textgreen_new)
                helper.getView<TextView>(R.id.tvContractMultiple).setTextColor(mContext.resources.getColor(R.color.risenew))
            }
        }

        helper.setText(R.id.tvOpenPrice,MoneyUtils.splitMoneyByCoin(item.costPrice,item.contractName))
        // Sign and colour here follow pnlRatio, and a ratio of zero gets the plus sign. For
        // example, -0.05 yields no prefix, then splitMoney(-5.0), then "%".
        helper.setText(com.mix.app.R.id.tvEarningRate, ((if (item.pnlRatio<0) "" else "+") + MoneyUtils.splitMoney(item.pnlRatio.times(100)) + "%"))
        if (SmartSpUtil.getKlineColorGreenUp()) {
            helper.setTextColor(com.mix.app.R.id.tvEarningRate, ContextCompat.getColor(mContext, if (item.pnlRatio<0) R.color.fall else R.color.rise))
        }else {
            helper.setTextColor(com.mix.app.R.id.tvEarningRate, ContextCompat.getColor(mContext,if (item.pnlRatio<0) R.color.rise else R.color.fall))
        }
        helper.setText(com.mix.app.R.id.tvAmount, mContext.getString(R.string.amount_page,item.positionNumber.toString()))
        // Total value is quantity times entry price plus profit: 2 × 100 + 5 = 205 before
        // splitMoney4 formatting and the " USDT" suffix.
        helper.setText(R.id.tvTotalAsset,MoneyUtils.splitMoney4((item.positionNumber * item.costPrice + item.pnl))+" USDT")
        // This percentage is margin plus profit over margin. A margin of 50 and a pnl of -10 give
        // 40 / 50 × 100 = 80, shown as 80%.
        helper.setText(R.id.tvLiquidationPrice, MoneyUtils.splitMoney( ((item.margin+item.pnl)/item.margin*100)) +"%")
        // The profit text and its sign are formatted by TextViewUtils, while the margin below is
        // printed with plain toString and no rounding.
        TextViewUtils.setSignedUsdtText(mContext, helper.getView(com.mix.app.R.id.tvEarning), item.pnl)
        helper.setText(R.id.tvCash, item.margin.toString()+" USDT")
        // createTime is used without a null check, and it gets the same length-preserving replace
        // and substring(5) trim as the history row.
        helper.setText(R.id.tvOpenTime, item.createTime.replace("-","/").substring(5,item.createTime.length))

        helper.setText(com.mix.app.R.id.tvOrderId, item.orderNo)
        // The same length thresholds pick one line image: 26 or more shows ivlines3, 20 to 25
        // shows ivlines2, and shorter shows ivlines1.
        if (item.orderNo.length >=26){
            helper.setGone(R.id.ivlines1, false)
            helper.setGone(R.id.ivlines2, false)
            helper.setGone(R.id.ivlines3, true)

        }else if (item.orderNo.length >=20){
            helper.setGone(R.id.ivlines1, false)
            helper.setGone(R.id.ivlines3, false)
            helper.setGone(R.id.ivlines2, true)
        }else{
            helper.setGone(R.id.ivlines1, true)
            helper.setGone(R.id.ivlines2, false)
            helper.setGone(R.id.ivlines3, false)
        }


    }
    }
