/*
 * Feeds each touch event to a ScaleGestureDetector and then to its own state machine, which tracks
 * the first pointer's position, a drag flag and a VelocityTracker. A DOWN resets that state, and
 * MOVEs either wait out the touch slop or report drag deltas. An UP after a drag may report a
 * fling, and both CANCEL and UP free the tracker. Pinches go straight from the scale detector's
 * callback to the listener, and drag deltas are held back while a pinch is in progress. The owner
 * must pass every event of the stream, starting with DOWN, for positions and velocity to be right.
 */
package com.github.norvero;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Turns the touch stream of a chart into drags (past the touch slop), pinch scales and flings, and
 * reports them to an {@link OnGestureListener}; used by KAttacher.
 */
class CustomGestureDetector {
    private final OnGestureListener mListener;
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Device-scaled distance in pixels a finger must move before a drag starts.
     */
    private final float mTouchSlop;
    /**
     * Lowest speed, in pixels per second on either axis, that counts as a fling.
     */
    private final float mMinimumVelocity;
    /**
     * Exists only between DOWN and UP or CANCEL and is null otherwise, hence the null checks
     * before use.
     */
    private VelocityTracker mVelocityTracker;
    private boolean mIsDragging;
    private float mLastTouchX;
    private float mLastTouchY;

    CustomGestureDetector(Context context, OnGestureListener listener) {
        mListener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // Rejects broken factors; returning false makes the scale detector keep its
                // previous span, so the next good factor covers the skipped motion.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) return false;
                mListener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public boolean isScaling() {
        return mScaleDetector.isInProgress();
    }

    public boolean isDragging() {
        return mIsDragging;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        mScaleDetector.onTouchEvent(ev);
        // ev.getX and ev.getY read the first pointer only, so drag deltas follow that finger.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(ev);
                mLastTouchX = ev.getX();
                mLastTouchY = ev.getY();
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float x = ev.getX();
                float y = ev.getY();
                float dx = x - mLastTouchX;
                float dy = y - mLastTouchY;
                if (!mIsDragging) {
                    // The first move past the slop starts the drag; it is not reported itself.
                    mIsDragging = Math.sqrt(dx * dx + dy * dy) >= mTouchSlop;
                    // Re-anchors at the crossing point so later deltas are measured from there;
                    // with a slop of 8, a move of (6, 8) has length 10 and starts the drag without
                    // reporting a delta.
                    if (mIsDragging) {
                        mLastTouchX = x;
                        mLastTouchY = y;
                    }
                } else if (!mScaleDetector.isInProgress()) {
                    mListener.onDrag(dx, dy);
                    mLastTouchX = x;
                    mLastTouchY = y;
                }
                if (mVelocityTracker != null) mVelocityTracker.addMovement(ev);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                recycle();
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_UP:
                if (mIsDragging && mVelocityTracker != null) {
                    mLastTouchX = ev.getX();
                    mLastTouchY = ev.getY();
                    mVelocityTracker.addMovement(ev);
                    // Units of 1000 give velocities in pixels per second.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float vX = mVelocityTracker.getXVelocity();
                    float vY = mVelocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= mMinimumVelocity) {
                        // Velocities are negated before reporting, so a leftward swipe arrives as
                        // a positive X value.
                        mListener.onFling(mLastTouchX, mLastTouchY, -vX, -vY);
                    }
                }
                recycle();
                break;
        }
        return true;
    }

    private void recycle() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
