/*
 * Manages the list of drawing tools for a chart and holds one Paint and one Path that every tool
 * shares. It also has the functions that convert between pixels and times and that clip lines to a
 * rectangle. getT and getX convert between a pixel x and a timestamp using the candle index.
 * Beyond the data range they extrapolate by timeDiff, or by calendar months when timeDiff is 28
 * days or more. lineExt turns two points into a segment, a ray or an infinite line and clips it to
 * the indicator rectangle, appending the result to a Path. Hit testing returns the first tool in
 * list order that reports a touch.
 */
package com.github.norvero.linetool

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.norvero.IndicatorGroup
import com.github.norvero.KModel
import android.graphics.DashPathEffect
import android.graphics.PointF
import android.graphics.RectF
import com.github.norvero.dp2px
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 线管理器
 * 支持颜色 [colors]
 * 渲染[drawLineTools]
 * 查找触摸点所在的线 [getLineToolOnTouch]
 */
class LineTools(val kModel: KModel) {

    /**
     * Colour choices for tools; the entry -15101697 equals LineTool's default colour.
     */
    val colors = arrayOf(
        -712147,
        -437220,
        -357355,
        -271593,
        -11353059,
        -15351103,
        -15101697,
        -14992956,
        -9294127,
        -1364075,
        -16777216,
        -12434878,
        -10132123,
        -6776680,
        -4802890,
        -3421237,
        -2565928,
        -1118482,
        -855310,
        -1,
    )
    /**
     * Lazy, so kModel.axisTextSize is read on first use; each tool's draw overwrites colour,
     * style, stroke width and dash.
     */
    private val paint by lazy {
        Paint(
            Paint.ANTI_ALIAS_FLAG//抗锯齿
        ).apply {
            textSize = kModel.axisTextSize.toFloat()
        }
    }
    private val path = Path()

    val tools: MutableList<LineTool> = ArrayList()
    var lineTool: LineTool? = null

    /**
     * 添加线工具并按像素坐标定位
     */
    fun addLineTool(lineTool: LineTool, group: IndicatorGroup, x: Float, y: Float) {
        // locate runs first; setting state 1 then fires the tool's listener.
        lineTool.locate(group, x, y)
        lineTool.state = 1//新增的时候赋值为1
        tools.add(lineTool)
    }

    /**
     * 取消所有线的激活态
     */
    fun clearFocus() {
        // State 0 hides the handles and does not fire listeners, since only state 1 does.
        tools.forEach { it.state = 0 }
    }

    /**
     * 清理
     */
    fun clear() {
        tools.clear()
    }

    /**
     * 移除
     */
    fun removeLineTool(lineTool: LineTool) {
        tools.remove(lineTool)
    }

    /**
     * 重置
     */
    fun reset(lineTool: List<LineTool>) {
        // Replaces the contents in place, so the list reference stays the same.
        tools.clear()
        tools.addAll(lineTool)
    }

    /*
     * 是否命中线
     * 按顺序遍历，一旦命中一条，就停止遍历，屏蔽命中多条的情况
     */
    fun getLineToolOnTouch(
        group: IndicatorGroup, x: Float, y: Float
    ): LineTool? {
        // Both flags must be true; the first matching tool in list order wins, so tools added
        // later lose to earlier ones when they overlap.
        if (kModel.lineToolVisible && kModel.lineToolEditable)
            return tools.firstOrNull { it.isTouchOn(group, x, y, false) }
        return null
    }

    /**
     * 设置 [KModel.lineToolVisible]，并取消所有线的激活态
     */
    fun setLineToolsVisible(lineToolVisible: Boolean) {
        kModel.lineToolVisible = lineToolVisible
        tools.forEach {
            it.state = 0
        }
    }

