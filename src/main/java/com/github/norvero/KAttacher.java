/*
 * Turns touches on the chart view into changes to the shared model. Drag and fling move the scroll
 * offset, a pinch changes how many cells show, a tap toggles a crosshair and a long press drags
 * it. When the model allows, taps and moves also edit line tools. onTouch handles line tools and
 * the crosshair itself, then passes the remaining events to the gesture detector, which calls back
 * into onDrag, onFling and onScale. Each path writes offset, count or eventX/eventY into the model
 * and asks the view to redraw.
 */
package com.github.norvero;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.github.norvero.linetool.LineTool;

class KAttacher implements View.OnTouchListener, OnGestureListener {
    /**
     * Replaced on every fling and kept so the next ACTION_DOWN can stop it.
     */
    private FlingRunnable mCurrentFlingRunnable;
    /**
     * Stays null in edit mode, because the constructor only builds it outside the layout editor.
     */
    private CustomGestureDetector mScaleDragDetector;
    private KModel mModel;
    private KLine mView;
    /**
     * Set when a second finger goes down and cleared on the next ACTION_DOWN, so drags and flings
     * are ignored for the rest of a pinch gesture.
     */
    private boolean hasScaled;
    public LineTool lineTool;
    /**
     * True once a press outlasts touchTimeout without dragging, so later moves drag the crosshair
     * instead of scrolling.
     */
    public boolean isDraggingIndex;

    @SuppressLint("ClickableViewAccessibility")
    public KAttacher(KLine view, KModel model) {
        mView = view;
        mModel = model;
        view.setOnTouchListener(this);
        if (!view.isInEditMode()) {
            mScaleDragDetector = new CustomGestureDetector(view.getContext(), this);
        }
    }

