/*
 * Draws one cell of a lazy grid of line widths. The item at the grid index is read as a number and
 * shown as a square, clickable tile with a sample line; a click reports that width through
 * onCheckedChange. The cell whose width equals the current width gets the select stroke color and
 * a check icon.
 */
package io.orange.exchange.kline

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.orange.exchange.R

/**
 * Cell content of the WidthPicker grid: one selectable line width, marked with a check when it
 * equals the current width.
 */
class WidthPickerItem(
    private val items: List<Any?>,
    private val onCheckedChange: (Int) -> Unit,
    // Changed-flags of the enclosing WidthPicker call
    private val outerDirty: Int,
    private val width: Int,
    private val color: Long,
) {
    /**
     * Called by the grid for each visible index, so the index must be within the items list.
     */
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val item = items.get(index)
        // Each item must be a Number, or the cast throws; toInt drops any fraction, so 2.7 becomes
        // width 2.
        val line = (item as Number).toInt()
        // Keyed on the callback and the width, so recompositions keep the same handler until
        // either changes.
        val onClick = remember(onCheckedChange, line) {
            WidthPickClickHandler(onCheckedChange, line)
        }
        Box(
            modifier = Modifier.fillMaxWidth()
                .aspectRatio(1f)
                .then(
                    Modifier.clickable(
                        enabled = true,
                        onClick = onClick
                    )
                )
                .padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Only draws the 28dp bordered frame; it has no content, and LineDemo is layered over
            // it by the outer Box's centre alignment.
            Box(
                modifier = Modifier.size(28.dp)
                    .border(
                        1.dp,
                        colorResource(
                            id = if (line == width) {
                                R.color.color_bg_stroke_line_width_select
                            } else {
                                R.color.color_bg_stroke_line_width_normal
                            }
                        ),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(7.dp)
            )
            LineDemo(Color(color), line)
            if (line == width) {
                // The offset of 8dp right and 8dp up moves the check past the cell's top-right
                // corner into the outer padding.
                Icon(
                    modifier = Modifier.align(alignment = Alignment.TopEnd)
                        .size(20.dp)
                        .offset(x = 8.dp, y = (-8).dp),
                    painter = painterResource(id = R.drawable.icon_orange_white_check),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }
}
