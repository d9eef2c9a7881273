package io.orange.exchange.kline

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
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
import io.orange.exchange.theme.palette01
import io.orange.exchange.theme.palette02
import io.orange.exchange.theme.palette15
import io.orange.exchange.theme.palette16
import io.orange.exchange.theme.palette17
import io.orange.exchange.theme.palette18
import io.orange.exchange.theme.palette19
import io.orange.exchange.theme.palette20
import io.orange.exchange.theme.palette21
import io.orange.exchange.theme.palette22
import io.orange.exchange.theme.palette23
import io.orange.exchange.theme.palette24

/**
 * Grid of swatches for picking a color. Each tap reports the tapped color, and the caller decides
 * whether to close the picker.
 */
@Composable
private fun ColorPicker(
    onlyRG: Boolean = false,
    color: Color = palette15,
    onCheckedChange: (color: Color) -> Unit
){
    LazyVerticalGrid(
        columns = GridCells.Fixed(if (!onlyRG) 5 else 2),
        modifier = Modifier
            .width(width = if (onlyRG) 104.dp else 236.dp)
            .shadow(4.dp, RoundedCornerShape(10.dp))
            .background(color = MaterialTheme.colorScheme.surface)
            .padding(all = 8.dp)
    ) {
        val colors = when (onlyRG) {
            true -> {
                mutableListOf(palette02, palette01)
            }

            false -> {
                mutableListOf(
                    palette15,
                    palette16,
                    palette17,
                    palette18,
                    palette19,
                    palette20,
                    palette21,
                    palette22,
                    palette23,
                    palette24,
                )
            }
        }
        items(colors) { item ->
            val selectedColor = if (item == color) item else Color.Transparent
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .padding(8.dp)
                    .border(1.dp, selectedColor, RoundedCornerShape(2.dp))
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_candle_color_icon),
                    tint = Color.Unspecified,
                    contentDescription = null,
                    modifier = Modifier
                        .size(44.dp)
                        .padding(2.dp)
                        .clickable {
                            onCheckedChange(item)
                        }
                )
            }
        }
    }
}

/**
 * Compact button showing the current color. Tapping it opens a ColorPicker popup just below it.
 */
@Composable
private fun ColorButton(
    itemSize: Dp = 86.dp,
    onlyRG: Boolean = false,
    color: Color = palette15,
    onCheckedChange: (color: Color) -> Unit
) {
    var showPop by remember { mutableStateOf(false) }
    Row(modifier = Modifier
        .width(width = itemSize)
        .fillMaxHeight()
        .padding(horizontal = 8.dp, vertical = 8.dp)
        .background(
            color = colorResource(
                id = if (SmartSpUtil.isNightTheme()) R.color.color_242424 else R.color.color_f8f8f8
            ),
            shape = RoundedCornerShape(2.dp)
        )
        .clickable(onClick = { showPop = true })
        .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        Box(Modifier
            .size(size = 12.dp)
            .background(
                color,
                shape = RoundedCornerShape(2.dp)
            ))
        // Pushes the arrow to the far end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down_01),
            contentDescription = null,
            tint = Color.Unspecified
        )
        if (showPop) {
            val density = LocalDensity.current
            // 计算偏移量
            val offsetY = with(density) { 32.dp.roundToPx() }
            // 计算偏移量，移动弹窗
            val popupOffset = IntOffset(0, offsetY)
            Popup(
                onDismissRequest = { showPop = false },
                alignment = Alignment.TopStart,
                offset = popupOffset
            ) {
                // A pick reports the color and closes the popup. A tap outside closes it through
                // onDismissRequest without reporting anything.
                ColorPicker(onlyRG, color) {
                    onCheckedChange(it)
                    showPop = false
                }
            }
        }
    }
}
