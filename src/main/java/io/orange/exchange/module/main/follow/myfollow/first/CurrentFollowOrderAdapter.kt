/*
 * Binds one card per followed trader: avatar, name, capability, total asset, profit/loss and
 * margin rate, with each figure coloured by its sign according to the stored up-colour preference.
 * Each card also holds a nested vertical list of the trader's positions. Share and position-record
 * taps in that list go out through the sub-click listener with both the outer row and the inner
 * index. Order-number taps copy the number, and the close and capability views are left to the
 * outer adapter's child-click listener.
 */
package io.orange.exchange.module.main.follow.myfollow.first

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.bean.response.FollowerCurrentFollowOrderInfo
import com.jalnedor.common.data.bean.response.TraderOrderInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.formatSplitMoney

class CurrentFollowOrderAdapter : BaseQuickAdapter<FollowerCurrentFollowOrderInfo, BaseViewHolder>(R.layout.item_current_follow_order_trader) {
    /**
     * Optional; while it is null, share and position-record taps in the nested lists are dropped
     * by the safe call.
     */
    private var subClickListener: OnSubClickListener? = null

    interface OnSubClickListener {
        /**
         * position is the outer trader row and subPosition is the index inside that trader's
         * nested order list.
         */
        fun onSubClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int, subPosition: Int)
    }

    /**
     * The nested click lambdas read this field when a tap happens, so a listener set after rows
     * are bound still receives their taps.
     */
    fun setSubClickListener(listener: OnSubClickListener?) {
        this.subClickListener = listener
    }

    /**
     * Builds a new layout manager and adapter on every bind, so a recycled row never keeps the
     * previous trader's orders or click handler.
     */
    private fun bindOrderList(helper: BaseViewHolder, list: ArrayList<TraderOrderInfo>) {
        val rv = helper.getView<RecyclerView>(R.id.rv_current_follow_order_order)
        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // With nested scrolling off, the inner list does not take scroll gestures, and the outer
        // list scrolls as one.
        rv.isNestedScrollingEnabled = false
        rv.setHasFixedSize(true)
        val adapter = TraderCurrentOrderAdapter()
        adapter.setCheckFollowerVisible(false)
        rv.adapter = adapter
        adapter.setOnItemChildClickListener { itemAdapter, view, position ->
            when (view.id) {
                R.id.iv_position_record, R.id.iv_order_share -> {
                    // helper.layoutPosition is read at tap time rather than at bind time, so it
                    // stays correct after rows above are inserted or removed.
                    this@CurrentFollowOrderAdapter.subClickListener?.onSubClick(itemAdapter, view, helper.layoutPosition, position)
                }
                R.id.tv_order_num -> {//复制
                    // position indexes the inner adapter's data, which is the list handed to
                    // setNewData at the end of this method.
                    val mOrderInfo = adapter.getData()
                    ClipboardUtils.copyText(mOrderInfo[position].orderNo)
                    ToastUtils.showShort(this@CurrentFollowOrderAdapter.mContext.getString(R.string.copy_success))
                }
                else -> {

                }
            }
        }
        adapter.setNewData(list)
    }

    override fun convert(helper: BaseViewHolder, item: FollowerCurrentFollowOrderInfo) {
        // With no icon this bind clears the avatar, so the ImageView does not keep an image from
        // an earlier row.
        if (ObjectUtils.isNotEmpty(item.icon)) {
            // With no icon, the else branch clears the view so that a recycled avatar from another
            // trader does not remain.
            ImageViewUtil.loadImageUrl(this.mContext, helper.getView<ImageView>(R.id.iv_trader_avatar), item.icon)
        } else {
            Glide.with(mContext).clear(helper.getView<ImageView>(R.id.iv_trader_avatar))
        }
        helper.setText(R.id.tv_trader_name, item.nickName)
        // The capability text is set only inside the callback that formatSplitMoney invokes with
        // the formatted value.
        formatSplitMoney(item.capability) { helper.setText(R.id.tv_ability_value, it) }
        // The precision is read once per bind and applied to both the asset and the profit/loss
        // figures.
        val precise = SmartSpUtil.getUsdtPrecise()
        helper.setText(R.id.tv_account_money, MoneyUtils.splitMoneyByPrecise(item.totalAsset, precise))
        helper.setText(R.id.tv_profit_loss, MoneyUtils.splitMoneyByPrecise(item.profitAndLoss, precise))
        //保证金率
        val row =
            if (ObjectUtils.isNotEmpty(item.riskRate)) MoneyUtils.splitMoney(item.riskRate.toDouble() * 100) + "%" else "0%"
        // The rate is a fraction string. For example, "0.25" becomes 25.0 before splitMoney
        // formats it and "%" is appended, and an empty rate shows "0%".
        helper.setText(R.id.tv_margin_rate, row)

        val klineColorGreenUp = SmartSpUtil.getKlineColorGreenUp()
        // In green-up mode, zero and positive values are green, while negative or empty values are
        // red. Empty counts as negative because the isNotEmpty check fails first.
        if (klineColorGreenUp) {
            helper.setTextColor(
                R.id.tv_account_money,
                mContext.getColor(if (ObjectUtils.isNotEmpty(item.totalAsset) && item.totalAsset.toDouble() >= 0.toDouble()) R.color.color_contract_price_text_green else R.color.color_contract_price_text_red)
            )
            helper.setTextColor(
                R.id.tv_profit_loss,
                mContext.getColor(if (ObjectUtils.isNotEmpty(item.profitAndLoss) && item.profitAndLoss.toDouble() >= 0.toDouble()) R.color.color_contract_price_text_green else R.color.color_contract_price_text_red)
            )
            helper.setTextColor(
                R.id.tv_margin_rate,
                mContext.getColor(if (ObjectUtils.isNotEmpty(item.riskRate) && item.riskRate.toDouble() >= 0.toDouble()) R.color.color_contract_price_text_green else R.color.color_contract_price_text_red)
            )
        } else {
            // This mirrors the branch above: non-negative values take red here and negative or
            // empty values take green.
            helper.setTextColor(
                R.id.tv_account_money,
                mContext.getColor(if (ObjectUtils.isNotEmpty(item.totalAsset) && item.totalAsset.toDouble() >= 0.toDouble()) R.color.color_contract_price_text_red else R.color.color_contract_price_text_green)
            )
            helper.setTextColor(
                R.id.tv_profit_loss,
                mContext.getColor(if (ObjectUtils.isNotEmpty(item.profitAndLoss) && item.profitAndLoss.toDouble() >= 0.toDouble()) R.color.color_contract_price_text_red else R.color.color_contract_price_text_green)
            )
            helper.setTextColor(
                R.id.tv_margin_rate,
                mContext.getColor(if (ObjectUtils.isNotEmpty(item.riskRate) && item.riskRate.toDouble() >= 0.toDouble()) R.color.color_contract_price_text_red else R.color.color_contract_price_text_green)
            )
        }

        //合约
        bindOrderList(helper, item.positionList)
        // These calls only register the views as child-click targets, and the outer adapter's
        // item-child listener does the handling.
        helper.addOnClickListener(R.id.tv_one_key_close)
        helper.addOnClickListener(R.id.tv_ability_value)
    }
}
