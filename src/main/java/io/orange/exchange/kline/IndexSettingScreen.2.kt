package io.orange.exchange.kline

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.github.norvero.KIndicatorModel
import com.github.norvero.ParamItem
import io.orange.exchange.component.AppTopBar
import io.orange.exchange.theme.palette15

@Composable
fun IndexSettingScreen(code: String, pop: () -> Unit) {
  var resetFlag by remember {
    mutableStateOf(0)
  }
  // Keyed on resetFlag, so each onReset increment calls buildIndicatorModel again and the params
  // below get new remember keys.
  val model = remember(code, resetFlag) {
    KLineIndexExt.buildIndicatorModel(code)
  }

  Scaffold(
    topBar = {
      AppTopBar(title = code)
    },
    bottomBar = {
      BottomBar(
        onReset = { resetFlag++ }
      ) {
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
        // For MACD only the first five params are listed here; the indicator section follows them.
        val params = if (code == "MACD") model.params.take(5) else model.params
        var item: ParamItem? = null
        params.forEach { InputItem ->
          //每次修改参数后递增，使下面的状态从参数重新读取
          var itemFlag by remember(InputItem) { mutableStateOf(0) }
          // A null visible is shown as off.
          val stateFAB by remember(InputItem, itemFlag) { mutableStateOf(InputItem.visible ?: false) }
          val stateA by remember(InputItem, itemFlag) { mutableStateOf(InputItem.valueEx) }
          val stateFBC by remember(InputItem, itemFlag) { mutableStateOf(InputItem.width) }
          // The color is stored as an ARGB integer; null falls back to palette15 when shown.
          val stateCF by remember(
            InputItem,
            itemFlag
          ) { mutableStateOf(InputItem.color?.let { Color(it.toInt()) }) }
          // A header row appears only where the checkable/inputable pair differs from the previous
          // item; the first item passes false as its first argument.
          if (item?.checkable != InputItem.checkable || item?.inputable != InputItem.inputable)
          {
            if (InputItem.checkable) showToggleRow(item != null, InputItem.inputable)
          }
          if (InputItem.checkable && InputItem.inputable) {
            showTextSwitch(
              InputItem.key,
              stateFAB,
              showAction = { InputItem.visible = it; itemFlag++ },
              inputText = stateA,
              inputAction = { InputItem.valueEx = it; itemFlag++ },
              stateFBC ?: 1,
              action1 = { InputItem.width = it; itemFlag++ },
              stateCF ?: palette15,
              { InputItem.color = it.toArgb(); itemFlag++ })
          } else if (InputItem.checkable) {
            showOptionItem(
              InputItem.key,
              stateFAB,
              showAction = { InputItem.visible = it; itemFlag++ },
              stateFBC ?: 1,
              action1 = { InputItem.width = it; itemFlag++ },
              stateCF ?: palette15,
              action2 = { InputItem.color = it.toArgb(); itemFlag++ })
          } else {
            plainItem(InputItem.key, stateA) { InputItem.valueEx = it; itemFlag++ }
          }
          // Kept so the next item can compare its row kind with this one.
          item = InputItem
        }
        //MACD 在前五个参数之后显示指标项
        if (code == "MACD") {
          indicatorItem(model)
        }
      }
    }
  )
}
