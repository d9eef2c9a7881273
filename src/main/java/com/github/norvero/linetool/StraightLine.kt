/*
 * Draws and hit-tests an unbounded line through two time-price anchors. drawLines passes the pixel
 * anchors plus offset to lineExt, or spans mRectF from top to bottom when both times are equal.
 * isTouchOnLines has no range check and only measures the touch's distance to the line. On a hit
 * it records sEvent, zeroes offset, and sets state to 2 when setSEvent is true.
 */
package com.github.norvero.linetool

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.norvero.IndicatorGroup
import com.github.norvero.KModel
import kotlin.math.absoluteValue

/**
 * 直线
 */
open class StraightLine(kModel: KModel, pointSizeNeed: Int = 2) : LineTool(kModel, pointSizeNeed) {
    override fun drawLines(group: IndicatorGroup, canvas: Canvas, paint: Paint, path: Path) {
        // With a single point, first and last are the same element, so this vertical branch is
        // taken and points[1] is never read.
        if (points.first().x == points.last().x) {
            //竖线
            path.lineExt(
                group.mRectF,
                getXWithOffset(kModel, points.first().x, offset.x),
                group.mRectF.top,
                getXWithOffset(kModel, points.last().x, offset.x),
                group.mRectF.bottom,
                0
            )
        } else {
            //其它
            path.lineExt(
                group.mRectF,
                getXWithOffset(kModel, points[0].x, offset.x),
                group.getYWithRate(points[0].y) + offset.y,
                getXWithOffset(kModel, points[1].x, offset.x),
                group.getYWithRate(points[1].y) + offset.y,
                0
            )
        }
        canvas.drawPath(path, paint)
    }

    override fun isTouchOnLines(
        group: IndicatorGroup,
        x: Float,
        y: Float,
        setSEvent: Boolean
    ): Boolean {
        // For a vertical line only horizontal distance counts: any touch height within lineToolR2
        // of x0 is a hit.
        if (points.first().x == points.last().x) {
            //竖线
            if ((x - getX(
                    kModel,
                    points.first().x
                )).absoluteValue < kModel.lineToolR2
            ) {
                sEvent.set(x, y)
                offset.set(0f, 0f)
                if (setSEvent) {
                    state = 2
                }
                return true
            }
        } else {
            // Equal prices skip calcLineY and use the anchor's pixel y directly.
            val fy = if (points.first().y == points.last().y) {
                //水平线
                group.getYWithRate(points[0].y)
            } else {
                //普通线
                calcLineY(
                    getX(kModel, points.first().x),
                    group.getYWithRate(points.first().y),
                    getX(kModel, points.last().x),
                    group.getYWithRate(points.last().y),
                    x
                )
            }
            if ((y - fy).absoluteValue < kModel.lineToolR2) {
                sEvent.set(x, y)
                offset.set(0f, 0f)
                if (setSEvent) {
                    state = 2
                }
                return true
            }
        }
        return false
    }

    override fun locate(group: IndicatorGroup, x: Float, y: Float) {
        // Centres both anchors on the touch, shifted by lineToolDX and lineToolDY in opposite
        // directions.
        points.first().set(getT(kModel, x - kModel.lineToolDX), group.getValueNoRate(y + kModel.lineToolDY))
        points.last().set(getT(kModel, x + kModel.lineToolDX), group.getValueNoRate(y - kModel.lineToolDY))
    }
}
