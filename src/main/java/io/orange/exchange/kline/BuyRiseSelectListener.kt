/*
 * A (Unit) -> Unit callback that switches the order form to the rise side, the counterpart of
 * BuyFallSelectListener. It picks green for the active side under the green-up preference and red
 * otherwise, and gives the fall button the neutral bg_cancel look. After recoloring, it clears the
 * activity's profit and loss fields, shows the rise label, records orderSide as "RISE" and asks
 * the activity to reset the price, count, seek bar and market-price inputs.
 */
package io.orange.exchange.kline

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.warkiz.widget.IndicatorSeekBar
import io.orange.exchange.R

/**
 * Switches the order popup to the "rise" side: recolors the buttons,
 * clears the profit/loss inputs and resets the order inputs.
 */
class BuyRiseSelectListener(
    private val llBuySure: LinearLayout?,
    private val btnBuyRise: TextView?,
    private val btnBuyFall: TextView?,
    private val activity: KLineActivity,
    private val tvBuyType: TextView?,
    private val mOneSeekBar: IndicatorSeekBar?,
    private val tvContractPriceChange: TextView?
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Green-up means rising prices are green, so the confirm bar and the rise button take the
        // green fill; otherwise both take red.
        if (SmartSpUtil.getKlineColorGreenUp()) {
            llBuySure?.setBackgroundResource(R.drawable.shape_solid_3dp_green1)
            btnBuyRise?.setBackgroundResource(R.drawable.shape_solid_3dp_green1)
            btnBuyFall?.setBackgroundResource(R.drawable.bg_cancel)
            btnBuyFall?.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.enable_text
                )
            )
        } else {
            llBuySure?.setBackgroundResource(R.drawable.shape_solid_3dp_red1)
            btnBuyRise?.setBackgroundResource(R.drawable.shape_solid_3dp_red1)
            btnBuyFall?.setBackgroundResource(R.drawable.bg_cancel)
            btnBuyFall?.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.enable_text
                )
            )
        }
        // This call requires btnBuyRise to be non-null; a null button throws a
        // NullPointerException here, after the background changes above have already been applied.
        btnBuyRise!!.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.white
            )
        )
        activity.profitEditText?.setText("")
        activity.lossEditText?.setText("")
        // Here the type label is set before orderSide and the reset, whereas the fall listener
        // sets its label last, after resetInputs.
        tvBuyType?.setText(activity.getString(R.string.see_rise))
        activity.orderSide = "RISE"
        // The null fourth argument and the constructor-supplied seek bar and change label match
        // the call in the fall listener.
        activity.resetInputs(
            activity.priceEditText,
            activity.countEditText,
            mOneSeekBar,
            null,
            activity.marketPriceView,
            tvContractPriceChange,
            activity.priceLayout
        )
    }

}
