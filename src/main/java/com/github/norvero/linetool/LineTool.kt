/*
 * Base class for a chart drawing tool that stores n anchor points as (time, value) pairs, plus a
 * pixel drag offset that is applied while drawing. draw() sets up the shared Paint, then calls the
 * subclass's drawLines, then the point handles, then drawTexts. For a touch, isTouchOn checks the
 * point handles before the subclass's lines. move() then acts on state: 3 moves the hit point and
 * 2 updates the drag offset. onEvenUp folds the offset back into the points and sets state to 1.
 */
package com.github.norvero.linetool

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF

import com.github.norvero.dp2px
import com.github.norvero.IndicatorGroup
import com.github.norvero.KModel
import kotlin.math.abs

/**
 绘制线条的方法
 drawLines
 绘制文本信息
 drawTexts
 */
abstract class LineTool constructor(
    val kModel: KModel, n: Int
) {

    var color: Int = -15101697

    /*线的宽度*/
    var lineWidth = 1

    /*线风格 0：实线 1：dashPE42 2：dashPE84*/
    var lineStyle = 0

    /*线工具状态 0：隐藏 1：非激活 2：拖拽 3：可更改拖拽*/
    var state = 0
        set(value) {
            // The field is assigned before the listener runs, so the listener reads the new state;
            // only the value 1 triggers it.
            field = value
            if (value == 1) {/*非激活*/
                listener?.invoke()
            }
        }

    var isLocked = false

    /*监听器，监听拖拽狀態（手指弹起的时候）*/
    var listener: (() -> Unit)? = null

    /**
     * moveLines measures the drag from this point, so it must hold the press position before
     * dragging starts.
     */
    val sEvent = PointF(-1F, -1F)

    /*偏移量*/
    val offset = PointF(0F, 0F)

    /*点的数据*/
    val points: Array<TPoint> = (1..n).map { TPoint(0, 0.0) }.toTypedArray()
    /**
     * Set only by isTouchOnPoints; calling movePoints before a point has been hit throws, because
     * this is lateinit.
     */
    lateinit var point: TPoint

    /*绘制点*/
    private fun drawPoints(
        indicatorGroup: IndicatorGroup,
        canvas: Canvas,
        paint: Paint
    ) {
        // In state 0 no handles are drawn.
        if (state < 1) return
        points.forEach {
            // Each handle is two concentric circles: the larger radius lineToolR2 at alpha 60,
            // then radius lineToolR1 fully opaque on top.
            arrayOf(
                60 to kModel.lineToolR2,/*透明*/
                255 to kModel.lineToolR1 /*不透明*/
            ).forEach { p ->
                val x = getXWithOffset(kModel, it.x, offset.x)
                val y = indicatorGroup.getYWithRate(it.y) + offset.y
                val radius = p.second.toFloat()
                paint.alpha = p.first
                canvas.drawCircle(x, y, radius, paint)
            }
        }

    }

    /*绘制文本*/
    open fun drawTexts(
        group: IndicatorGroup,
        canvas: Canvas,
        paint: Paint
    ) {
    }

    /**
     * 绘制：绘制线之后绘制点
     */
    fun draw(
        group: IndicatorGroup, canvas: Canvas, paint: Paint, path: Path
    ) {
        paint.apply {
            color = this@LineTool.color
            style = Paint.Style.STROKE
            // For example, lineWidth 2 gives 1.5 dp, converted to pixels.
            strokeWidth = (lineWidth * 0.75f).dp2px().toFloat()
            pathEffect = when (lineStyle) {
                2 -> dashPE84
                1 -> dashPE42
                else -> null
            }
        }

        // The Path is shared by all tools, so it is emptied before each subclass appends to it.
        path.reset()
        drawLines(group, canvas, paint, path)

        paint.apply {
            style = Paint.Style.FILL
            pathEffect = null
        }

        drawPoints(group, canvas, paint)

        paint.style = Paint.Style.FILL
        drawTexts(group, canvas, paint)
    }

    /**
     * 是否在目标上
     * 按先后顺序：检查点 检查线
     */
    abstract fun isTouchOnLines(
        indicatorGroup: IndicatorGroup,
        x: Float,
        y: Float,
        isTackControl: Boolean = false
    ): Boolean

    /*记录要拖拽的点*/
    private fun isTouchOnPoints(
        indicatorGroup: IndicatorGroup,
        x: Float,
        y: Float,
        isTackControl: Boolean = false
    ): Boolean {
        for (p in points) {
            val x0 = getX(kModel, p.x)
            val y0 = indicatorGroup.getYWithRate(p.y)
            // The hit box is a square with half-side lineToolR2 around the stored position; the
            // drag offset is not added.
            if (abs(x - x0) < kModel.lineToolR2 && abs(y - y0) < kModel.lineToolR2
            ) {
                point = p
                if (isTackControl) state = 3//++++点--->state = 3
                return true
            }
        }
        return false
    }

    fun isTouchOn(
        group: IndicatorGroup,
        x: Float,
        y: Float,
        isTackControl: Boolean = false
    ): Boolean {
        if (!group.mRectF.contains(x, y)) return false
        // The || short-circuits, so a point hit sets point (and possibly state 3) and the line
        // check is skipped.
        return isTouchOnPoints(group, x, y, isTackControl) ||
                isTouchOnLines(group, x, y, isTackControl)/*必须检查完点，才可执行检查线*/
    }

    /**
     * 定位
     */
    abstract fun locate(indicatorGroup: IndicatorGroup, x: Float, y: Float)

    fun move(
        group: IndicatorGroup, x: Float, y: Float
    ): Boolean {
        // A locked tool ignores moves and returns false.
        if (!isLocked) {
            if (state == 3/*移点*/) {
                movePoints(group, x, y)
                // Only point moves report true; a line drag returns false.
                return true
            } else if (state == 2/*拖线*/) {
                moveLines(group, x, y)
            }
        }
        return false
    }

    /*移点*/
    open fun movePoints(
        group: IndicatorGroup, x: Float, y: Float
    ) {
        point.x = getT(kModel, x)
        point.y = group.getValueNoRate(y)
    }

    /*拖线*/
    open fun moveLines(
        group: IndicatorGroup, x: Float, y: Float
    ) {
        // The offset is the total distance from the press, not the step since the last move.
        offset.set(x - sEvent.x, y - sEvent.y)
    }

    fun onEvenUp(
        group: IndicatorGroup
    ) {
        points.forEach {
            // Each time becomes a pixel, the offset is added, and the result is turned back into a
            // time, so x snaps to a candle.
            it.x = getT(kModel, getX(kModel, it.x) + offset.x)
            it.y = group.getValueNoRate(group.getYWithRate(it.y) + offset.y)
        }
        // Zeroing the offset stops draw from adding it a second time.
        offset.set(0F, 0F)
        // The listener runs here, after the offset is folded into points.
        state = 1
    }

    /*绘制线条*/
    abstract fun drawLines(
        indicatorGroup: IndicatorGroup, canvas: Canvas, paint: Paint, path: Path
    )

    /**
     * Resets only the style and the lock; points and state keep their values.
     */
    fun reset() {
        lineStyle = 0
        lineWidth = 1
        color = -15101697
        isLocked = false
    }
}
