/*
 * A small View that previews a line's colour, width and dash style. It draws one horizontal
 * stroke, and each property setter updates the shared paint and calls invalidate so the preview
 * redraws.
 */
package com.github.norvero.linetool

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.norvero.dp2px

class LineStyle(cxt: Context, set: AttributeSet?) : View(cxt, set) {

    /**
     * Path设置的 PathEffect 会与硬件加速不兼容
     * 故 ViewGroup 开启硬件加速时，Path设置的 PathEffect 无效
     */
    private val paint = Paint()
    init { setLayerType(LAYER_TYPE_SOFTWARE, paint) }
    var lineColor: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }
    var lineWidth: Int = 1
        set(value) {
            field = value
            // The width is scaled by 0.75 before the dp-to-px conversion, so a value of 4 becomes
            // 3dp.
            paint.strokeWidth = (value * 0.75F).dp2px().toFloat()
            invalidate()
        }
    var lineStyle: Int = 0
        set(value) {
            field = value
            // Style 1 and style 2 select the two dash effects, and any other value draws a solid
            // line.
            paint.pathEffect = when (value) {
                1 -> dashPE42
                2 -> dashPE84
                else -> null
            }
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // The stroke runs between the horizontal paddings at half the view's height.
        canvas.drawLine(paddingStart.toFloat(), height / 2F, width.toFloat() - paddingEnd, height / 2F, paint)
    }
}
