/*
 * A (Unit) -> Unit callback that, when invoked, moves the order form to the fall side. It reads
 * the green-up preference from SmartSpUtil to choose the fill for the active side and gives the
 * rise button the neutral bg_cancel look. It then writes state back into KLineActivity: it clears
 * the profit and loss fields, sets orderSide to "FALL" and passes the activity's price, count and
 * market-price views, plus this listener's own seek bar and change label, to resetInputs.
 */
package io.orange.exchange.kline

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.warkiz.widget.IndicatorSeekBar
import io.orange.exchange.R

/**
 * Switches the order popup to the "fall" side: recolors the buttons,
 * clears the profit/loss inputs and resets the order inputs.
 */
class BuyFallSelectListener(
    private val llBuySure: LinearLayout?,
    private val btnBuyFall: TextView?,
    private val btnBuyRise: TextView?,
    private val activity: KLineActivity,
    private val mOneSeekBar: IndicatorSeekBar?,
    private val tvContractPriceChange: TextView?,
    private val tvBuyType: TextView?
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Under green-up, falling is drawn in red, so the confirm bar and the fall button share
        // the red fill; the else branch mirrors this with green.
        if (SmartSpUtil.getKlineColorGreenUp()) {
            llBuySure?.setBackgroundResource(R.drawable.shape_solid_3dp_red1)
            btnBuyFall?.setBackgroundResource(R.drawable.shape_solid_3dp_red1)
            btnBuyRise?.setBackgroundResource(R.drawable.bg_cancel)
            btnBuyRise?.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.enable_text
                )
            )
        } else {
            llBuySure?.setBackgroundResource(R.drawable.shape_solid_3dp_green1)
            btnBuyFall?.setBackgroundResource(R.drawable.shape_solid_3dp_green1)
            btnBuyRise?.setBackgroundResource(R.drawable.bg_cancel)
            btnBuyRise?.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.enable_text
                )
            )
        }
        // The selected button gets white text in both color schemes, while the unselected one was
        // given enable_text in either branch.
        btnBuyFall?.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.white
            )
        )
        activity.profitEditText?.setText("")
        activity.lossEditText?.setText("")
        // orderSide is assigned before resetInputs runs, so anything resetInputs reads from the
        // activity already sees "FALL".
        activity.orderSide = "FALL"

        // The fourth argument is always null here; the seek bar and change label come from this
        // listener's constructor, not from the activity.
        activity.resetInputs(
            activity.priceEditText,
            activity.countEditText,
            mOneSeekBar,
            null,
            activity.marketPriceView,
            tvContractPriceChange,
            activity.priceLayout
        )
        tvBuyType?.setText(activity.getString(R.string.see_fall))
    }

}
