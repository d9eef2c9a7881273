package io.orange.exchange.kline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.orange.exchange.R
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.theme.PfScSemiBold
import io.orange.exchange.theme.getOnBackgroundMuted

@Composable
private fun InputButton(
    itemSize: Dp = 86.dp,
    value: String,
    onValueChange: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .width(itemSize)
            .padding(
                horizontal = 8.dp,
            ),
        textStyle = MaterialTheme.typography.bodyMedium.copy(
            color = MaterialTheme.colorScheme.onBackground,
            fontFamily = PfScSemiBold,
            textAlign = TextAlign.End,
        ),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        // Hide the soft keyboard once input is done
        keyboardActions = remember(keyboardController) {
            // Keyed on the controller so the actions are rebuilt only when it changes; with no
            // controller, Done does nothing.
            KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            )
        },
        decorationBox = { innerTextField ->
            innerTextField()
        },
    )
}

@Composable
private fun ItemCVWC(
    key: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    value: String,
    onValueChange: (String) -> Unit,
    width: Int,
    onWidthChange: (Int) -> Unit,
    color: Long,
    onColorChange: (Color) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Cell order (check, value, width, color) must match the header's label order.
        checkButton(key, checked = isChecked, onCheckedChange =  onCheckedChange)
        InputButton(value = value, onValueChange = onValueChange)
        WidthButton(color = color, width = width, onWidthChange = onWidthChange)
        ColorButton(color = color, onColorChange = onColorChange)
    }
}

@Composable
private fun ItemCVWCHeader(hasLast: Boolean = false, hasValue:Boolean = true){
    Row(
        modifier = Modifier
            .padding(top = if (hasLast) 30.dp else 0.dp)
            .fillMaxWidth()
            .height(30.dp)
            .offset(x = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = UiUtil.getCurrentString(R.string.string_index_line),
            modifier = Modifier
                .width(110.dp)
                .offset(x = 8.dp),
            color = getOnBackgroundMuted(MaterialTheme.colorScheme),
            style = MaterialTheme.typography.labelMedium
        )
        if(hasValue) {
            Text(
                modifier = Modifier.width(86.dp),
                text = UiUtil.getCurrentString(R.string.string_param_value),
                color = getOnBackgroundMuted(MaterialTheme.colorScheme),
                style = MaterialTheme.typography.labelMedium
            )
        }
        Text(
            modifier = Modifier.width(if(hasValue) 86.dp else 129.dp),
            text = UiUtil.getCurrentString(R.string.string_line_width),
            color = getOnBackgroundMuted(MaterialTheme.colorScheme),
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            modifier = Modifier.width(if(hasValue) 86.dp else 129.dp),
            text = UiUtil.getCurrentString(R.string.string_line_color),
            color = getOnBackgroundMuted(MaterialTheme.colorScheme),
            style = MaterialTheme.typography.labelMedium
        )
    }
}
