package io.orange.exchange.kline

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.mvp.utils.UiUtil

@Composable
private fun TextButton(itemSize: Dp = 86.dp, solid: Int = 1, onCheckedChange: (Int) -> Unit) {
    // Popup visibility lives only in this composition and resets to closed if the button leaves
    // it.
    val showPop = remember { mutableStateOf(false) }
    // The outer padding sits before background and clickable, so that 8dp margin is neither tinted
    // nor tappable; the inner padding only insets the content.
    Row(
        modifier = Modifier
            .width(itemSize)
            .fillMaxHeight()
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .background(
                colorResource(if (SmartSpUtil.isNightTheme()) R.color.color_242424 else R.color.color_f8f8f8),
                RoundedCornerShape(2.dp)
            )
            .clickable {
                showPop.value = true
            }
            .padding(horizontal = 8.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only 0 selects the hollow label; any other value, including the default 1, shows the
        // solid label.
        val text = UiUtil.getCurrentString(if (solid==0) R.string.string_chart_hollow else R.string.string_chart_solid)
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
        // Pushes the arrow icon to the row's right edge.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down_01), contentDescription = null,
            tint = Color.Unspecified
        )
        if (showPop.value) {
            // IntOffset is in pixels, so the 32dp gap is converted with the current density; the
            // popup opens 32dp below the row's top-left corner.
            val offset = with(LocalDensity.current) {
                IntOffset(0, 32.dp.roundToPx())
            }
            Popup(
                alignment = Alignment.TopStart,
                offset = offset,
                onDismissRequest = { showPop.value = false }) {
                // Report the chosen item and close the popup
                IndexSelector(solid, { index: Int ->
                    onCheckedChange(index)
                    // A selection closes the popup here, while taps outside close it through
                    // onDismissRequest.
                    showPop.value = false
                })
            }
        }
    }
}
