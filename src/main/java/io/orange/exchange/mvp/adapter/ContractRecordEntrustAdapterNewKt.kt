/*
 * Fills the fields that the perpetual-contract order-record rows share, from a UserStorage item:
 * the title, the quantity with its symbol, the leverage, the order number, the margin, the
 * long/short badge, the position type and the entry time. A caller binds these first and then sets
 * its own fields on the same binding.
 */
package io.orange.exchange.mvp.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.databinding.ItemRecordHistoryEntrustBinding
import io.orange.exchange.mvp.ui.main.market.positionName
import io.orange.exchange.utils.DateUtil

/**
 * 永续委托记录 - 公共数据绑定逻辑。
 */
fun bindEntrustRecord(
    binding: ItemRecordHistoryEntrustBinding,
    item: UserStorage,
    mContext: Context,
    titleRes: Int = R.string.forever_contract,
) {
    binding.tvContractType.text = mContext.getString(titleRes, item.symbol)
    binding.tvPositionNumType.text = mContext.getString(R.string.quantity) + "(" + item.symbol + ")"
    binding.tvPositionNum.text = MoneyUtils.splitAmountByCoin(item.amount, item.symbol)
    binding.tvMultiple.text = "${item.leveraged}X"
    binding.tvOrderNo.text = mContext.getString(R.string.order_no2) + item.orderNo
    // A null depositAmount shows "--". Otherwise the amount is formatted with the USDT precision
    // read from SmartSpUtil.
    binding.tvMargin.text = item.depositAmount?.let { MoneyUtils.splitMoneyByPrecise(it, SmartSpUtil.getUsdtPrecise()) } ?: "--"
    // Only the exact value "RISE" gets the long colour, background and label. Every other value
    // falls to the short styling, null included.
    if (item.cfdApplyType == "RISE") {
        binding.tvBuyRiseOrDown.setTextColor(ContextCompat.getColor(mContext, R.color.rise))
        binding.tvBuyRiseOrDown.setBackgroundResource(R.drawable.shape_contract_type_long_bg)
        binding.tvBuyRiseOrDown.text = mContext.getString(R.string.open_rise)
    } else {
        binding.tvBuyRiseOrDown.setTextColor(ContextCompat.getColor(mContext, R.color.fall))
        binding.tvBuyRiseOrDown.setBackgroundResource(R.drawable.shape_contract_type_short_bg)
        binding.tvBuyRiseOrDown.text = mContext.getString(R.string.open_fall)
    }
    binding.tvPositionType.text = positionName(item.accountType.toInt())
    // 时间戳（毫秒）按秒格式化；已是日期字符串的统一为 "/" 分隔
    val createTime = item.createTime
    // A value with no "-" or "/" is taken as epoch milliseconds, so it must be numeric for toLong.
    // For example, "1700000000000" becomes 1700000000 seconds before formatting. A string in
    // "yyyy-MM-dd HH:mm:ss" form only has its dashes turned into slashes. A null shows "--".
    binding.tvEntrustTime.text = if (createTime != null && !createTime.contains("-") && !createTime.contains("/")) {
        DateUtil.formatSlashDateTimeSeconds(createTime.toLong() / 1000)
    } else {
        createTime?.replace("-", "/") ?: "--"
    }
}