    /*绘制画线工具
    * 只在指标区域内绘制
    * */
    fun drawLineTools(group: IndicatorGroup, canvas: Canvas) {
        if (!kModel.lineToolVisible) return
        // save and restore keep the clip to this group's rectangle from leaking into later
        // drawing.
        canvas.save()
        canvas.clipRect(group.mRectF)
        tools.forEach { it.draw(group, canvas, paint, path) }
        canvas.restore()
    }

}

/**
 * The arrays hold dash and gap lengths (5 dp and 5 dp); they are evaluated once, at top-level
 * initialisation.
 */
val dashPE84 = DashPathEffect(floatArrayOf(5f.dp2px().toFloat(), 5f.dp2px().toFloat()), 0f)
val dashPE42 = DashPathEffect(floatArrayOf(2f.dp2px().toFloat(), 2f.dp2px().toFloat()), 0f)

/**
 * True when the line is more horizontal than vertical; a 45° line counts as vertical. For (0,0) to
 * (10,3), 10 > 3 gives true.
 */
fun clipByHor(x1: Float, y1: Float, x2: Float, y2: Float): Boolean {
    return (x1 - x2).absoluteValue > (y1 - y2).absoluteValue
}

/**
 * Turns a pixel x into a candle index and its time. With cellWS 10 and sOffset 0, x 25 gives 2.5 −
 * 0.5 = 2, plus sIndex.
 */
fun getT(kModel: KModel, x: Float): Long {
    val index = ((x + kModel.sOffset) / kModel.cellWS - 0.5f).roundToInt() + kModel.sIndex
    return if (index in kModel.data.indices) kModel.data[index].time()
    else {
        // Below 28 days, times beyond the data step linearly: index −3 gives first time −
        // 3·timeDiff.
        if (kModel.timeDiff < TimeUnit.DAYS.toMillis(28)) {
            if (index < 0) kModel.data.first().time() + index * kModel.timeDiff
            else kModel.data.last().time() + (index - kModel.data.lastIndex) * kModel.timeDiff
        } else {
            // For monthly or coarser data it steps in calendar months, so uneven month lengths are
            // respected.
            if (index < 0) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = kModel.data.first().time()
                calendar.add(Calendar.MONTH, index)
                calendar.timeInMillis
            } else {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = kModel.data.last().time()
                calendar.add(Calendar.MONTH, index - kModel.data.lastIndex)
                calendar.timeInMillis
            }
        }
    }
}

/**
 * In range, indexOfLast picks the candle at or before the time, so x snaps to that candle.
 */
fun getX(kModel: KModel, time: Long): Float {
    with(kModel.data) {
        return if (time in first().time()..last().time()) {
            kModel.getX(indexOfLast { it.time() <= time }, 0)
        } else {
            val index = if (kModel.timeDiff < TimeUnit.DAYS.toMillis(28)) {
                // Long division truncates toward zero: timeDiff 60000 and a time 150000 before the
                // first gives index −2.
                if (time < first().time()) ((time - first().time()) / kModel.timeDiff).toInt() else ((time - last().time()) / kModel.timeDiff).toInt() + lastIndex
            } else {
                if (time < first().time()) {
                    val calendar1 = Calendar.getInstance()
                    calendar1.timeInMillis = time
                    val calendar2 = Calendar.getInstance()
                    calendar2.timeInMillis = first().time()
                    // Counts months as year·12 + month; the day within the month is ignored.
                    calendar1.get(Calendar.YEAR) * 12 + calendar1.get(Calendar.MONTH) -
                            (calendar2.get(Calendar.YEAR) * 12 + calendar2.get(Calendar.MONTH))
                } else {
                    val calendar1 = Calendar.getInstance()
                    calendar1.timeInMillis = time
                    val calendar2 = Calendar.getInstance()
                    calendar2.timeInMillis = last().time()
                    calendar1.get(Calendar.YEAR) * 12 + calendar1.get(Calendar.MONTH) -
                            (calendar2.get(Calendar.YEAR) * 12 + calendar2.get(Calendar.MONTH)) +
                            lastIndex
                }
            }
            kModel.getX(index, 0)
        }
    }
}

