/*
 * Turns each TeacherFollowStorageNew record into one row of item_follow_history_new, showing a
 * direction-and-leverage badge, the contract label, close and entry prices, the return percentage,
 * open and close times and the order number. On each bind, the colour preference from SmartSpUtil
 * decides which of the rise and fall palettes a long position or a non-negative profit gets, for
 * both the badge and the return text. The adapter keeps no state of its own, so every row is
 * derived from its item and that preference.
 */
package io.orange.exchange.mvp.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils

import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.TeacherFollowStorageNew
import io.orange.exchange.utils.TextFontUtil

/**
 * 统一跟单历史适配器
 * 继承自BaseQuickAdapter，且泛型类型为TeacherFollowStorageNew，表示该适配器用于处理TeacherFollowStorageNew类型的数据。
 * item_follow_history_new为对应的布局文件去显示这种数据
 */
class FollowOrderHistoryAdapter : BaseQuickAdapter<TeacherFollowStorageNew, BaseViewHolder>(R.layout.item_follow_history_new) {

    /**
     * 当 RecyclerView 适配器需要将数据绑定到每个 item 的视图时，会调用 convert 方法。
     * 在这个方法中，开发者可以通过参数 helper 来获取并设置 item 中的视图元素内容，
     * 比如文本、图片等，从而实现数据的展示效果。
     */
    override fun convert(helper: BaseViewHolder, item: TeacherFollowStorageNew) {
        TextFontUtil.applyFont(helper.getView(com.mix.app.R.id.tvOrderId), mContext)
        TextFontUtil.applyFont(helper.getView(R.id.tvOpenEarning), mContext)
        TextFontUtil.applyFont(helper.getView(R.id.tvUnWindPrice), mContext)
        TextFontUtil.applyFont(helper.getView(com.mix.app.R.id.tvEarningRate), mContext)
        TextFontUtil.applyFont(helper.getView(R.id.tvUnwindTime), mContext)
        TextFontUtil.applyFont(helper.getView(R.id.tvOpenTime), mContext)
        // Registers the order-number container for item-child clicks, which BaseQuickAdapter
        // routes to the child-click listener the owner installs on this adapter.
        helper.addOnClickListener(R.id.rlordernum)
        // With the preference on, positionType 1 gets the green badge and the rise colour, and any
        // other type gets the red badge and the fall colour; with it off the pairs swap, so a
        // type-1 row at 10x reads open_rise + "10X" on a red badge.
        if (SmartSpUtil.getKlineColorGreenUp()) {
            if (item.positionType == 1) {
                helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textgreen_new)
                helper.setText(R.id.tvContractMultiple, mContext.getString(R.string.open_rise) + "${item.leverage}X")
                helper.setTextColor(R.id.tvContractMultiple, ContextCompat.getColor(mContext, R.color.rise))
                helper.setText(R.id.tvContractType, mContext.getString(R.string.forever_coin, item.contractName))
            } else {
                helper.setText(R.id.tvContractMultiple, mContext.getString(R.string.open_fall) + "${item.leverage}X")
                helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textred_new)
                helper.setTextColor(R.id.tvContractMultiple, ContextCompat.getColor(mContext, R.color.fall))
                helper.setText(R.id.tvContractType, mContext.getString(R.string.forever_coin, item.contractName))
            }
        } else {
            if (item.positionType == 1) {
                helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textred_new)
                helper.setText(R.id.tvContractMultiple, mContext.getString(R.string.open_rise) + "${item.leverage}X")
                helper.setTextColor(R.id.tvContractMultiple, ContextCompat.getColor(mContext, R.color.fall))
                helper.setText(R.id.tvContractType, mContext.getString(R.string.forever_coin, item.contractName))
            } else {
                helper.setText(R.id.tvContractMultiple, mContext.getString(R.string.open_fall) + "${item.leverage}X")
                helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textgreen_new)
                helper.setTextColor(R.id.tvContractMultiple, ContextCompat.getColor(mContext, R.color.rise))
                helper.setText(R.id.tvContractType, mContext.getString(R.string.forever_coin, item.contractName))
            }
        }

        // The close price is written only when closePriceStr has text. contractName is asserted
        // non-null here and again for the entry price below, so a null name throws.
        if (!item.closePriceStr.isNullOrEmpty()) {
            helper.setText(R.id.tvUnWindPrice, MoneyUtils.splitMoneyByCoin(item.closePriceStr, item.contractName!!))
        }
        // pnlRatio is multiplied by 100 before formatting, so 0.1234 becomes 12.34. The plus sign
        // and colour below follow pnl rather than pnlRatio, and a pnl of zero counts as positive.
        val money = MoneyUtils.splitMoney(item.pnlRatio.times(100))

        helper.setText(
            com.mix.app.R.id.tvEarningRate,
            ((if (item.pnl>=0.00) "+" else "") + money + "%")
        )
        if (SmartSpUtil.getKlineColorGreenUp()) {
            helper.setTextColor(com.mix.app.R.id.tvEarningRate, ContextCompat.getColor(mContext, if (item.pnl>=0.00) R.color.rise else R.color.fall))
        }else{
            helper.setTextColor(com.mix.app.R.id.tvEarningRate, ContextCompat.getColor(mContext,if (item.pnl>=0.00) R.color.fall else R.color.rise))
        }
        helper.setText(R.id.tvOpenEarning, MoneyUtils.splitMoneyByCoin(item.costPrice, item.contractName!!))
        // Replacing "-" with "/" keeps the length, so the untouched string's length is still a
        // valid end index. substring(5) then drops the first five characters, turning a yyyy-MM-dd
        // HH:mm:ss value into MM/dd HH:mm:ss. A null time passes null to setText.
        helper.setText(R.id.tvOpenTime, item.createTime?.replace("-", "/")?.substring(5, item.createTime.length))
        helper.setText(R.id.tvUnwindTime, item.updateTime?.replace("-", "/")?.substring(5, item.updateTime.length))

        helper.setText(com.mix.app.R.id.tvOrderId, item.orderNo)
        // Exactly one of the three line images stays visible, chosen by order-number length: 26 or
        // more shows ivlines3, 20 to 25 shows ivlines2, and anything shorter shows ivlines1.
        // orderNo is asserted non-null.
        if (item.orderNo!!.length >=26){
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
