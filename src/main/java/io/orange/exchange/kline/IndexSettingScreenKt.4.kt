package io.orange.exchange.kline

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.github.norvero.KIndicatorModel
import com.github.norvero.ParamItem
import io.orange.exchange.theme.getPalette02
import io.orange.exchange.theme.getPalette15
import io.orange.exchange.theme.getPfScSemiBold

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

@Composable
private fun KeyButton(key: String, itemSize: Dp = 140.dp){
    Text(
        text = "$key",
        modifier = Modifier.width(itemSize),
        style = MaterialTheme.typography.bodyMedium.copy(fontFamily = getPfScSemiBold())
    )
}

@Composable
private fun LineDemo(color: Color = getPalette15(), width : Int = 1) {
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

@Composable
private fun MACDD(model: KIndicatorModel) {

    // Params are plain mutable objects that Compose cannot observe, so bumping this counter
    // re-keys the remembers below and makes them re-read the edited values.
    var flag by remember(model) {
        mutableStateOf(0)
    }

    val params = remember(model, flag){ model.params.drop(5) }

    // A null firstOrNull() shows as off; after a toggle, flag changes and this is rebuilt from the updated
    // params.
    val switch by remember(model, flag) {
        mutableStateOf(params.firstOrNull()?.visible?:false)
    }

    macdHeader(switch,
        onCheckedChange = {
            params.firstOrNull()?.visible = it
            flag = flag + 1
        }
    )
    val game = params.drop(1)
    for (param in game) {

        // Per-item counter that shadows the outer flag, so editing one item only re-reads that
        // item's width and color.
        var flag by remember(param){
            mutableStateOf(0)
        }

        val count by remember(param, flag) {
            mutableStateOf(param.width)
        }

        val color by remember(param, flag) {
            // A null stored color falls back to getPalette02() below; a picked color is written
            // back as an ARGB Int.
            mutableStateOf(param.color?.let { Color(it.toInt()) })
        }

        macdSettingItem(
            key = param.key,
            width = if (count != 0) 1 else 0,
            onWidthChange = {
                param.width = it
                flag = flag + 1
            },
            color = color ?: getPalette02(),
            onColorChange = {
                param.color = it.toArgb()
                flag = flag + 1
            }
        )

    }

}
