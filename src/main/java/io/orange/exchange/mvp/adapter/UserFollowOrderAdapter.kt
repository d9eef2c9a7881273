/*
 * Binds one follow-order position (PositionDetailRespVO) into an item_follow_genius_new row, and
 * the row's content splits on isClosePosition. A value of 1 shows a closed position with close
 * price, realized pnl, rebate, teacher name and close time; any other value shows an open position
 * with margin rate, unrealized pnl and a follow prompt. Rise/fall colors are read from
 * SmartSpUtil's up-color and theme settings on every bind. BaseQuickAdapter recycles holders, so
 * views whose text, color or visibility differ between the two states are set in both branches.
 * The two helpers at the end are not called by convert and stand on their own.
 */
package io.orange.exchange.mvp.adapter

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils

import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.PositionDetailRespVO
import io.orange.exchange.utils.DateUtil
import io.orange.exchange.utils.TextFontUtil
import io.orange.exchange.utils.TextViewUtils

import java.math.BigDecimal
import java.math.RoundingMode

class UserFollowOrderAdapter : BaseQuickAdapter<PositionDetailRespVO, BaseViewHolder>(R.layout.item_follow_genius_new) {

    /**
     * Runs for every row that is bound or re-bound. A null contractName, teacherName, orderNo or
     * (open positions only) currencyPrice stops the bind with an exception, because those fields
     * are force-unwrapped below.
     */
    override fun convert(helper: BaseViewHolder, item: PositionDetailRespVO) {
        // Registers these child views so taps on them go to the adapter's item-child click
        // listener instead of counting as a click on the whole row.
        helper.addOnClickListener(com.mix.app.R.id.tvUnwind)
                .addOnClickListener(R.id.ivShare)
                .addOnClickListener(R.id.rlOrderId1)
                .addOnClickListener(com.mix.app.R.id.tvTeacherName)
                .addOnClickListener(R.id.tvRiskRate)

        // The font is applied again on every bind, so a recycled holder always ends up with the
        // same typeface whichever state it showed before.
        TextFontUtil.setTextFont(helper.getView(R.id.tvOpenPrice), mContext)
        TextFontUtil.setTextFont(helper.getView(R.id.tvClosePriceNum), mContext)
        TextFontUtil.setTextFont(helper.getView(com.mix.app.R.id.tvEarningRate), mContext)
        TextFontUtil.setTextFont(helper.getView(com.mix.app.R.id.tvAmount), mContext)
        TextFontUtil.setTextFont(helper.getView(R.id.tvDeposit), mContext)
        TextFontUtil.setTextFont(helper.getView(R.id.tvInterest), mContext)
        TextFontUtil.setTextFont(helper.getView(R.id.tvRiskRate), mContext)
        TextFontUtil.setTextFont(helper.getView(com.mix.app.R.id.tvTeacherName), mContext)
        TextFontUtil.setTextFont(helper.getView(R.id.unwindtime), mContext)
        TextFontUtil.setTextFont(helper.getView(com.mix.app.R.id.tvOrderDate), mContext)
        TextFontUtil.setTextFont(helper.getView(com.mix.app.R.id.tvOrderId), mContext)
        TextFontUtil.setTextFont(helper.getView(R.id.tvUnrealized), mContext)

        TextViewUtils.setSignedPercentText(helper.getView(com.mix.app.R.id.tvEarningRate), item.pnlRatio)

        // positionType 1 gets the long label and every other value gets the short label. In each
        // case the color pair follows the green-up setting: with green-up on, a long uses the rise
        // color and a short uses the fall color, and with it off the two are swapped.
        if (item.positionType == 1) {
            if (SmartSpUtil.getKlineColorGreenUp()) {
                if (!SmartSpUtil.isNightTheme())
                    helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textgreen_new_night)
                else
                    helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textgreen_new)

                helper.setTextColor(R.id.tvContractMultiple, ContextCompat.getColor(mContext, R.color.rise))
            } else {
                if (!SmartSpUtil.isNightTheme())
                    helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textred_new_night)
                else
                    helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textred_new)

                helper.setTextColor(R.id.tvContractMultiple, ContextCompat.getColor(mContext, R.color.fall))
            }

            //多
            helper.setText(R.id.tvContractMultiple, mContext.getString(R.string.open_rise) + item.leverage + "X")
            //开多       无期币
            helper.setText(R.id.tvContractType, mContext.getString(R.string.forever_coin, item.contractName))
        } else {

            if (SmartSpUtil.getKlineColorGreenUp()) {
                if (!SmartSpUtil.isNightTheme())
                    helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textred_new_night)
                else
                    helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textred_new)

                helper.setTextColor(R.id.tvContractMultiple, ContextCompat.getColor(mContext, R.color.fall))
            } else {
                if (!SmartSpUtil.isNightTheme())
                    helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textgreen_new_night)
                else
                    helper.setBackgroundRes(R.id.tvContractMultiple, R.drawable.shape_textgreen_new)

                helper.setTextColor(R.id.tvContractMultiple, ContextCompat.getColor(mContext, R.color.rise))
            }

            //空
            helper.setText(R.id.tvContractMultiple, mContext.getString(R.string.open_fall) + item.leverage + "X")
            //开空       无期币
            helper.setText(R.id.tvContractType, mContext.getString(R.string.forever_coin, item.contractName))
        }

        // The string form of the cost price wins when it is present and non-empty. Otherwise the
        // numeric costPrice is formatted. Both paths split the value by contractName.
        if(item.costPriceStr == null || item.costPriceStr.isEmpty()){
            helper.setText(R.id.tvOpenPrice, MoneyUtils.splitMoneyByCoin(item.costPrice, item.contractName!!))
        }else{
            helper.setText(R.id.tvOpenPrice, MoneyUtils.splitMoneyByCoin(item.costPriceStr!!, item.contractName!!))
        }

        // The unwind button shows only for open positions (isClosePosition != 1). For closed ones
        // it is removed from layout rather than just hidden.
        helper.setGone(com.mix.app.R.id.tvUnwind, item.isClosePosition != 1)

        if (item.isClosePosition != 1) {
            // An empty teacherName means no teacher is being followed, so the label asks the user
            // to go follow one. A non-empty name switches the label to the follow-teacher text.
            if (item.teacherName!!.isEmpty()){
                //去跟单
                helper.setText(R.id.tv_followteacher, mContext.getString(R.string.str_followstu))
            } else {
                //代跟单
                helper.setText(R.id.tv_followteacher, mContext.getString(R.string.follow_teacher))

            }
            helper.setVisible(R.id.tv_followteacher, true)
            helper.setText(R.id.tv_preprice, mContext.getString(R.string.unrealizable_profit))
            helper.setText(R.id.tvUnrealized, MoneyUtils.splitAmountByCoin(item.prePrice, item.contractName))
            // Only non-negative pnl gets an explicit "+"; a pnl of exactly 0 also counts as
            // positive and is shown as "+0". Negative values get no prefix from this line, and the
            // precision comes from the stored USDT precision setting.
            helper.setText(R.id.tvInterest,
                    (if (item.pnl >= 0) "+" else "") + MoneyUtils.splitMoneyByPrecise(item.pnl,SmartSpUtil.getUsdtPrecise() ))
            // pnl >= 0 uses the rise color when green-up is on and the fall color when it is off.
            // A negative pnl uses the opposite color.
            if (SmartSpUtil.getKlineColorGreenUp()) {
                if (item.pnl>=0){
                    helper.setTextColor(R.id.tvInterest, ContextCompat.getColor(mContext, R.color.rise))
                }else{
                    helper.setTextColor(R.id.tvInterest, ContextCompat.getColor(mContext, R.color.fall))

                }
            } else {
                if (item.pnl>=0){
                    helper.setTextColor(R.id.tvInterest, ContextCompat.getColor(mContext, R.color.fall))
                }else{
                    helper.setTextColor(R.id.tvInterest, ContextCompat.getColor(mContext, R.color.rise))
                }
            }
        } else {
            // The same tv_followteacher view serves as the unwind-time label here, and visibility
            // is set again because a recycled holder may still carry state from an open row.
            helper.setVisible(R.id.tv_followteacher, true)
            helper.setText(R.id.tv_followteacher, mContext.getString(R.string.unwind_time))
            helper.setText(R.id.tv_preprice, mContext.getString(R.string.had_realizable_pnl))
            helper.setText(R.id.tvInterest,
                    (if (item.pnl >= 0) "+" else "") + MoneyUtils.splitMoneyByPrecise(item.pnl, SmartSpUtil.getUsdtPrecise()))
            if (SmartSpUtil.getKlineColorGreenUp()) {
                if (item.pnl>=0){
                    helper.setTextColor(R.id.tvInterest, ContextCompat.getColor(mContext, R.color.rise))
                }else{
                    helper.setTextColor(R.id.tvInterest, ContextCompat.getColor(mContext, R.color.fall))

                }
            } else {
                if (item.pnl>=0){
                    helper.setTextColor(R.id.tvInterest, ContextCompat.getColor(mContext, R.color.fall))
                }else{
                    helper.setTextColor(R.id.tvInterest, ContextCompat.getColor(mContext, R.color.rise))
                }
            }
            helper.setText(R.id.tvUnrealized, if (item.teacherRebate.isNullOrEmpty()) "--" else MoneyUtils.splitMoney4(item.teacherRebate!!.toDouble()))
        }

        // The same row label reads teacher share for closed positions and forced-liquidation price
        // for open ones. Its value view is filled by the branches that follow.
        helper.setText(R.id.tvProfitAndLoss, if (item.isClosePosition == 1) mContext.getString(R.string.teacher_share) else mContext.getString(
                R.string.forceunwindprice
        ))
        //当前价格
        if (item.isClosePosition != 1) {
            helper.setVisible(R.id.unwindtime, false)
            helper.setVisible(com.mix.app.R.id.tvTeacherName, true)
            helper.setText(R.id.tvPrice, mContext.getString(R.string.cur_price))
            if (item.currencyPrice!!.length > 0){
                helper.setText(R.id.tvClosePriceNum, MoneyUtils.splitMoneyByCoin(item.currencyPrice, item.contractName))
            }
            helper.setVisible(R.id.tvClosePriceNum, false)
            helper.setVisible(R.id.tvPrice, false)

            //保证金率

            helper.setText(R.id.tvRisk, mContext.getString(R.string.cash_deposit_rate))
            // The margin rate is equity divided by margin, as a percentage. For example, margin
            // 100 and pnl -20 give (100 - 20) / 100 * 100 = 80, shown as "80%".
            val rate = (item.margin+item.pnl)/item.margin * 100
            helper.setText(R.id.tvRiskRate, MoneyUtils.splitMoney(rate)+"%")

            // The rate text is the same in both branches. A non-null bumpriskrates only adds
            // coloring, so with a null value the color left over from the previous bind stays.
            if(item.bumpriskrates == null){
                helper.setText(R.id.tvRiskRate, MoneyUtils.splitMoney(rate)+"%")
            }else{
                helper.setText(R.id.tvRiskRate, MoneyUtils.splitMoney(rate)+"%")

                if (SmartSpUtil.getKlineColorGreenUp()) {
                    if (item.bumpriskrates != null) {
                        // bumpriskrates is a fraction and is scaled by 100 before comparing. For
                        // example, 0.5 becomes 50, so a rate of 80 is above it and takes risenew
                        // in green-up mode (fallnew otherwise). A rate at or below 50 takes the
                        // other color.
                        if(rate > item.bumpriskrates!! *100){
                            helper.setTextColor(R.id.tvRiskRate, mContext.resources.getColor(R.color.risenew))
                            helper.setTextColor(R.id.tvRiskRate, mContext.resources.getColor(R.color.risenew))
                        }else{
                            helper.setTextColor(R.id.tvRiskRate, mContext.resources.getColor(R.color.fallnew))
                            helper.setTextColor(R.id.tvRiskRate, mContext.resources.getColor(R.color.fallnew))
                        }
                    } else {
                        helper.setTextColor(R.id.tvRiskRate, mContext.resources.getColor(R.color.fallnew))
                        helper.setTextColor(R.id.tvRiskRate, mContext.resources.getColor(R.color.fallnew))
                    }
                } else {
                    if (item.bumpriskrates != null) {
                        if(rate > item.bumpriskrates!! *100){
                            helper.setTextColor(R.id.tvRiskRate, mContext.resources.getColor(R.color.fallnew))
                            helper.setTextColor(R.id.tvRiskRate, mContext.resources.getColor(R.color.fallnew))
                        }else{
                            helper.setTextColor(R.id.tvRiskRate, mContext.resources.getColor(R.color.risenew))
                            helper.setTextColor(R.id.tvRiskRate, mContext.resources.getColor(R.color.risenew))
                        }
                    } else {
                        helper.setTextColor(R.id.tvRiskRate, mContext.resources.getColor(R.color.risenew))
                        helper.setTextColor(R.id.tvRiskRate, mContext.resources.getColor(R.color.risenew))
                    }
                }
            }



            // For open rows the teacher name view shows either the go-and-see prompt in orange
            // when no teacher is set, or the teacher's name in the theme-dependent color.
            if(item.teacherName!!.isEmpty())
                helper.setText(com.mix.app.R.id.tvTeacherName, mContext.getString(R.string.str_goandsee))
            else
                helper.setText(com.mix.app.R.id.tvTeacherName,item.teacherName)

            if(item.teacherName!!.isEmpty()){
                helper.getView<TextView>(com.mix.app.R.id.tvTeacherName).setTextColor(mContext.resources.getColor(R.color.orange_8500))
            }else{
                if (!SmartSpUtil.isNightTheme())
                    helper.getView<TextView>(com.mix.app.R.id.tvTeacherName).setTextColor(mContext.resources.getColor(R.color.pankoufeew_night))
                else
                    helper.getView<TextView>(com.mix.app.R.id.tvTeacherName).setTextColor(mContext.resources.getColor(R.color.pankoufeew))
            }
        } else {
            // For a closed row the visibility is reversed: close time and close price show, and
            // the teacher name view is hidden, because the name moves into tvRiskRate below.
            helper.setVisible(R.id.unwindtime, true)
            helper.setVisible(com.mix.app.R.id.tvTeacherName, false)
            helper.setText(R.id.tvPrice, mContext.getString(R.string.string_close_price))
            helper.setVisible(R.id.tvClosePriceNum, true)
            helper.setVisible(R.id.tvPrice, true)


            // This follows the same preference as the open price: use closePriceStr when it is
            // non-empty, otherwise format the numeric closePrice.
            if(item.closePriceStr == null || item.closePriceStr.isEmpty()){
                helper.setText(R.id.tvClosePriceNum, MoneyUtils.splitMoneyByCoin(item.closePrice, item.contractName))
            }else{
                helper.setText(R.id.tvClosePriceNum, MoneyUtils.splitMoneyByCoin(item.closePriceStr!!, item.contractName))
            }





            // For closed positions tvRiskRate no longer shows a percentage. It shows the teacher
            // name, or the go-and-see prompt, and tvRisk changes its label to match.
            if(item.teacherName!!.isEmpty())
                helper.setText(R.id.tvRiskRate, mContext.getString(R.string.str_goandsee))
            else
                helper.setText(R.id.tvRiskRate,item.teacherName)

            if(item.teacherName!!.isEmpty()) {
                helper.setText(R.id.tvRisk, mContext.getString(R.string.str_followstu))
                helper.getView<TextView>(R.id.tvRiskRate).setTextColor(mContext.resources.getColor(R.color.orange_8500))
            }else{
                if (!SmartSpUtil.isNightTheme())
                    helper.getView<TextView>(R.id.tvRiskRate).setTextColor(mContext.resources.getColor(R.color.pankoufeew_night))
                else
                    helper.getView<TextView>(R.id.tvRiskRate).setTextColor(mContext.resources.getColor(R.color.pankoufeew))

                //代跟单
                helper.setText(R.id.tvRisk, mContext.getString(R.string.follow_teacher))
            }

            // A createTime containing "/" is treated as already formatted. Otherwise createTime
            // and updateTime are parsed as epoch millis. A null createTime, or a non-numeric one,
            // throws and falls into the catch, which only swaps "-" for "/" (a null updateTime
            // leaves the text empty).
            try {
                if (item.createTime?.contains("/")!!) {
                    helper.setText(R.id.unwindtime, item.updateTime!!.replace("-","/"))
                }else{
                    helper.setText(R.id.unwindtime, DateUtil.formatSlashDateTimeMillis(item.createTime!!.toLong()))
                    helper.setText(R.id.unwindtime, DateUtil.formatSlashDateTimeMillis(item.updateTime!!.toLong()))
                }
            } catch (e: Exception) {
                helper.setText(R.id.unwindtime, item.updateTime?.replace("-","/"))
            }

        }
        //数量
        helper.setText(com.mix.app.R.id.tvAmount, MoneyUtils.splitAmountByCoin(item.positionNumber.toDouble(), item.contractName))

        //        "保证金"
        helper.setText(R.id.tvDeposit, MoneyUtils.splitMoneyByPrecise(item.margin.toDouble(),  SmartSpUtil.getUsdtPrecise()))

        // A null createTime fails at the force-unwrap after the safe call, and a non-numeric one
        // fails in toLong. Both land in the catch, which shows createTime with "-" turned into
        // "/", or an empty text when createTime is null.
        try {
            if (item.createTime?.contains("/")!!) {
                helper.setText(com.mix.app.R.id.tvOrderDate, item.createTime!!.replace("-","/"))
            }else{
                helper.setText(com.mix.app.R.id.tvOrderDate, DateUtil.formatSlashDateTimeMillis(item.createTime!!.toLong()))
            }
        } catch (e: Exception) {
            helper.setText(com.mix.app.R.id.tvOrderDate, item.createTime?.replace("-","/"))

        }


        // Exactly one of the three views is left visible, chosen by the length of the order
        // number. 26 or more characters keeps view3, 20 to 25 keeps view2, and fewer than 20 keeps
        // view1. For example, a 22-character orderNo shows only view2.
        if (item.orderNo!!.length >= 26) {
            helper.setGone(R.id.view1, false)
            helper.setGone(R.id.view2, false)
            helper.setGone(R.id.view3, true)
        } else if (item.orderNo!!.length in 20..25) {
            helper.setGone(R.id.view1, false)
            helper.setGone(R.id.view3, false)
            helper.setGone(R.id.view2, true)
        } else {
            helper.setGone(R.id.view1, true)
            helper.setGone(R.id.view2, false)
            helper.setGone(R.id.view3, false)
        }
        helper.setText(com.mix.app.R.id.tvOrderId, item.orderNo)

    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel for non-negative input. For example,
     * 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        val density = context.getResources().getDisplayMetrics().density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Turns a decimal fraction into a signed percentage string. For example, "0.1234" gives
     * 12.3400, rounded HALF_UP to two places, so "+12.34%". "-0.005" gives "-0.50%", and "0" gives
     * "+0.00%". Any text that BigDecimal cannot parse throws NumberFormatException.
     */
    fun formatPercent(value: String, decimalPlaces: Int = 2): String {
        // The sign is taken from the raw text, so only a leading "-" suppresses the "+". The minus
        // itself comes back from the BigDecimal's own string.
        val prefix: String = if (value.startsWith("-")) { "" } else { "+" }

        val numericValue = BigDecimal(value)
        val percentageValue = numericValue.multiply(BigDecimal.TEN.pow(2))
        val formattedValue = percentageValue
                .setScale(decimalPlaces, RoundingMode.HALF_UP)
                .toPlainString()

        return "$prefix$formattedValue%"
    }

}
