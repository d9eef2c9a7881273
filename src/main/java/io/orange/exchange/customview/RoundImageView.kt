/*
 * Clips an image view to a rounded rectangle. It draws a white rounded mask into one layer and the
 * image into a second layer composited with SRC_IN, so only image pixels over the mask stay
 * visible. The mask bounds come from onLayout, and the corner radius comes from the screen density
 * and a styleable flag.
 */
package io.orange.exchange.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import io.orange.exchange.R

class RoundImageView @JvmOverloads constructor(
        private val context: Context,
        private val attrs: AttributeSet? = null,
        private val defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val rect = RectF()

    private val imagePaint = Paint()
    private val maskPaint = Paint()

    private var radius = 4f

    init {
        imagePaint.isAntiAlias = true
        imagePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        maskPaint.isAntiAlias = true
        maskPaint.color = Color.WHITE

        // 根据屏幕分辨率改变默认圆角的大小
        val density = resources.displayMetrics.density
        // The default of 4 becomes pixels, e.g. 12 px at density 3.
        radius *= density

        applyAttributes()
    }

    private fun applyAttributes() {
        val theme = context.theme
        val a = theme.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, defStyleAttr)

        // first attribute of the RoundImageView styleable turns the image into a circle
        if (a.getBoolean(0, false)) {
            scaleType = ImageView.ScaleType.FIT_XY
            // Multiplying by 100 (1200 px at density 3) gives radii beyond half the view's side.
            // The canvas scales these down, so the mask becomes an oval, which is a circle for
            // square views.
            radius *= 100f
        }

        a.recycle()
    }

    override fun draw(canvas: Canvas) {
        canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG)
        canvas.drawRoundRect(rect, radius, radius, maskPaint)
        canvas.saveLayer(rect, imagePaint , Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = width
        val h = height
        // The mask covers the whole view in its own coordinates and is rebuilt on every layout.
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    fun setRectAdius(radius: Float) {
        this.radius = radius
        invalidate()
    }
}
