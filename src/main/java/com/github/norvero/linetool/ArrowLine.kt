/*
 * Draws a two-point segment through the parent class, then adds an open arrowhead at the last
 * point. The head is built in the shared path after the parent's drawing, using the screen
 * positions of both points.
 */
package com.github.norvero.linetool

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.norvero.IndicatorGroup
import com.github.norvero.KModel
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class ArrowLine(kModel: KModel) : SegmentLine(kModel, 2) {

    override fun drawLines(group: IndicatorGroup, canvas: Canvas, paint: Paint, path: Path) {
        super.drawLines(group, canvas, paint, path)
        val x1 = getX(kModel, points.first().x)
        val y1 = group.getYWithRate(points.first().y)
        val x2 = getX(kModel, points.last().x)
        val y2 = group.getYWithRate(points.last().y)

        // Arrowhead at the last point, its two wings 30 degrees either side of the line
        val arctan = if (points.first() == points.last()) PI.toFloat() else atan2(y1 - y2, x1 - x2)
        // The arctan points from the last point back toward the first, so the two wings at ±π/6
        // trail behind the tip. When both points are equal, π is used, so the wings open to the
        // right of the tip.
        val angle1 = arctan + PI / 6
        val angle2 = arctan - PI / 6

        // The paint keeps this cleared effect after return. The path is reset so that only the
        // head is stroked by this drawPath.
        paint.pathEffect = null
        path.reset()
        path.moveTo(getXWithOffset(kModel, points.last().x, offset.x), group.getYWithRate(points.last().y) + offset.y)
        // Moves to the first wing's end, draws back to the tip, then draws out to the second wing.
        // The result is a V of arm length lineToolR2 with its apex at the offset last point.
        path.rMoveTo(kModel.lineToolR2 * cos(angle1).toFloat(), kModel.lineToolR2 * sin(angle1).toFloat())
        path.rLineTo(-kModel.lineToolR2 * cos(angle1).toFloat(), -kModel.lineToolR2 * sin(angle1).toFloat())
        path.rLineTo(kModel.lineToolR2 * cos(angle2).toFloat(), kModel.lineToolR2 * sin(angle2).toFloat())
        canvas.drawPath(path, paint)
    }

    /**
     * Places the first point lineToolDX left of and lineToolDY below the touch in screen units,
     * and the last point the same distance right and above.
     */
    override fun locate(group: IndicatorGroup, x: Float, y: Float) {
        points.first().x = getT(kModel, x - kModel.lineToolDX)
        points.first().y = group.getValueNoRate(y + kModel.lineToolDY)
        points.last().x = getT(kModel, x + kModel.lineToolDX)
        points.last().y = group.getValueNoRate(y - kModel.lineToolDY)
    }
}
