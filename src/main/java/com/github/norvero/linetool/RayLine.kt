/*
 * Draws and hit-tests a ray that starts at the first anchor and points through the last; each
 * anchor holds a time and a price and is converted to pixels for both drawing and touch checks.
 * drawLines strokes the anchors shifted by offset. isTouchOnLines first rejects touches on the far
 * side of the start point, then measures the touch's distance to the line. locate places both
 * anchors around a touch. On a hit the touch is stored in sEvent, offset is zeroed, and state
 * becomes 2 only when setSEvent is true.
 */
package com.github.norvero.linetool

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.norvero.IndicatorGroup
import com.github.norvero.KModel
import kotlin.math.absoluteValue

/**
 * 射线
 */
open class RayLine(kModel: KModel, pointSizeNeed: Int = 2) : LineTool(kModel, pointSizeNeed) {

    override fun drawLines(group: IndicatorGroup, canvas: Canvas, paint: Paint, path: Path) {
        // Data-class equality means both time and price match, so the anchors coincide and give no
        // direction; the ray is then drawn rightward from that point to mRectF.right at the same
        // height. With equal times only, it runs vertically toward mRectF.bottom when the first
        // price is higher, and toward top otherwise.
        if (points.first() == points.last()) {
            //水平线
            path.lineExt(
                group.mRectF,
                getXWithOffset(kModel, points.first().x, offset.x),
                group.getYWithRate(points.first().y) + offset.y,
                group.mRectF.right,
                group.getYWithRate(points.last().y) + offset.y,
                1
            )
        } else if (points.first().x == points.last().x) {
            //竖线
            path.lineExt(
                group.mRectF,
                getXWithOffset(kModel, points.first().x, offset.x),
                group.getYWithRate(points.first().y) + offset.y,
                getXWithOffset(kModel, points.last().x, offset.x),
                (if (points.first().y > points.last().y) group.mRectF.bottom else group.mRectF.top),
                1
            )
        } else {
            //斜线
            path.lineExt(
                group.mRectF,
                getXWithOffset(kModel, points.first().x, offset.x),
                group.getYWithRate(points.first().y) + offset.y,
                getXWithOffset(kModel, points.last().x, offset.x),
                group.getYWithRate(points.last().y) + offset.y,
                1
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
        //判断范围
        val list = arrayOf(points.first(), points.last()).mapIndexed { _, point ->
            Pair(getX(kModel, point.x), group.getYWithRate(point.y))
        }
        // Touch x is accepted only on the ray's side of the start, with lineToolR2 as slack. Equal
        // anchor x needs |x - x0| < R2, a leftward ray needs x < x0 + R2, and a rightward ray
        // needs x > x0 - R2. Coincident anchors accept anything right of x0 - R2. E.g. with R2 =
        // 10, x0 = 100 and x1 = 200, a touch at x = 95 passes and x = 85 fails.
        val inRangeX =
            (list.first().first == list.last().first && (x - getX(
                kModel,
                points.first().x
            )).absoluteValue < kModel.lineToolR2) || (list.first().first > list.last().first && x - getX(
                kModel,
                points.first().x
            ) < kModel.lineToolR2) || (list.first().first < list.last().first && x - getX(
                kModel,
                points.first().x
            ) > -kModel.lineToolR2) || (points.first() == points.last() && x - getX(
                kModel,
                points.first().x
            ) > -kModel.lineToolR2)
        // This is the same one-sided test on pixel y. Coincident anchors have equal y, so they
        // fall into the |y - y0| < R2 clause.
        val inRangeY =
            (list.first().second == list.last().second && (y - group.getYWithRate(
                points.first().y
            )).absoluteValue < kModel.lineToolR2) || (list.first().second > list.last().second && y - group.getYWithRate(
                points.first().y
            ) < kModel.lineToolR2) || (list.first().second < list.last().second && y - group.getYWithRate(
                points.first().y
            ) > -kModel.lineToolR2)

        // Both range checks only rule out the far side of the start point; the distance tests
        // below decide the hit, using anchor pixels without offset.
        if (inRangeX && inRangeY) {
            if (points.first() == points.last()) {
                //水平线
                if ((y - group.getYWithRate(points.first().y)).absoluteValue < kModel.lineToolR2) {
                    // The touch becomes sEvent and offset restarts at zero, so drawLines draws
                    // from the stored anchors until offset changes.
                    sEvent.set(x, y)
                    offset.set(0f, 0f)
                    if (setSEvent) {
                        state = 2
                    }
                    return true
                }
            } else if (points.first().x == points.last().x) {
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
                //斜线
                val fy = calcLineY(
                    getX(kModel, points.first().x),
                    group.getYWithRate(points.first().y),
                    getX(kModel, points.last().x),
                    group.getYWithRate(points.last().y),
                    x
                )
                // In the slanted case, the touch y is compared with calcLineY's y at touch x,
                // computed from both anchor pixels.
                if ((y - fy).absoluteValue < kModel.lineToolR2) {
                    sEvent.set(x, y)
                    offset.set(0f, 0f)
                    if (setSEvent) {
                        state = 2
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun locate(group: IndicatorGroup, x: Float, y: Float) {
        // Puts the anchors symmetrically around the touch, first at (x - lineToolDX, y +
        // lineToolDY) and last at (x + lineToolDX, y - lineToolDY), then converts them back to
        // time and price.
        points.first().set(getT(kModel, x - kModel.lineToolDX), group.getValueNoRate(y + kModel.lineToolDY))
        points.last().set(getT(kModel, x + kModel.lineToolDX), group.getValueNoRate(y - kModel.lineToolDY))
    }
}