    @Override
    public void onDrag(float dx, float dy) {
        mModel.notifyInterceptTouchChange(true);
        mView.getParent().requestDisallowInterceptTouchEvent(true);
        if (hasScaled) {
            return;
        }
        // Clamps offset to [0, (size - count) * cellWS]; with 100 items, 40 visible and cellWS 10,
        // offset stays within 0 to 600.
        mModel.offset = Math.min(
                (mModel.data.size() - mModel.count) * mModel.cellWS,
                Math.max(0, mModel.offset + dx));
        mView.notifyCameraChange();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        mModel.notifyInterceptTouchChange(false);
        if (hasScaled) {
            return;
        }
        mCurrentFlingRunnable = new FlingRunnable(mView.getContext());
        // The visible width given to the scroller is the view width minus the y axis.
        mCurrentFlingRunnable.fling(mView.getWidth() - mModel.yAxisSize, (int) velocityX);
        mView.post(mCurrentFlingRunnable);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        mModel.notifyInterceptTouchChange(true);
        // Dividing by the factor means spreading fingers (factor above 1) shows fewer cells,
        // clamped to [minCount, maxCount].
        float count = Math.min(mModel.maxCount, Math.max(mModel.minCount, mModel.count / scaleFactor));
        // Uses the ratio after clamping, so at a limit scale is 1 and the offset keeps its value.
        float scale = mModel.count / count;
        mModel.count = count;
        // Keeps the point under the fingers fixed: with count 60, factor 1.5, width 1000, focusX
        // 400 and offset 200, count becomes 40, scale 1.5, mid = 600 * -0.5 = -300, and offset
        // becomes 200 * 1.5 + 300 = 600.
        float mid = (mView.getWidth() - focusX) * (1 - scale);
        mModel.offset = mModel.offset * scale - mid;
        // Runs after count changes and before the clamp below, which reads cellWS.
        mModel.onSizeChange(mView.getWidth(), mView.getHeight());
        mModel.offset = Math.min(
                (mModel.data.size() - mModel.count) * mModel.cellWS,
                Math.max(0, mModel.offset));
        mView.notifyCameraChange();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        // Masking drops the pointer index bits so multi-touch actions match these cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (mCurrentFlingRunnable != null) {
                    mCurrentFlingRunnable.cancelFling();
                }
                isDraggingIndex = false;
                hasScaled = false;
                mModel.inTouch = true;
                mModel.notifyInterceptTouchChange(false);
                // A touch on the current line tool claims the event and returns before the
                // detector sees it, so the chart does not scroll.
                if (mModel.lineToolEditable && lineTool != null
                        && mView.getMainGroup() != null
                        && lineTool.isTouchOn(mView.getMainGroup(),
                        event.getX(), event.getY(), true)) {
                    mModel.notifyInterceptTouchChange(true);
                    mView.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                hasScaled = true;
                mModel.notifyInterceptTouchChange(true);
                mView.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                mModel.inTouch = false;
                mModel.notifyInterceptTouchChange(false);
                if (mModel.lineToolEditable && !mScaleDragDetector.isDragging()) {
                    // State -1 adds the tool at the tap point; states above 1 finish an edit;
                    // otherwise the tool under the finger is selected (state 1) and the previous
                    // one reset to state 0.
                    if (lineTool != null && lineTool.getState() == -1
                            && !mScaleDragDetector.isDragging() && !isDraggingIndex) {
                        mView.lineTools.addLineTool(lineTool, mView.getMainGroup(),
                                event.getX(), event.getY());
                        mView.invalidate();
                        if (mView.mOnLineToolSelectedListener != null) {
                            mView.mOnLineToolSelectedListener.accept(lineTool);
                        }
                    } else if (lineTool != null && lineTool.getState() > 1) {
                        lineTool.onEvenUp(mView.getMainGroup());
                        if (mView.mOnLineToolSelectedListener != null) {
                            mView.mOnLineToolSelectedListener.accept(lineTool);
                        }
                    } else {
                        LineTool selectedLineTool = mView.lineTools.getLineToolOnTouch(
                                mView.getMainGroup(), event.getX(), event.getY());
                        if (lineTool != null && lineTool != selectedLineTool) {
                            lineTool.setState(0);
                        }
                        lineTool = selectedLineTool;
                        if (mView.mOnLineToolSelectedListener != null) {
                            mView.mOnLineToolSelectedListener.accept(selectedLineTool);
                        }
                        if (lineTool != null) {
                            lineTool.setState(1);
                        }
                    }
                    // Any tap in editing mode hides the crosshair instead of toggling it.
                    mModel.eventX = -1;
                    mModel.eventY = -1;
                    mView.notifyCameraChange();
                    return true;
                } else if (!mModel.data.isEmpty() && !mScaleDragDetector.isDragging() && !isDraggingIndex) {
                    // 单击切换十字线的显示与隐藏
                    if (mModel.eventX < 0 && mModel.eventY < 0) {
                        // Negative coordinates mean the crosshair is hidden, so one tap shows it
                        // at the touch point and the next hides it.
                        mModel.eventX = event.getX();
                        mModel.eventY = event.getY();
                    } else {
                        mModel.eventX = -1;
                        mModel.eventY = -1;
                    }
                    mView.notifyCameraChange();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Scrolling hides the crosshair.
                if (mScaleDragDetector.isDragging()) {
                    mModel.eventX = -1;
                    mModel.eventY = -1;
                }
                // A tool in a state above 1 follows the finger and the event skips the detector,
                // so the chart stays still.
                if (mModel.lineToolEditable && lineTool != null
                        && lineTool.getState() > 1) {
                    boolean touched = lineTool.move(mView.getMainGroup(), event.getX(), event.getY());
                    mView.invalidate();
                    if (touched) {
                        mModel.eventX = event.getX();
                        mModel.eventY = event.getY();
                        mView.notifySelectedChange();
                    }
                    mModel.notifyInterceptTouchChange(true);
                    mView.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                // 按住超过 touchTimeout 后进入十字线拖动
                if (!mScaleDragDetector.isDragging() && !isDraggingIndex
                        && event.getEventTime() - event.getDownTime() > mModel.touchTimeout) {
                    // The flag stays set until the next ACTION_DOWN.
                    isDraggingIndex = true;
                    mModel.notifyInterceptTouchChange(true);
                    mView.getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (!mModel.data.isEmpty() && isDraggingIndex) {
                    mModel.eventX = event.getX();
                    mModel.eventY = event.getY();
                    mView.notifySelectedChange();
                    return true;
                }
                break;
        }
        // With no data the detector never runs, so drag, fling and pinch do nothing.
        if (!mModel.data.isEmpty() && mScaleDragDetector != null) {
            consumed = mScaleDragDetector.onTouchEvent(event) || consumed;
        }
        return consumed;
    }

    /**
     * 惯性滑动，按帧更新偏移量
     */
    public class FlingRunnable implements Runnable {

        private final OverScroller mScroller;

        public FlingRunnable(Context context) {
            mScroller = new OverScroller(context);
        }

        public void cancelFling() {
            mScroller.abortAnimation();
        }

        public void fling(int viewWidth, int velocityX) {
            int startX = Math.round(mModel.offset);
            int minX, maxX;
            // With 100 items at cellWS 10 and a 600 px plot, the range is [0, 400].
            float width = mModel.data.size() * mModel.cellWS;
            if (viewWidth < width) {
                minX = 0;
                maxX = Math.round(width - viewWidth);
            } else {
                minX = maxX = startX;
            }

            // No fling starts at maxX or when the content fits; the unused scroller then reports
            // no offset, so run ends on its first frame.
            if (startX != maxX) {
                mScroller.fling(startX, 0, -velocityX, 0, minX, maxX, 0, Integer.MAX_VALUE, 0, 0);
            }
        }

        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                // Clamped like onDrag, using the count-based bound rather than the fling bound.
                mModel.offset = Math.min(
                        (mModel.data.size() - mModel.count) * mModel.cellWS,
                        Math.max(0, mScroller.getCurrX()));
                mView.notifyCameraChange();
                // Reposts each animation frame until the scroller finishes or cancelFling aborts
                // it.
                mView.postOnAnimation(this);
            }
        }
    }
}
