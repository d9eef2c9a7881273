/*
 * Turns touch input on a KLine view into changes on its KModel: horizontal panning, pinch scaling,
 * fling and a crosshair position. The init block installs a Gesturer whose first callback sees raw
 * events and sets draggingState, which then decides whether the drag, scale and fling callbacks
 * act. Panning, scaling and fling write kModel.offset, clamped to [0, (data.size - count) *
 * cellWS], then call notifyCameraChange. The crosshair callbacks write eventX/eventY, with -1
 * meaning hidden, then call notifySelectedChange.
 */
package com.github.norvero

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.OverScroller
import com.github.norvero.linetool.LineTool
import kotlin.jvm.JvmField
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 专门处理KLine的各种touch事件，实现移动、放大/缩小、十字线和FLING的事件分发和处理
 * 移动：dragging or fling
 * 缩放：scaling
 * 十字线：等待用户点击屏幕就显示
 * 总的来说就是不同的触摸行为，就会有两种主要的情况
 * 1.显示十字线
 * 2.不显示十字线
 */
@SuppressLint("ClickableViewAccessibility")
class KAttacher2(private val view: KLine, private val kModel: KModel) {
    // 按下时的触点位置
    private val point = PointF()
    // 触摸状态：0 未判定，1 拖动/缩放，-1 交给父控件纵向滑动，2 十字线
    private var draggingState: Int = 0
    /**
     * Set when a second finger lands outside crosshair mode, and cleared only on the next
     * ACTION_DOWN, so onDrag and onFling do nothing for the rest of that gesture.
     */
    private var hasScaled = false      // 是否和手指一起发生缩放事件

    // 触发移动/fling的最小间隔
    private var touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    /**
     * Replaced by each fling, so cancelFling only stops the latest one.
     */
    private var flingRunnable: FlingRunnable? = null
    @JvmField
    var lineTool: LineTool? = null

    init {
        view.setOnTouchListener(
            Gesturer(view.context)
                .setListener(
                    {
                        when (it.actionMasked) {
                            MotionEvent.ACTION_POINTER_DOWN -> {
                                if (draggingState != 2) {
                                    draggingState = 1
                                    hasScaled = true
                                }
                            }
                            // Each new gesture resets state, records the press point and stops the
                            // parent intercepting until the direction is known.
                            MotionEvent.ACTION_DOWN -> {
                                draggingState = 0
                                hasScaled = false
                                point.set(it.x, it.y)
                                (view.parent)?.requestDisallowInterceptTouchEvent(true)
                            }
                            MotionEvent.ACTION_MOVE -> {
                                if (draggingState == 0) {
                                    val dpX = abs(it.x - point.x)
                                    val dpY = abs(it.y - point.y)
                                    if (dpX > touchSlop || dpY > touchSlop) {
                                        // Example with touchSlop 16: dx 10, dy 20 passes the slop
                                        // and dx < dy, so the gesture goes to the parent as a
                                        // vertical scroll; a tie (dx == dy) stays with the chart.
                                        if (dpX < dpY) {
                                            draggingState = -1
                                            (view.parent)?.requestDisallowInterceptTouchEvent(false)
                                        } else {
                                            draggingState = 1
                                        }
                                    }
                                } else if (draggingState == -1 && (abs(it.x - point.x) > touchSlop * 1.5f || abs(it.y - point.y) > touchSlop * 1.5f)) {
                                    // Once the finger is more than 1.5 × touchSlop from the press
                                    // point on either axis, the chart takes the gesture back and
                                    // stops the parent intercepting again.
                                    draggingState = 1
                                    (view.parent)?.requestDisallowInterceptTouchEvent(true)
                                }
                            }
                        }
                    },
                    {
                        // Enters crosshair mode, and the drag, scale and fling callbacks then stop
                        // changing the offset.
                        draggingState = 2
                        kModel.eventX = it.x
                        kModel.eventY = it.y
                        view.notifySelectedChange()
                    },
                    { e: MotionEvent, dx: Float, dy: Float ->
                        if (draggingState == 1) {
                            // While panning, the crosshair is hidden with the -1 sentinel; dx is
                            // negated before onDrag adds it to offset.
                            kModel.eventX = -1f
                            kModel.eventY = -1f
                            onDrag(-dx, dy)
                        } else if (draggingState == 2) {
                            kModel.eventX = e.x
                            kModel.eventY = e.y
                            view.notifySelectedChange()
                        }
                    },
                    { scaleFactor: Float, point: PointF ->
                        if (draggingState != 2) onScale(scaleFactor, point.x, point.y)
                    },
                    { point: PointF, vx: Float, vy: Float ->
                        if (draggingState != 2) onFling(point.x, point.y, -vx, vy)
                        true
                    },
                    {
                        // Stops any running fling.
                        flingRunnable?.cancelFling()
                        true
                    },
                    {
                        draggingState = 2
                        kModel.eventX = it.x
                        kModel.eventY = it.y
                        view.notifySelectedChange()
                        true
                    },
                    {
                        // Toggles the crosshair: it is shown at the event point when both
                        // coordinates are negative, and hidden otherwise.
                        if (kModel.eventX < 0 && kModel.eventY < 0) {
                            kModel.eventX = it.x
                            kModel.eventY = it.y
                        } else {
                            kModel.eventX = -1f
                            kModel.eventY = -1f
                        }
                        view.notifySelectedChange()
                        true
                    }
                ))
    }

