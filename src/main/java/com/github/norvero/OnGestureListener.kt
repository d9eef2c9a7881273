/*
 * Callbacks for drag deltas, scale factor with focus, and fling velocities.
 */
package com.github.norvero

interface OnGestureListener {
    fun onDrag(dx: Float, dy: Float)
    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float)
    fun onFling(x: Float, y: Float, vx: Float, vy: Float)
}