/**
 * Converts to a pixel, adds the offset and converts back through a time, so the result lies on a
 * candle column.
 */
fun getXWithOffset(kModel: KModel, time: Long, offset: Float) = getX(kModel, getT(kModel, getX(kModel, time) + offset))

/**
 * state为直线状态时使用，2线段，1射线，0直线
 */
@JvmName("lineExtOnPath")
fun Path.lineExt(rect: RectF, x1: Float, y1: Float, x2: Float, y2: Float, state: Int) = lineExt(this, rect, x1, y1, x2, y2, state)

/**
 * state 2 draws from point 1 to point 2, state 1 is a ray from point 1 through point 2, and state
 * 0 is an unbounded line. Vertical and horizontal cases are handled first because calcLineX and
 * calcLineY would divide by zero for them.
 */
fun lineExt(path: Path, rect: RectF, x1: Float, y1: Float, x2: Float, y2: Float, state: Int) {
    if (x1 == x2 && state == 2) {//线段
        // A vertical line outside the rectangle adds nothing; otherwise y is clamped to top and
        // bottom.
        if (x1 > rect.right || x1 < rect.left) {
        } else {
            path.moveTo(x1, max(min(y1, y2), rect.top))
            path.lineTo(x2, min(max(y1, y2), rect.bottom))
        }
    } else if (x1 == x2 && state == 1) {//射线
        if (x1 > rect.right || x1 < rect.left) {
        } else {
            // The direction follows y1 against y2; nothing is added if the start already lies past
            // the edge the ray heads for.
            if (y1 < y2 && y1 < rect.bottom) {
                path.moveTo(x1, max(y1, rect.top))
                path.lineTo(x2, rect.bottom)
            } else if (y1 >= y2 && y1 > rect.top) {
                path.moveTo(x1, min(y1, rect.bottom))
                path.lineTo(x2, rect.top)
            }
        }
    } else if (x1 == x2 && state == 0) {//直线
        if (x1 > rect.right || x1 < rect.left) {
        } else {
            path.moveTo(x1, rect.top)
            path.lineTo(x2, rect.bottom)
        }
    } else if (y1 == y2 && state == 2) {//线段
        // Horizontal cases mirror the vertical ones, with x clamped to left and right.
        if (y1 > rect.bottom || y1 < rect.top) {
        } else {
            path.moveTo(max(min(x1, x2), rect.left), y1)
            path.lineTo(min(max(x1, x2), rect.right), y2)
        }
    } else if (y1 == y2 && state == 1) {//射线
        if (y1 > rect.bottom || y1 < rect.top) {
        } else {
            if (x1 < x2) {//从左向右
                path.moveTo(max(x1, rect.left), y1)
                path.lineTo(rect.right, y2)
            } else {//从右向左
                path.moveTo(min(x1, rect.right), y1)
                path.lineTo(rect.left, y2)
            }
        }
    } else if (y1 == y2 && state == 0) {//直线
        if (y1 > rect.bottom || y1 < rect.top) {
        } else {
            path.moveTo(rect.left, y1)
            path.lineTo(rect.right, y2)
        }
    } else {
        if (state == 2) {//线段
            // Only x is clipped here, so y may fall outside rect; drawLineTools clips the canvas
            // to group.mRectF. Example: (−10,0) to (10,20) with left 0 gives start (0,10).
            if (clipByHor(x1, y1, x2, y2)) {//当成水平的线对待
                val lp = if (x1 < x2) PointF(x1, y1) else PointF(x2, y2)
                val rp = if (x1 > x2) PointF(x1, y1) else PointF(x2, y2)
                val leftY = if (lp.x >= rect.left) lp.y else calcLineY(x1, y1, x2, y2, rect.left)
                val rightY = if (rp.x <= rect.right) rp.y else calcLineY(x1, y1, x2, y2, rect.right)
                path.moveTo(max(lp.x, rect.left), leftY)
                path.lineTo(min(rp.x, rect.right), rightY)
            } else {//当垂直的线对待
                val topP = if (y1 < y2) PointF(x1, y1) else PointF(x2, y2)
                val bottomP = if (y1 > y2) PointF(x1, y1) else PointF(x2, y2)
                val topX = if (topP.y >= rect.top)  topP.x else calcLineX(x1, y1, x2, y2, rect.top)
                val bottomX = if (bottomP.y <= rect.bottom) bottomP.x else calcLineX(x1, y1, x2, y2, rect.bottom)
                path.moveTo(topX, max(topP.y,rect.top))
                path.lineTo(bottomX, min(bottomP.y, rect.bottom))
            }
        } else if (state == 1) {//射线
            if (clipByHor(x1, y1, x2, y2)) {//当成水平的线对待
                // A rightward ray starts at the clamped start point and always ends at rect.right.
                if (x1 < x2 && x1 < rect.right) {//从左向右
                    val leftY = if (x1 >= rect.left) y1 else calcLineY(x1, y1, x2, y2, rect.left)
                    val rightY = calcLineY(x1, y1, x2, y2, rect.right)
                    path.moveTo(max(x1, rect.left), leftY)
                    path.lineTo(rect.right, rightY)
                } else if (x1 > x2 && x1 > rect.left) {//从右向左
                    val leftY = calcLineY(x1, y1, x2, y2, rect.left)
                    val rightY = if (x1 <= rect.right) y1 else calcLineY(x1, y1, x2, y2, rect.right)
                    path.moveTo(min(x1, rect.right), rightY)
                    path.lineTo(rect.left, leftY)
                }
            } else {//当垂直的线对待
                if (y1 < y2 && y1 < rect.bottom) {//从上向下
                    // Despite their names, leftY and rightY hold x coordinates in this vertical
                    // branch.
                    val leftY = if (y1 >= rect.top) x1 else calcLineX(x1, y1, x2, y2, rect.top)
                    val rightY = calcLineX(x1, y1, x2, y2, rect.bottom)
                    path.moveTo(leftY, max(y1, rect.top))
                    path.lineTo(rightY, rect.bottom)
                } else if (y1 > y2 && y1 > rect.top) {//从下向上
                    val leftY = calcLineX(x1, y1, x2, y2, rect.top)
                    val rightY = if (y1 <= rect.bottom) x1 else calcLineX(x1, y1, x2, y2, rect.bottom)
                    path.moveTo(rightY, min(y1, rect.bottom))
                    path.lineTo(leftY, rect.top)
                }
            }
        } else if (state == 0) {//直线
            // Choosing the axis by slope makes calcLineY divide by the larger difference, which
            // keeps steep lines from producing huge values.
            if (clipByHor(x1, y1, x2, y2)) {//当成水平的线对待
                val leftY = calcLineY(x1, y1, x2, y2, rect.left)
                val rightY = calcLineY(x1, y1, x2, y2, rect.right)
                path.moveTo(rect.left, leftY)
                path.lineTo(rect.right, rightY)
            } else {//当垂直的线对待
                val topX = calcLineX(x1, y1, x2, y2, rect.top)
                val bottomX = calcLineX(x1, y1, x2, y2, rect.bottom)
                path.moveTo(topX, rect.top)
                path.lineTo(bottomX, rect.bottom)
            }
        }
    }
}

/**
 * Gives x at height y; for (0,0) to (10,20) and y = 10 it returns 5.
 */
fun calcLineX(x1: Float, y1: Float, x2: Float, y2: Float, y: Float) = (y - y1) / (y2 - y1) * (x2 - x1) + x1

/**
 * Gives y at position x; for (0,0) to (10,20) and x = 5 it returns 10.
 */
fun calcLineY(x1: Float, y1: Float, x2: Float, y2: Float, x: Float) = (x - x1) / (x2 - x1) * (y2 - y1) + y1
