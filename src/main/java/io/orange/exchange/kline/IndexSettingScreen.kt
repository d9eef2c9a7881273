/*
 * Builds the settings screen for one K-line indicator, identified by code, from a KIndicatorModel
 * loaded through KLineIndexExt. IndexSettingScreen draws one row per parameter. The row
 * composables write edits straight into the mutable ParamItem objects, then bump a counter so
 * their remembered display values are read again. Rows are made of small cells (checkButton,
 * InputButton, WidthButton, ColorButton, TextButton); each dropdown cell opens a Popup picker 32dp
 * down that reports a choice and closes. The model goes to saveIndicatorModel only from Save,
 * Reset calls resetIndicator and rebuilds it, and for MACD the params after the fifth are drawn by
 * MACDD.
 */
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
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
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
import io.orange.exchange.theme.Palette01
import io.orange.exchange.theme.Palette02
import io.orange.exchange.theme.Palette15
import io.orange.exchange.theme.Palette16
import io.orange.exchange.theme.Palette17
import io.orange.exchange.theme.Palette18
import io.orange.exchange.theme.Palette19
import io.orange.exchange.theme.Palette20
import io.orange.exchange.theme.Palette21
import io.orange.exchange.theme.Palette22
import io.orange.exchange.theme.Palette23
import io.orange.exchange.theme.Palette24
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.ui.graphics.toArgb
import com.github.norvero.KIndicatorModel
import com.github.norvero.ParamItem
import io.orange.exchange.component.AppTopBar
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.theme.pfScSemiBold
import io.orange.exchange.theme.onBackgroundMuted
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import io.orange.exchange.theme.PaletteDefault
import androidx.compose.foundation.Canvas
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Grid of selectable colors: ten palette entries in 5 columns, or with onlyRG only Palette02 and
 * Palette01 in 2 columns. The entry equal to color gets a 1dp border, and the others get a
 * transparent one so every cell keeps the same size. A tap only reports the color; closing the
 * popup is left to the caller.
 */
@Composable
private fun ColorPicker(
    onlyRG: Boolean = false,
    color: Color = Palette15,
    onCheckedChange: (color: Color) -> Unit
){
    // The widths fit the cells exactly: each cell is 44dp and the grid has 8dp padding on each
    // side, so 5 × 44 + 16 = 236dp and 2 × 44 + 16 = 104dp.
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
                mutableListOf(Palette02, Palette01)
            }

            false -> {
                mutableListOf(
                    Palette15,
                    Palette16,
                    Palette17,
                    Palette18,
                    Palette19,
                    Palette20,
                    Palette21,
                    Palette22,
                    Palette23,
                    Palette24,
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
                            // Only the icon inside the padded box takes the tap, not the bordered
                            // margin around it.
                            onCheckedChange(item)
                        }
                )
            }
        }
    }
}

/**
 * Dropdown cell that shows the current color as a 12dp swatch and an arrow; a tap opens a
 * ColorPicker in a Popup. showPop lives only here, so the popup closes either on an outside tap
 * through onDismissRequest or after a pick.
 */
@Composable
private fun ColorButton(
    itemSize: Dp = 86.dp,
    onlyRG: Boolean = false,
    color: Color = Palette15,
    onCheckedChange: (color: Color) -> Unit
) {
    var showPop by remember { mutableStateOf(false) }
    // The outer padding comes before background and clickable, so the tinted, tappable area is
    // inset 8dp inside itemSize, and the trailing padding insets the swatch and arrow from that
    // area. The tint follows SmartSpUtil.isNightTheme() as read at composition.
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
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down_01),
            contentDescription = null,
            tint = Color.Unspecified
        )
        // The Popup is declared inside the Row, so TopStart with a 32dp y offset places the picker
        // below the top of this cell.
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
                // The picker gets the current color so it can mark it; the choice is forwarded
                // first and the popup is closed afterwards.
                ColorPicker(onlyRG, color) {
                    onCheckedChange(it)
                    showPop = false
                }
            }
        }
    }
}

/**
 * Screen for one indicator's settings. resetFlag is part of the remember key for model, so
 * incrementing it after resetIndicator throws away the in-memory model and calls
 * buildIndicatorModel again; a new code does the same.
 */
