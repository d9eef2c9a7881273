/*
 * Draws Fibonacci retracement levels between two prices as full-width horizontal lines, each
 * labelled with its percentage and price. drawLines, drawTexts and isTouchOnLines each recompute
 * the level prices from the two points in the same way. A touch within lineToolR2 vertically of
 * any level selects the tool.
 */
package com.github.norvero.linetool

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.norvero.dp2px
import com.github.norvero.IndicatorGroup
import com.github.norvero.KModel
import kotlin.math.abs

class FiboStraightLine(kModel: KModel) : LineTool(kModel, 2) {

    // Fibonacci levels in percent between the two points
    val list = arrayOf(0.0, 23.6, 38.2, 50.0, 61.8, 78.6, 100.0, 138.2, 161.8, 261.8, 361.8, 423.6)

    override fun drawLines(group: IndicatorGroup, canvas: Canvas, paint: Paint, path: Path) {
        // Each level is last.y + pct/100 × (first.y − last.y), so 0% sits on the last point and
        // 100% on the first. For example, with first.y = 110 and last.y = 100, 61.8 gives 106.18.
        list.map { it / 100.0 * (points.first().y - points.last().y) + points.last().y }
            .forEach {
                // Each level spans the group rectangle from left to right, shifted by the drag
                // offset.
                lineExt(path, group.mRectF, group.mRectF.left, group.getYWithRate(it) + offset.y, group.mRectF.right, group.getYWithRate(it) + offset.y, 0)
            }
        canvas.drawPath(path, paint)
    }

    override fun drawTexts(group: IndicatorGroup, canvas: Canvas, paint: Paint) {
        list.map { it to (it / 100.0 * (points.first().y - points.last().y) + points.last().y) }
            .forEach {
                val value = it.second
                // The label shows the percentage and then the price, formatted with the group's
                // format string after multiplying by its factor. It is drawn 4dp in from the left
                // edge and lineToolR1 above the line.
                canvas.drawText(
                    "${it.first}% (${group.getNumberFormat().let { format -> String.format(format.first, value * format.second) }})",
                    group.mRectF.left + 4F.dp2px(),
                    group.getYWithRate(it.second) + offset.y - kModel.lineToolR1,
                    paint,
                )
            }
    }

    override fun isTouchOnLines(group: IndicatorGroup, x: Float, y: Float, changeState: Boolean): Boolean {
        list.map { it / 100.0 * (points.first().y - points.last().y) + points.last().y }
            .map { group.getYWithRate(it) }
            .forEach {
                // Only vertical distance is checked, so x is ignored. The first level within range
                // records the event, zeroes the offset, sets state 2 when changeState is set, and
                // returns.
                if (abs(y - it) < kModel.lineToolR2) {
                    sEvent.set(x, y)
                    offset.set(0F, 0F)
                    if (changeState) state = (2)
                    return true
                }
            }
        return false
    }

    override fun locate(group: IndicatorGroup, x: Float, y: Float) {
        // Both points share the touch time, one lineToolDY above and the other below the touch.
        points[0].x = getT(kModel, x)
        points[0].y = group.getValueNoRate(y - kModel.lineToolDY)
        points[1].x = getT(kModel, x)
        points[1].y = group.getValueNoRate(y + kModel.lineToolDY)
    }
}
