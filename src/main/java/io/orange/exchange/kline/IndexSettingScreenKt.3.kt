package io.orange.exchange.kline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.orange.exchange.R
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.theme.getOnBackgroundMuted

/**
 * One row per line: a checkbox, a width picker and a colour picker. The colour comes in as a ULong
 * but changes go back out as a Color, so callers convert between the two.
 */
@Composable
private fun ItemCWC(
    key: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    width: Int,
    onWidthChange: (Int) -> Unit,
    color: ULong,
    onColorChange: (Color) -> Unit
) {
    Row (
        modifier = Modifier.fillMaxWidth().height(46.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // checkbox width and line style use their default values here
        checkButton(text = key, checked = isChecked, onCheckedChange = onCheckedChange)
        WidthButton(129.dp, color, width, onWidthChange)
        ColorButton(width = 129.dp, color = color, onColorChange = onColorChange)
    }
}

@Composable
private fun ItemMACD(
    key: String,
    solid: Int,
    onSolidChange: (Int) -> Unit,
    color: ULong,
    onColorChange: (Color) -> Unit
) {
    Row (
        modifier = Modifier.fillMaxWidth().height(46.dp).padding(start = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ){

        // These rows start 15.dp in from the edge, unlike ItemCWC and the header. The key label
        // takes 95.dp before the two 129.dp columns.
        KeyButton(key, 95.dp)
        TextButton(129.dp, solid, onSolidChange)
        ColorButton(129.dp, true, color, onColorChange)

    }
}


/**
 * Header shown above the ItemMACD rows. Its two 129.dp labels title the line style and colour
 * columns, so keep these widths in step.
 */
@Composable
private fun ItemMACDHeader(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row (
        modifier = Modifier.fillMaxWidth().height(46.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        checkButton("MACD", 118.dp, isChecked, onCheckedChange)
        // Same 129.dp width as TextButton in ItemMACD, so the label lines up over that column.
        Text(
            modifier = Modifier.width(129.dp),
            text = UiUtil.getCurrentString(R.string.string_line_style),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.getOnBackgroundMuted()
        )
        Text(
            modifier = Modifier.width(129.dp),
            text = UiUtil.getCurrentString(R.string.string_line_color),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.getOnBackgroundMuted()
        )
    }
}