@Composable
fun IndexSettingScreen(code: String, pop: () -> Unit) {
  var resetFlag by remember {
    mutableStateOf(0)
  }
  val model = remember(code, resetFlag) {
    KLineIndexExt.buildIndicatorModel(code)
  }

  Scaffold(
    topBar = {
      AppTopBar(title = code)
    },
    bottomBar = {
      BottomBar(
        onReset = { KLineIndexExt.resetIndicator(code); resetFlag++ }
      ) {
        // The rows mutate this model's ParamItems in place, so saving this instance captures every
        // edit made since it was built or last reset.
        KLineIndexExt.saveIndicatorModel(model)
        pop()
      }
    },
    content = { paddingValues ->
      Column(
        modifier = Modifier
          .fillMaxSize()
          .padding(paddingValues)
          .verticalScroll(rememberScrollState()),
      ) {
        // MACD keeps its first five params as ordinary rows, and MACDD draws the rest below them.
        // take(5) on a shorter list returns the whole list.
        val params = if (code == "MACD") model.params.take(5) else model.params
        // Holds the previous param of the loop and decides when a new column header is needed.
        var item: ParamItem? = null
        params.forEach { InputItem ->
          //每次修改参数后递增，使下面的状态从参数重新读取
          var itemFlag by remember(InputItem) { mutableStateOf(0) }
          // A null visible shows as unchecked. The state is also keyed by InputItem, so after
          // Reset rebuilds the model every row starts from fresh state.
          val stateFAB by remember(InputItem, itemFlag) { mutableStateOf(InputItem.visible ?: false) }
          val stateA by remember(InputItem, itemFlag) { mutableStateOf(InputItem.valueEx) }
          val stateFBC by remember(InputItem, itemFlag) { mutableStateOf(InputItem.width) }
          // The color is stored as an ARGB integer; null falls back to Palette15 when shown.
          val stateCF by remember(
            InputItem,
            itemFlag
          ) { mutableStateOf(InputItem.color?.let { Color(it.toInt()) }) }
          // A header is drawn only when the checkable/inputable pair differs from the previous
          // param's, so a run of params of one kind shares one header. Example: for [value-only,
          // check+value, check+value, check-only], headers appear before the second param (hasLast
          // true, with the value column) and before the fourth (without it). The first param gets
          // none because it is not checkable.
          if (item?.checkable != InputItem.checkable || item?.inputable != InputItem.inputable)
          {
            if (InputItem.checkable) ItemCVWCHeader(item != null, InputItem.inputable)
          }
          // The row type follows the same two flags. A param that is inputable but not checkable
          // falls through to the plain value row.
          if (InputItem.checkable && InputItem.inputable) {
            // A null width shows as 1 and a null color as Palette15. Each callback writes to the
            // param first and then bumps itemFlag.
            ItemCVWC(
              InputItem.key,
              stateFAB,
              onCheckedChange = { InputItem.visible = it; itemFlag++ },
              value = stateA,
              onValueChange = { InputItem.setValueEx(it); itemFlag++ },
              width = stateFBC ?: 1,
              onWidthChange = { InputItem.width = it; itemFlag++ },
              color = stateCF ?: Palette15,
              onColorChange = { InputItem.color = it.toArgb(); itemFlag++ })
          } else if (InputItem.checkable) {
            ItemCWC(
              InputItem.key,
              stateFAB,
              onCheckedChange = { InputItem.visible = it; itemFlag++ },
              width = stateFBC ?: 1,
              onWidthChange = { InputItem.width = it; itemFlag++ },
              color = stateCF ?: Palette15,
              onColorChange = { InputItem.color = it.toArgb(); itemFlag++ })
          } else {
            // Value-only rows have no check box; their edits go through setValueEx like those of
            // the combined row.
            ItemV(InputItem.key, stateA) { InputItem.setValueEx(it); itemFlag++ }
          }
          // Set after the row is drawn, so the next iteration compares against this param.
          item = InputItem
        }
        //MACD 在前五个参数之后显示指标项
        if (code == "MACD") {
          // MACDD gets the whole model and picks out the params after the fifth itself.
          MACDD(model)
        }
      }
    }
  )
}

/**
 * Right-aligned numeric text field with no decoration. It keeps no text state of its own: the text
 * shown is value from the caller, and each keystroke goes to onValueChange, so the caller must
 * feed the new text back for it to appear.
 */
