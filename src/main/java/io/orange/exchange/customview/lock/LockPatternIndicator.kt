package io.orange.exchange.customview.lock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * A small 3x3 preview of a gesture pattern: the cells of the pattern given to setIndicator are
 * filled, the others drawn as rings.
 */
class LockPatternIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val chosen = BooleanArray(9)
    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 1f * density }

    fun setIndicator(pattern: List<LockPatternView.Cell>) {
        chosen.fill(false)
        for (cell in pattern) if (cell.index in 0..8) chosen[cell.index] = true
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (40 * density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val side = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val cellSize = side / 3
        val left = paddingLeft + (width - paddingLeft - paddingRight - side) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - side) / 2
        val radius = cellSize / 4
        for (i in 0 until 9) {
            val cx = left + cellSize * (i % 3) + cellSize / 2
            val cy = top + cellSize * (i / 3) + cellSize / 2
            paint.style = if (chosen[i]) Paint.Style.FILL else Paint.Style.STROKE
            paint.color = if (chosen[i]) SELECTED_COLOR else NORMAL_COLOR
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }

    companion object {
        private val NORMAL_COLOR = Color.parseColor("#999999")
        private val SELECTED_COLOR = Color.parseColor("#FFC700")
    }
}
