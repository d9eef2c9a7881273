/*
 * Renders a compact tooltip for one candle inside a Box. It builds an ordered list of label-value
 * pairs covering time, open, high, low, close, change amount, change percentage and volume. Prices
 * and the change amount go through MoneyUtils.splitMoneyByCoin with the given token, and volume
 * goes through formatHandicapAmount. The pairs are then split into two side-by-side Text columns
 * in a Row, so each label lines up with its value by sitting at the same line index of two
 * newline-joined strings.
 */
package io.orange.exchange.kline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.utils.UiUtil

/**
 * Popup showing the details of the selected candle, aligned to the top end
 * or top start of the chart.
 */
@Composable
fun BoxScope.KlineSelectPop(
    end: Boolean = false,
    kData: KData,
    token: String
) {
    // Modifiers apply in order: the end padding keeps the popup 50dp clear of the chart's end
    // edge, then the 4dp padding and the 10dp downward offset sit outside the background, so the
    // rounded fill moves with the offset. Only the final 6dp horizontal and 2dp vertical padding
    // lies inside the surfaceVariant fill.
    Row(
        modifier = Modifier
            .padding(end = 50.dp)
            .align(if (end) Alignment.TopEnd else Alignment.TopStart)
            .padding(4.dp)
            .offset(y = 10.dp)
            .background(
                MaterialTheme.colorScheme.surfaceVariant,
                RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {

        // "%<" reuses the previous argument, so kData.time is formatted once as month-day hour:minute,
        // e.g. "03-05 14:07". The change percentage is (close − open) / open × 100, e.g. open 200,
        // close 205 gives "+2.50%".
        listOf(
            UiUtil.getAppString(R.string.string_time) to "%tm-%<td %<tR".format(kData.time),
            UiUtil.getAppString(R.string.string_open_k) to MoneyUtils.splitMoneyByCoin(
                kData.open,
                token
            ),
            UiUtil.getAppString(R.string.string_high) to MoneyUtils.splitMoneyByCoin(
                kData.high,
                token
            ),
            UiUtil.getAppString(R.string.string_low) to MoneyUtils.splitMoneyByCoin(
                kData.low,
                token
            ),
            UiUtil.getAppString(R.string.string_close_k) to MoneyUtils.splitMoneyByCoin(
                kData.close,
                token
            ),
            UiUtil.getAppString(R.string.string_change_amount_k) to MoneyUtils.splitMoneyByCoin(
                kData.close - kData.open,
                token
            ),
            UiUtil.getAppString(R.string.string_change_k) to "%+.2f%%".format((kData.close - kData.open) / kData.open * 100),
            UiUtil.getAppString(R.string.string_vol_k) to MoneyUtils.formatHandicapAmount(
                kData.volume,
                token
            ),
        ).run {
            // All labels are joined with newlines into one Text at half alpha, so they read as
            // secondary to the values.
            Text(
                text = joinToString("\n") { it.first },
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                style = MaterialTheme.typography.labelSmall
            )

            // The values are joined in the same list order, so line n here belongs to label line
            // n. Both columns use labelSmall, which keeps their line heights equal. TextAlign.End
            // right-aligns values of differing width, such as a long volume string next to a short
            // percentage.
            Text(
                text = joinToString("\n") { it.second },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
                textAlign = TextAlign.End
            )
        }

    }
}