@OptIn(ExperimentalComposeUiApi::class)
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
            fontFamily = pfScSemiBold,
            textAlign = TextAlign.End,
        ),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        // Hide the soft keyboard once input is done
        keyboardActions = remember(keyboardController) {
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

/**
 * Full row for a param that is both checkable and inputable: check box and name (110dp), then
 * value, width and color cells of 86dp each. These widths match the hasValue layout of
 * ItemCVWCHeader, 110 + 3 × 86 = 368dp, so each label sits above its cell.
 */
@Composable
private fun ItemCVWC(
    key: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    value: String,
    onValueChange: (String) -> Unit,
    width: Int,
    onWidthChange: (Int) -> Unit,
    color: Color,
    onColorChange: (Color) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        checkButton(key, checked = isChecked, onCheckedChange =  onCheckedChange)
        InputButton(value = value, onValueChange = onValueChange)
        // WidthButton gets the line color so that its preview line is drawn in the color currently
        // chosen.
        WidthButton(color = color, width = width, onCheckedChange = onWidthChange)
        ColorButton(color = color, onCheckedChange = onColorChange)
    }
}

/**
 * Column labels for the line rows. hasLast adds 30dp of space above, to set the header apart from
 * the rows before it. With hasValue false the value column is dropped and the other two widen from
 * 86dp to 129dp, since 2 × 129 = 3 × 86 = 258dp, matching ItemCWC's cells.
 */
@Composable
private fun ItemCVWCHeader(hasLast: Boolean = false, hasValue:Boolean = true){
    // The row is shifted 8dp right and the first label another 8dp, so the first label starts 16dp
    // in.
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
            color = MaterialTheme.colorScheme.onBackgroundMuted,
            style = MaterialTheme.typography.labelMedium
        )
        if(hasValue) {
            Text(
                modifier = Modifier.width(86.dp),
                text = UiUtil.getCurrentString(R.string.string_param_value),
                color = MaterialTheme.colorScheme.onBackgroundMuted,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Text(
            modifier = Modifier.width(if(hasValue) 86.dp else 129.dp),
            text = UiUtil.getCurrentString(R.string.string_line_width),
            color = MaterialTheme.colorScheme.onBackgroundMuted,
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            modifier = Modifier.width(if(hasValue) 86.dp else 129.dp),
            text = UiUtil.getCurrentString(R.string.string_line_color),
            color = MaterialTheme.colorScheme.onBackgroundMuted,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Reset and Save buttons of equal weight, each taking half the width less the 10dp gap. imePadding
 * keeps the bar above the soft keyboard while a field is being edited. saveable disables only
 * Save; Reset is always enabled.
 */
@Composable
fun BottomBar(saveable: Boolean = true, onReset: () -> Unit, onSave: () -> Unit) {
    BottomAppBar(
        modifier = Modifier
            .imePadding()
            .padding(start = 15.dp, top = 6.dp, end = 15.dp, bottom = 6.dp),
        containerColor = Color.Transparent
    ) {
        Button(
            modifier = Modifier.weight(1f),
            onClick = onReset,
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.bg_cancel),
                contentColor = colorResource(R.color.enable_text)
            )
        ) {
            Text(
                text = stringResource(id = R.string.action_reset),
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.width(10.dp))
        Button(
            modifier = Modifier.weight(1f),
            enabled = saveable,
            onClick = onSave,
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.bg_confirm),
                contentColor = colorResource(R.color.enable_text)
            )
        ) {
            Text(
                text = stringResource(id = R.string.action_save),
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

// Picks between the hollow (0) and solid (1) chart styles; the current one is highlighted.
@Composable
private fun TextPicker(solid: Int = 1, onCheckedChange: (Int) -> Unit) {
    // Any solid other than 1 highlights the hollow entry, not only 0. The -8dp x offset moves the
    // menu left of where the popup places it.
    Column(
        modifier = Modifier
            .width(113.dp)
            .offset(x = -(8.dp))
            .shadow(4.dp, RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.surface)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = UiUtil.getCurrentString(R.string.string_chart_hollow),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCheckedChange(0) }
                .padding(vertical = 8.dp),
            color = if (solid == 1) MaterialTheme.colorScheme.onBackgroundMuted else PaletteDefault,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = UiUtil.getCurrentString(R.string.string_chart_solid),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCheckedChange(1) }
                .padding(vertical = 8.dp),
            color = if (solid == 1) PaletteDefault else MaterialTheme.colorScheme.onBackgroundMuted,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

}

/**
 * Dropdown cell for the line width. It previews the current width with LineDemo in the line's
 * color and opens a WidthPicker popup 32dp down; its layout and tint match ColorButton.
 */
@Composable
private fun WidthButton(
    itemSize: Dp = 86.dp,
    color: Color = Palette15,
    width: Int = 1,
    onCheckedChange: (Int) -> Unit
) {
    var showPop by remember { mutableStateOf(false) }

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
        Spacer(modifier = Modifier.weight(1f))
        Icon(painter = painterResource(R.drawable.ic_arrow_down_01), contentDescription = null, Modifier, Color.Unspecified)

        if (showPop) {
            val density = LocalDensity.current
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
                    // Here the popup closes before the choice is reported, the reverse of
                    // ColorButton. Both happen in one click handler, so the next recomposition
                    // sees both changes.
                    onCheckedChange.invoke(selectedWidth)
                }
            }
        }
    }
}

