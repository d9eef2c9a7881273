/*
 * Draws and hit-tests a segment between the first and last anchors, converting their time and
 * price to pixels in both cases. drawLines strokes the anchors shifted by offset. isTouchOnLines
 * first requires the touch to lie inside the anchors' bounding box grown by lineToolR2, then
 * checks its distance to the line. A hit stores the touch in sEvent, zeroes offset, and sets state
 * to 2 only when setSEvent is true.
 */
package com.github.norvero.linetool

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.norvero.IndicatorGroup
import com.github.norvero.KModel
import kotlin.math.absoluteValue

/**
 * 线段
 */
open class SegmentLine(kModel: KModel, pointSizeNeed: Int = 2) : LineTool(kModel, pointSizeNeed) {
    override fun drawLines(group: IndicatorGroup, canvas: Canvas, paint: Paint, path: Path) {
        path.lineExt(
            group.mRectF,
            getXWithOffset(kModel, points.first().x, offset.x),
            group.getYWithRate(points.first().y) + offset.y,
            getXWithOffset(kModel, points.last().x, offset.x),
            group.getYWithRate(points.last().y) + offset.y,
            2
        )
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
        // The bounding box of both anchor pixels is widened by lineToolR2 on every side; the !!
        // holds because the list always has two entries. E.g. anchors (100, 50) and (200, 150)
        // with R2 = 10 accept x from 90 to 210 and y from 40 to 160.
        val inRangeX = x <= list.map { it.first }.maxOrNull()!! + kModel.lineToolR2 && list.map { it.first }.minOrNull()!! - kModel.lineToolR2 <= x
        val inRangeY = y <= list.map { it.second }.maxOrNull()!! + kModel.lineToolR2 && list.map { it.second }.minOrNull()!! - kModel.lineToolR2 <= y

        if (inRangeX && inRangeY) {
            // Equal times make the segment vertical, and coincident anchors also land here, so the
            // hit reduces to the widened box plus |x - x0| < R2.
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
                //斜线
                val fy = calcLineY(
                    getX(kModel, points.first().x),
                    group.getYWithRate(points.first().y),
                    getX(kModel, points.last().x),
                    group.getYWithRate(points.last().y),
                    x
                )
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
        // Same placement as RayLine: the anchors straddle the touch by lineToolDX and lineToolDY
        // in opposite directions.
        points.first().set(getT(kModel, x - kModel.lineToolDX), group.getValueNoRate(y + kModel.lineToolDY))
        points.last().set(getT(kModel, x + kModel.lineToolDX), group.getValueNoRate(y - kModel.lineToolDY))
    }
}
