/*
 * Binds one follower order to a list row, and the row layout depends on whether the adapter was
 * built for history. History rows show a single creation date. Current rows show the close price
 * plus open and unwind times. Both kinds share the user name, avatar, open price, earning rate,
 * order numbers, the contract label and a direction badge. The badge colour comes from the stored
 * green-up and night-theme preferences. Every visibility is set on both paths because RecyclerView
 * reuses holders, so a state left unset would carry over from the row shown before.
 */
package io.orange.exchange.mvp.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.TeacherFollowOrder
import io.orange.exchange.utils.DateUtil
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.TextFontUtil
import io.orange.exchange.utils.TextViewUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * isHistory is fixed at construction, so one adapter instance renders only history rows or only
 * current rows.
 */
class FollowStudentAdapter constructor(private val isHistory: Boolean) : BaseQuickAdapter<TeacherFollowOrder, BaseViewHolder>(R.layout.item_followstudents){

    /**
     * Fonts are applied on every bind, not once per holder, so a reused holder gets the same
     * styling each time.
     */
    override fun convert(helper: BaseViewHolder, item: TeacherFollowOrder) {
        helper.getView<TextView>(R.id.tvusername).text = item.nickName
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvOpenPrice),mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvClosePriceNum),mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(com.mix.app.R.id.tvEarningRate),mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(com.mix.app.R.id.tvOrderDate),mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvfollowordernum),mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(com.mix.app.R.id.tvOrderId),mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvOpenTime),mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvUnwindTime),mContext)
        // Taps on rlOrderId1 reach the adapter's item-child click listener rather than the row's
        // item click.
        helper.addOnClickListener(R.id.rlOrderId1)
        helper.setText(
            R.id.tvOpenPrice,
            MoneyUtils.splitMoneyByCoin(item.positionPrice, item.cfdCurrency)
        )
        val tvEarningRate: TextView = helper.getView(com.mix.app.R.id.tvEarningRate)
        TextViewUtils.setSignedPercentText(tvEarningRate,item.rate)
        // History rows hide rlhisbot, tvPrice and tvClosePriceNum and show only tvOrderDate. The
        // else branch reverses all four.
        if (isHistory) {
            helper.getView<RelativeLayout>(R.id.rlhisbot).visibility = View.GONE
            helper.getView<TextView>(com.mix.app.R.id.tvOrderDate).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tvPrice).visibility = View.GONE
            helper.getView<TextView>(R.id.tvClosePriceNum).visibility = View.GONE
            // A time value with no "/" is treated as epoch milliseconds and formatted by DateUtil.
            // A dash-separated text fails toLong, and the catch then shows it with its dashes
            // turned into slashes. A value that already holds "/" is shown with the same dash
            // replacement.
            try {
                if (!item.createTimeFmt?.contains("/")!!) {
                    helper.setText(
                        com.mix.app.R.id.tvOrderDate,
                        DateUtil.formatSlashDateTimeMillis(item.createTimeFmt?.toLong()!!)
                    )
                } else {
                    helper.setText(com.mix.app.R.id.tvOrderDate, item.createTimeFmt?.replace("-", "/"))
                }
            } catch (exception: Exception) {
                helper.setText(com.mix.app.R.id.tvOrderDate, item.createTimeFmt!!.replace("-", "/"))
            }
        } else {
            helper.getView<RelativeLayout>(R.id.rlhisbot).visibility = View.VISIBLE
            helper.getView<TextView>(com.mix.app.R.id.tvOrderDate).visibility = View.GONE
            helper.getView<TextView>(R.id.tvPrice).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tvClosePriceNum).visibility = View.VISIBLE
            helper.setText(
                R.id.tvClosePriceNum,
                MoneyUtils.splitMoneyByCoin(item.unwindPrice, item.cfdCurrency)
            )

            // Same parse-or-fall-back rule as the history date, applied to the open time.
            try {
                if (!item.createTimeFmt?.contains("/")!!) {
                    helper.setText(
                        R.id.tvOpenTime,
                        DateUtil.formatSlashDateTimeMillis(item.createTimeFmt?.toLong()!!)
                    )
                } else {
                    helper.setText(R.id.tvOpenTime, item.createTimeFmt?.replace("-", "/"))
                }
            } catch (exception: Exception) {
                helper.setText(R.id.tvOpenTime, item.createTimeFmt!!.replace("-", "/"))
            }
            // Same rule again for the unwind time, which only current rows show.
            try {
                if (!item.unwindTimeFmt?.contains("/")!!) {
                    helper.setText(
                        R.id.tvUnwindTime,
                        DateUtil.formatSlashDateTimeMillis(item.unwindTimeFmt?.toLong()!!)
                    )
                } else {
                    helper.setText(R.id.tvUnwindTime, item.unwindTimeFmt?.replace("-", "/"))
                }
            } catch (exception: Exception) {
                helper.setText(R.id.tvUnwindTime, item.unwindTimeFmt!!.replace("-", "/"))
            }
        }
        // A null icon gets the bundled placeholder image, so a reused holder never keeps the
        // previous user's avatar.
        if (item.icon != null){
            ImageViewUtil.loadImageUrl(mContext, helper.getView(com.mix.app.R.id.ivheadimg), item.icon!!)
        }else{
            helper.setImageResource(com.mix.app.R.id.ivheadimg, R.mipmap.logined_whitever)
        }
        helper.getView<TextView>(R.id.tvfollowordernum).text = item.teacherCfdOrderNo
        helper.setText(
            R.id.tvContractType,
            mContext.getString(R.string.forever_coin, item.cfdCurrency)
        )
        helper.setText(
            com.mix.app.R.id.tvOrderId,
            item.orderNo
        )
        // In this BaseViewHolder, setGone's flag means visible, so exactly one of view1 to view3
        // is shown. An orderNo of 26 or more characters shows view3, one of 20 to 25 shows view2,
        // and a shorter one shows view1. For example, a 22-character number leaves only view2
        // visible.
        if (item.orderNo!!.length >= 26) {
            helper.setGone(R.id.view1, false)
            helper.setGone(R.id.view2, false)
            helper.setGone(R.id.view3, true)
        } else if (item.orderNo!!.length >= 20) {
            helper.setGone(R.id.view1, false)
            helper.setGone(R.id.view3, false)
            helper.setGone(R.id.view2, true)
        } else {
            helper.setGone(R.id.view1, true)
            helper.setGone(R.id.view2, false)
            helper.setGone(R.id.view3, false)
        }
        when {
            // Any cfdApplyType other than "1" is labelled with open_rise and "1" with open_fall.
            // Each branch picks green or red from the green-up preference, so the two branches use
            // opposite colour pairs.
            item.cfdApplyType != "1" -> {
                if (SmartSpUtil.getKlineColorGreenUp()) {
                    // Which drawable variant is used depends only on isNightTheme(). The text
                    // colour depends only on the green-up preference.
                    if (!SmartSpUtil.isNightTheme()){
                        helper.setBackgroundRes(
                            R.id.tvContractMultiple,
                            R.drawable.shape_textgreen_new_night
                        )
                    }else {
                        helper.setBackgroundRes(
                            R.id.tvContractMultiple,
                            R.drawable.shape_textgreen_new
                        )
                    }
                        helper.setTextColor(
                            R.id.tvContractMultiple,
                            ContextCompat.getColor(mContext, R.color.rise)
                        )
                } else {
                    if (!SmartSpUtil.isNightTheme()){
                        helper.setBackgroundRes(
                            R.id.tvContractMultiple,
                            R.drawable.shape_textred_new_night
                        )
                    }else {
                        helper.setBackgroundRes(
                            R.id.tvContractMultiple,
                            R.drawable.shape_textred_new
                        )
                    }
                    helper.setTextColor(
                        R.id.tvContractMultiple,
                        ContextCompat.getColor(mContext, R.color.fall)
                    )
                }

                // The badge text is the direction label followed by the leverage and "X", for
                // example the open_rise text then "10X" when leveraged is 10.
                helper.setText(
                    R.id.tvContractMultiple,
                    mContext.getString(R.string.open_rise) + item.leveraged + "X"
                )
                helper.setText(
                    R.id.tvContractType,
                    mContext.getString(R.string.forever_coin, item.cfdCurrency)
                )
            }
            else -> {
                // Mirror of the branch above: with green-up on, this direction gets the red
                // drawable and the fall colour, and the green one otherwise.
                if (SmartSpUtil.getKlineColorGreenUp()) {
                    if (!SmartSpUtil.isNightTheme()){
                        helper.setBackgroundRes(
                            R.id.tvContractMultiple,
                            R.drawable.shape_textred_new_night
                        )
                    }else {
                        helper.setBackgroundRes(
                            R.id.tvContractMultiple,
                            R.drawable.shape_textred_new
                        )
                    }
                    helper.setTextColor(
                        R.id.tvContractMultiple,
                        ContextCompat.getColor(mContext, R.color.fall)
                    )
                } else {
                    if (!SmartSpUtil.isNightTheme()){
                        helper.setBackgroundRes(
                            R.id.tvContractMultiple,
                            R.drawable.shape_textgreen_new_night
                        )
                    }else {
                        helper.setBackgroundRes(
                            R.id.tvContractMultiple,
                            R.drawable.shape_textgreen_new
                        )
                    }
                    helper.setTextColor(
                        R.id.tvContractMultiple,
                        ContextCompat.getColor(mContext, R.color.rise)
                    )
                }
                helper.setText(
                    R.id.tvContractMultiple,
                    mContext.getString(R.string.open_fall) + item.leveraged + "X"
                )
                helper.setText(
                    R.id.tvContractType,
                    mContext.getString(R.string.forever_coin, item.cfdCurrency)
                )
            }
        }
    }

    /**
     * Converts dp to pixels by multiplying by the screen density. Adding 0.5 before truncating
     * rounds to the nearest pixel for positive values, so 10 dp at density 2.75 gives 27.5 + 0.5 =
     * 28.
     */
    fun dipToPx(context: Context, dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Treats value as a fraction and scales it by 100, rounding half-up to scale decimals.
     * "0.1234" gives "+12.34%", "0" gives "+0.00%", and "-0.05" gives "-5.00%" because the minus
     * comes from BigDecimal itself. A non-numeric string makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    fun formatPercent(value: String, scale: Int = 2): String {
        val sign = if (value.startsWith("-")) "" else "+"
        val number = BigDecimal(value)
        val multiplier = BigDecimal.TEN.pow(2)
        val percent = number.multiply(multiplier).setScale(scale, RoundingMode.HALF_UP).toPlainString()
        return "$sign$percent%"
    }
}
