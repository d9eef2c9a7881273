/*
 * Adapts raw view touches into callbacks set by one setListener call. Each event goes first to the
 * onTouch callback, then to the scale detector, and to the gesture detector only while no pinch is
 * running. The detectors' listeners read whichever lambdas are stored when they fire, so replacing
 * them later takes effect at once. Returning true from onTouch keeps the view receiving the whole
 * gesture.
 */
package com.github.norvero

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Touch listener for KAttacher2: hands every event to [onTouch] first, then to a GestureDetector and a
 * ScaleGestureDetector, and reports long press, scroll (distances as GestureDetector gives them), pinch
 * scale around its focus, fling velocities, down, double tap and confirmed single tap.
 */
class Gesturer(context: Context) : View.OnTouchListener {
    /**
     * Each callback starts as a no-op, so events arriving before setListener do nothing.
     */
    private var onTouch: (MotionEvent) -> Unit = {}
    private var onLongPress: (MotionEvent) -> Unit = {}
    private var onScroll: (MotionEvent, Float, Float) -> Unit = { _, _, _ -> }
    private var onScale: (Float, PointF) -> Unit = { _, _ -> }
    private var onFling: (PointF, Float, Float) -> Boolean = { _, _, _ -> false }
    private var onDown: (MotionEvent) -> Boolean = { false }
    private var onDoubleTap: (MotionEvent) -> Boolean = { false }
    private var onSingleTap: (MotionEvent) -> Boolean = { false }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = onDown.invoke(e)
        override fun onLongPress(e: MotionEvent) = onLongPress.invoke(e)
        // Always consumes the scroll, whatever the callback does; e1 is dropped, so the callback
        // sees only the current event.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            onScroll.invoke(e2, distanceX, distanceY)
            return true
        }
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean =
            onFling.invoke(PointF(e2.x, e2.y), velocityX, velocityY)
        override fun onDoubleTap(e: MotionEvent): Boolean = onDoubleTap.invoke(e)
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = onSingleTap.invoke(e)
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor is relative to the previous scale event, for example 1.05 for a 5% spread
            // since the last call.
            onScale.invoke(detector.scaleFactor, PointF(detector.focusX, detector.focusY))
            return true
        }
    })

    /**
     * Replaces all eight callbacks at once and returns this, so it can be chained straight into
     * setOnTouchListener.
     */
    fun setListener(
        onTouch: (MotionEvent) -> Unit,
        onLongPress: (MotionEvent) -> Unit,
        onScroll: (MotionEvent, Float, Float) -> Unit,
        onScale: (Float, PointF) -> Unit,
        onFling: (PointF, Float, Float) -> Boolean,
        onDown: (MotionEvent) -> Boolean,
        onDoubleTap: (MotionEvent) -> Boolean,
        onSingleTap: (MotionEvent) -> Boolean,
    ): Gesturer {
        this.onTouch = onTouch
        this.onLongPress = onLongPress
        this.onScroll = onScroll
        this.onScale = onScale
        this.onFling = onFling
        this.onDown = onDown
        this.onDoubleTap = onDoubleTap
        this.onSingleTap = onSingleTap
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Runs before the detectors, so it sees every event, pinch or not.
        onTouch.invoke(event)
        scaleDetector.onTouchEvent(event)
        // A pinch must not also scroll or fling the chart.
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        return true
    }
}
