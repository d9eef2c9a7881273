package io.orange.exchange.kline

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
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
import io.orange.exchange.theme.getPalette15

@Composable
private fun WidthButton(
    itemSize: Dp = 86.dp,
    color: Color = getPalette15(),
    width: Int = 1,
    onCheckedChange: (Int) -> Unit
) {
    // This state is local to each button. Tapping outside the popup or pressing back clears it.
    var showPop by remember { mutableStateOf(false) }

    // Background comes before clickable, so the tap area matches the tinted box and excludes the
    // outer 8dp padding; the inner 8dp padding only insets the content.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .width(itemSize)
            .fillMaxHeight()
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .background(
                colorResource(
                    if (SmartSpUtil.isNightTheme())
                        R.color.color_242424
                    else
                        R.color.color_f8f8f8
                ),
                shape = RoundedCornerShape(2.dp)
            )
            .clickable { showPop = true }
            .padding(8.dp, 0.dp)
    ) {
        LineDemo(color, width)
        // The weighted spacer pushes the arrow icon to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        Icon(painter = painterResource(R.drawable.ic_arrow_down_01), contentDescription = null, Modifier, Color.Unspecified)

        if (showPop) {
            val density = LocalDensity.current
            // The popup sits 32dp below the top-left of this row, whatever the row's height.
            val offsetYPx = with(density) { 32.dp.roundToPx() }
            Popup(
                alignment = Alignment.TopStart,
                offset = IntOffset(0, offsetYPx),
                onDismissRequest = {
                    showPop = false
                }
            ) {
                // The picker keeps its default color; a choice closes the popup.
                WidthPicker(width = width) { selectedWidth ->
                    showPop = false
                    // The popup is closed before the callback runs. The button keeps no width of
                    // its own, so the caller must pass the chosen width back in as width for the
                    // preview to change.
                    onCheckedChange.invoke(selectedWidth)
                }
            }
        }
    }
}

@Composable
private fun WidthPicker(color: Color = getPalette15(), width: Int = 1, onCheckedChange: (Int) -> Unit) {
    val gridCells = GridCells.Fixed(3)
    LazyVerticalGrid(
        columns = gridCells,
        modifier = Modifier
            .width(148.dp)
            .shadow(4.dp, RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.surface)
            .padding(8.dp)
    ) {
        // Widths 1 to 3 fill the three columns in one row. A width outside this range leaves no
        // cell highlighted.
        val itemLIst = (1..3).toList()
        items(itemLIst) { item ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .background(if (item == width) MaterialTheme.colorScheme.surfaceVariant else Color.Transparent)
                    .clickable { onCheckedChange(item) }
            ) {
                LineDemo(color, item)
            }
        }
    }
}
