/*
 * Hit-tests and draws a parallel channel: points[0] and points[1] fix a base line, and points[2]
 * only sets how far the second line is shifted from it. Both methods measure that shift in screen
 * space as the gap between the base line's y at points[2]'s x and points[2]'s own y. A hit records
 * the touch and clears offset, and drawing adds offset to every point.
 */
package com.github.norvero.linetool

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.norvero.IndicatorGroup
import com.github.norvero.KModel
import kotlin.math.absoluteValue

/**
 * 平行线，用三个点时间，价格,时间，价格，时间，价格表示。
 */
class ParallelLine(kModel: KModel) : LineTool(kModel, 3) {

    override fun isTouchOnLines(group: IndicatorGroup, x: Float, y: Float, doChain: Boolean): Boolean {
        //获取点与平行线的距离
        if (points[0].x == points[1].x) {//垂线
            // Equal times make the base line vertical, so the test is the horizontal distance to
            // the x of points[0] and of points[2].
            for (p in arrayOf(points[0].x, points[2].x)) {
                if ((x - getX(kModel, p)).absoluteValue < kModel.lineToolR2) {
                    sEvent.set(x, y)
                    offset.set(0f, 0f)
                    if (doChain) state = 2
                    return true
                }
            }
        } else {
            //先算出原始线的points[2].x位置的y值
            val y1 = calcLineY(getX(kModel, points[0].x), group.getYWithRate(points[0].y), getX(kModel, points[1].x), group.getYWithRate(points[1].y), getX(kModel, points[2].x))
            // Right after locate, the base line at points[2].x sits at y-dy while points[2] sits
            // at y+dy on screen, so desY = -2dy.
            val desY = y1 - group.getYWithRate(points[2].y)
            for (floatOfY in floatArrayOf(0f, desY)) {//两条线，设定偏移的y值后计算x位置的值
                // Subtracting desY slides the base line vertically onto points[2], and the 0 entry
                // tests the base line itself; the distance is vertical, not perpendicular.
                val y1Delta = calcLineY(getX(kModel, points[0].x), group.getYWithRate(points[0].y), getX(kModel, points[1].x), group.getYWithRate(points[1].y), x) - floatOfY
                if ((y - y1Delta).absoluteValue < kModel.lineToolR2) {//在触摸范围内
                    sEvent.set(x, y)
                    offset.set(0f, 0f)
                    if (doChain) state = 2
                    return true
                }
            }
        }
        return false
    }

    override fun drawLines(group: IndicatorGroup, canvas: Canvas, paint: Paint, path: Path) {
        if (points[0].x == points[1].x) {//垂线
            arrayOf(points[0].x, points[2].x).map { p -> getXWithOffset(kModel, p, offset.x) }.forEach {
                lineExt(path, group.mRectF, it, group.mRectF.top, it, group.mRectF.bottom, 0)
            }
        } else {
            //先算出原始线的points[2].x位置的y值
            val y1 = calcLineY(getXWithOffset(kModel, points[0].x, offset.x), group.getYWithRate(points[0].y) + offset.y, getXWithOffset(kModel, points[1].x, offset.x), group.getYWithRate(points[1].y) + offset.y, getXWithOffset(kModel, points[2].x, offset.x))
            val desY = y1 - (group.getYWithRate(points[2].y) + offset.y)
            for (floatOfY in floatArrayOf(0f, desY)) {//绘制偏移线,两条，设定偏移的y值后计算points[2].x位置的值
                lineExt(path, group.mRectF, getXWithOffset(kModel, points[0].x, offset.x), group.getYWithRate(points[0].y) + offset.y - floatOfY, getXWithOffset(kModel, points[1].x, offset.x), group.getYWithRate(points[1].y) + offset.y - floatOfY, 0)
            }
        }
        // Both lines are collected in path and rendered by a single drawPath call.
        canvas.drawPath(path, paint)
    }

    override fun locate(group: IndicatorGroup, x: Float, y: Float) {
        // Puts points[0] to the lower left and points[1] to the upper right of the touch on
        // screen, with points[2] directly below points[1], so the two lines start 2*dy apart.
        points[0].x = getT(kModel, x - kModel.lineToolDX)
        points[0].y = group.getValueNoRate(y + kModel.lineToolDY)
        points[1].x = getT(kModel, x + kModel.lineToolDX)
        points[1].y = group.getValueNoRate(y - kModel.lineToolDY)
        points[2].x = getT(kModel, x + kModel.lineToolDX)
        points[2].y = group.getValueNoRate(y + kModel.lineToolDY)
    }
}
