/*
 * Draws a single-point horizontal line across the whole group rectangle at that point's price.
 * Hits are tested by vertical distance only, and locating sets the one point directly at the
 * touch.
 */
package com.github.norvero.linetool

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.norvero.IndicatorGroup
import com.github.norvero.KModel
import kotlin.math.abs

class HorStraightLine(kModel: KModel) : StraightLine(kModel, 1) {

    override fun drawLines(group: IndicatorGroup, canvas: Canvas, paint: Paint, path: Path) {
        // The x of the point plays no part, so the line always runs from the rectangle's left edge
        // to its right.
        lineExt(path,
            group.mRectF, group.mRectF.left, group.getYWithRate(points[0].y) + offset.y,
            group.mRectF.right, group.getYWithRate(points[0].y) + offset.y,
            0)
        canvas.drawPath(path, paint)
    }

    override fun isTouchOnLines(group: IndicatorGroup, x: Float, y: Float, changeState: Boolean): Boolean {
        // A touch within lineToolR2 pixels above or below the line counts at any x. It records the
        // event, zeroes the offset and sets state 2 if changeState is set.
        if (abs(y - group.getYWithRate(points.first().y)) < kModel.lineToolR2) {
            sEvent.set(x, y)
            offset.set(0F, 0F)
            if (changeState) state = (2)
            return true
        }
        return false
    }

    override fun locate(group: IndicatorGroup, x: Float, y: Float) {
        points.first().x = getT(kModel, x)
        points.first().y = group.getValueNoRate(y)
    }
}