/**
 * Three choices, widths 1 to 3, in one row of three columns; the entry equal to width gets a
 * surfaceVariant background. A width outside 1..3 leaves none highlighted, and a tap reports the
 * value without closing anything.
 */
@Composable
private fun WidthPicker(color: Color = Palette15, width: Int = 1, onCheckedChange: (Int) -> Unit) {
    val gridCells = GridCells.Fixed(3)
    LazyVerticalGrid(
        columns = gridCells,
        modifier = Modifier
            .width(148.dp)
            .shadow(4.dp, RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.surface)
            .padding(8.dp)
    ) {
        val widths = (1..3).toList()
        items(widths) { item ->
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

/**
 * One row per line: a checkbox, a width picker and a colour picker.
 */
@Composable
private fun ItemCWC(
    key: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    width: Int,
    onWidthChange: (Int) -> Unit,
    color: Color,
    onColorChange: (Color) -> Unit
) {
    Row (
        modifier = Modifier.fillMaxWidth().height(46.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // checkbox width and line style use their default values here
        checkButton(text = key, checked = isChecked, onCheckedChange = onCheckedChange)
        // Two 129dp cells take the place of the value and width cells at 86dp, keeping the row
        // 368dp wide like ItemCVWC.
        WidthButton(129.dp, color, width, onWidthChange)
        ColorButton(itemSize = 129.dp, color = color, onCheckedChange = onColorChange)
    }
}

/**
 * Row for one MACD series: name, hollow/solid style dropdown and a color dropdown limited to
 * Palette02 and Palette01 (onlyRG true). The 15dp start padding plus the 95dp name makes a first
 * column 110dp wide.
 */
@Composable
private fun ItemMACD(
    key: String,
    solid: Int,
    onSolidChange: (Int) -> Unit,
    color: Color,
    onColorChange: (Color) -> Unit
) {
    Row (
        modifier = Modifier.fillMaxWidth().height(46.dp).padding(start = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ){

        KeyButton(key, 95.dp)
        TextButton(129.dp, solid, onSolidChange)
        ColorButton(129.dp, true, color, onColorChange)

    }
}


/**
 * Header of the MACD block. Its check box switches the whole block, and its labels sit above the
 * 129dp style and color columns. Unlike ItemCVWCHeader, its first cell is an interactive
 * checkButton 118dp wide.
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
        Text(
            modifier = Modifier.width(129.dp),
            text = UiUtil.getCurrentString(R.string.string_line_style),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onBackgroundMuted
        )
        Text(
            modifier = Modifier.width(129.dp),
            text = UiUtil.getCurrentString(R.string.string_line_color),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onBackgroundMuted
        )
    }
}

/**
 * Row for a value-only param: name on the left, with the 140dp field pushed to the right edge by
 * SpaceBetween.
 */
@Composable
private fun ItemV(key: String, value: String, onValueChange: (String) ->Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .padding(start = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ){
        KeyButton(key)
        InputButton(140.dp, value, onValueChange)
    }
}

/**
 * Name label of fixed width; itemSize sets the column width so callers can line it up with other
 * rows.
 */
@Composable
private fun KeyButton(key: String, itemSize: Dp = 140.dp){
    Text(
        text = "$key",
        modifier = Modifier.width(itemSize),
        style = MaterialTheme.typography.bodyMedium.copy(fontFamily = pfScSemiBold)
    )
}

/**
 * Draws a small zigzag preview of a line. The 18dp canvas less 2dp padding at the sides and 4dp at
 * top and bottom leaves a 14 × 10dp area. The path starts bottom-left, rises 60% over 28% of the
 * width, falls back over the next 28%, then rises the full height over 46%, ending at the top. The
 * stroke is 0.5dp × (width + 1): 1 gives 1dp, 2 gives 1.5dp, 3 gives 2dp, 0 gives 0.5dp.
 */
@Composable
internal fun LineDemo(color: Color = Palette15, width : Int = 1) {
    Canvas(
        modifier = Modifier
            .size(18.dp)
            .padding(horizontal = 2.dp, vertical = 4.dp),
        onDraw = {
            val height = size.height
            val canvasWidth = size.width

            val path = Path()
            path.moveTo(0f, height)
            path.relativeLineTo(canvasWidth * 0.28f, height * (-0.6f))
            path.relativeLineTo(canvasWidth * 0.28f, height * (0.6f))
            path.relativeLineTo(canvasWidth * 0.46f, height * (-1.0f))

            drawPath(
                path = path,
                color = color,
                style = Stroke(
                    width = 0.5f.dp.toPx() * (width + 1f)
                )
            )
        }
    )
}

/**
 * Draws the MACD params after the fifth: the first of them is the block's on/off switch shown in
 * ItemMACDHeader, and each remaining one is a series row. Like the generic rows, it writes into
 * the ParamItems and bumps a counter so remembered values are read again: flag for the switch, and
 * a flag per row for each series.
 */
@Composable
private fun MACDD(model: KIndicatorModel) {

    var flag by remember(model) {
        mutableStateOf(0)
    }

    // Recomputed when model or flag changes. With five or fewer params, drop(5) gives an empty
    // list, so the header shows off and no series rows appear.
    val params = remember(model, flag){ model.params.drop(5) }

    // A null firstOrNull() shows as off; after a toggle, flag changes and this is rebuilt from the updated
    // params.
    val switch by remember(model, flag) {
        mutableStateOf(params.firstOrNull()?.visible?:false)
    }

    // With an empty list the ?. skips the write, and only flag changes.
    ItemMACDHeader(switch,
        onCheckedChange = {
            params.firstOrNull()?.visible = it
            flag = flag + 1
        }
    )
    // Skips the switch param; every remaining param becomes a row.
    val itemParams = params.drop(1)
    for (param in itemParams) {

        // This flag shadows the outer one, so style and color edits bump only this row's counter
        // and leave the switch state alone.
        var flag by remember(param){
            mutableStateOf(0)
        }

        val count by remember(param, flag) {
            mutableStateOf(param.width)
        }

        val color by remember(param, flag) {
            // A null stored color falls back to Palette02 below; a picked color is written
            // back as an ARGB Int.
            mutableStateOf(param.color?.let { Color(it.toInt()) })
        }

        // The style comes from width: any non-zero width shows solid and 0 shows hollow.
        // TextPicker's index is stored straight as the width, so picking solid writes 1 and hollow
        // writes 0. A stored width of 2 shows solid and becomes 1 only when solid is picked.
        ItemMACD(
            key = param.key,
            solid = if (count != 0) 1 else 0,
            onSolidChange = {
                param.width = it
                flag = flag + 1
            },
            color = color ?: Palette02,
            onColorChange = {
                param.color = it.toArgb()
                flag = flag + 1
            }
        )

    }

}

/**
 * Dropdown cell that reads Hollow when solid is 0 and Solid otherwise; a tap opens TextPicker in a
 * popup. showPop is a MutableState read through .value, with the same 32dp offset and theme tint
 * as the other dropdowns.
 */
@Composable
private fun TextButton(itemSize: Dp = 86.dp, solid: Int = 1, onCheckedChange: (Int) -> Unit) {
    val showPop = remember { mutableStateOf(false) }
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
        val text = UiUtil.getCurrentString(if (solid==0) R.string.string_chart_hollow else R.string.string_chart_solid)
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down_01), contentDescription = null,
            tint = Color.Unspecified
        )
        if (showPop.value) {
            val offset = with(LocalDensity.current) {
                IntOffset(0, 32.dp.roundToPx())
            }
            Popup(
                alignment = Alignment.TopStart,
                offset = offset,
                onDismissRequest = { showPop.value = false }) {
                // Report the chosen item and close the popup
                TextPicker(solid, { index: Int ->
                    onCheckedChange(index)
                    showPop.value = false
                })
            }
        }
    }
}

/**
 * First cell of a line row: a check box (the line shown or not) and the line's name, [itemSize] wide
 * like the header's first label.
 */
@Composable
private fun checkButton(text: String, itemSize: Dp = 110.dp, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // A tap on the name toggles through the row's handler with !checked, while the Checkbox
    // reports its own new value; both reach onCheckedChange with the same result.
    Row(
        modifier = Modifier
            .width(itemSize)
            .clickable { onCheckedChange(!checked) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        // maxLines = 1 keeps a long name on one line within itemSize.
        Text(text = text, style = MaterialTheme.typography.bodyMedium.copy(fontFamily = pfScSemiBold), maxLines = 1)
    }
}
