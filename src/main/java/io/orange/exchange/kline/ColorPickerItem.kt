/*
 * Renders one cell of a lazy color grid: a square, full-width clickable box holding a small
 * bordered swatch of the cell's color, plus a check badge when it is the selected color. Tapping
 * anywhere in the cell reports that color through onCheckedChange.
 */
package io.orange.exchange.kline

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.orange.exchange.R

/**
 * Draws the cell for items[index]. Only a cell whose color exactly equals selectedColor gets the
 * select stroke and the check badge.
 */
private class ColorPickerItem(
    private val items: List<Color>,
    private val onCheckedChange: (Color) -> Unit,
    private val dirty: Int,
    private val selectedColor: Color,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The lookup is by index, so index must lie within items or it throws
        // IndexOutOfBoundsException.
        val color = items[index]
        // clickable comes before padding, so the whole square, including its 8dp inset, reacts to
        // taps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clickable { onCheckedChange.invoke(color) }
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            // Color equality compares the full packed value, alpha included, so a color that
            // differs only slightly still gets the normal stroke.
            val borderColor = if (color == selectedColor) {
                colorResource(R.color.color_bg_stroke_line_width_select)
            } else colorResource(R.color.color_bg_stroke_line_width_normal)
            // The 1dp border is drawn inside the 28dp box, and the 7dp padding leaves a 28 - 2 × 7
            // = 14dp square filled with the swatch color.
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .border(1.dp, borderColor, RoundedCornerShape(4.dp))
                    .padding(7.dp)
                    .background(color, RoundedCornerShape(2.dp))
            )
            if (color == selectedColor) {
                // The badge is aligned top-end and shifted 8dp right and 8dp up, so the 20dp icon
                // overhangs the corner. Color.Unspecified keeps the drawable's own colors instead
                // of tinting it.
                Icon(
                    painter = painterResource(R.drawable.icon_orange_white_check),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(20.dp)
                        .offset(8.dp, (-8).dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}