    /**
     * 拖动
     */
    private fun onDrag(dx: Float, dy: Float) {
        if (hasScaled) return
        // Example with data.size 200, count 50, cellWS 10, giving an upper bound of 1500: offset
        // 1490 plus dx 20 becomes 1500, and offset 5 plus dx -10 becomes 0.
        kModel.offset = min((kModel.data.size - kModel.count) * kModel.cellWS, max(0F, kModel.offset + dx))
        view.notifyCameraChange()
    }

    /**
     * 快速滑动
     */
    private fun onFling(x: Float, y: Float, vx: Float, vy: Float) {
        if (hasScaled) return
        flingRunnable = FlingRunnable(view.context)
        // The width passed in leaves out the y-axis area.
        flingRunnable!!.fling(view.width - kModel.yAxisSize, vx.toInt())
        view.post(flingRunnable!!)
    }

    /**
     * 缩放
     */
    private fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        // Example: count 60 with scaleFactor 2 gives 30, so fewer candles are shown; the result is
        // clamped to [minCount, maxCount].
        var tempCount = kModel.count / scaleFactor
        tempCount = min(kModel.maxCount, max(kModel.minCount, tempCount))
        val contrastWS = kModel.count / tempCount
        // Distance from the focus point to the right edge of the view.
        val delta = view.width.toFloat() - focusX
        kModel.count = tempCount
        val dx = delta * (1 - contrastWS)
        // Example: offset 100, ratio 60/30 = 2, delta 200 gives 100·2 + 200·(2−1) = 400.
        kModel.offset = kModel.offset * contrastWS - dx
        // Runs before the clamp below, so the clamp reads cellWS after the model has taken the new
        // count.
        kModel.onSizeChange(view.width.toFloat(), view.height.toFloat())
        kModel.offset = min((kModel.data.size - kModel.count) * kModel.cellWS, max(0F, kModel.offset))
        view.notifyCameraChange()
    }

    fun cancelFling() = flingRunnable?.cancelFling()

    inner class FlingRunnable(context: Context) : Runnable {
        private val scroller: OverScroller = OverScroller(context)

        internal fun cancelFling() {
            scroller.forceFinished(true)
        }

        // Example: 200 candles with cellWS 10 give distance 2000; with viewWidth 800 the fling
        // range is [0, 1200]. If everything fits, minX equals maxX, no fling starts, and run finds
        // the scroller already finished.
        internal fun fling(viewWidth: Int, velocityX: Int) {
            val distance = kModel.data.size * kModel.cellWS
            val startX = kModel.offset.roundToInt()
            val startY = 0
            val minX: Int
            val maxX: Int
            val minY = 0
            val maxY = Int.MAX_VALUE
            if (viewWidth < distance) {
                minX = 0
                maxX = (distance - viewWidth).roundToInt()
            } else {
                maxX = startX
                minX = startX
            }
            if (minX != maxX) {
                // velocityX already came in negated, so negating it again restores the gesture's
                // sign; the vertical velocity is 0.
                scroller.fling(startX, startY, -velocityX, 0, minX, maxX, minY, maxY, 0, 0)
            }
        }

        // On each animation frame it clamps currX the same way onDrag does and reposts itself
        // until the scroller finishes or is force-finished.
        override fun run() {
            if (!scroller.isFinished) {
                if (scroller.computeScrollOffset()) {
                    kModel.offset = min((kModel.data.size - kModel.count) * kModel.cellWS, max(0, scroller.currX).toFloat())
                    view.notifyCameraChange()
                    view.postOnAnimation(this)
                }
            }
        }
    }

}
