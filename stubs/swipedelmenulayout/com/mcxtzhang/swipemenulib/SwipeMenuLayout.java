// Stand-in for SwipeDelMenuLayout 1.3 (com.github.mcxtzhang:SwipeDelMenuLayout:V1.3.0), not served here; written
// from the app's calls. A row whose first child is the content and whose other children are menu buttons laid
// out to its right: swiping left reveals them, a swipe back or a tap on the content hides them; opening one row
// closes the row opened before.
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {
    private static SwipeMenuLayout mViewCache;
    private final int mScaleTouchSlop;
    private int mRightMenuWidths;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to the superclass: SwipeDelMenuLayout reads swipeEnable, ios and leftSwipe
     * from them, but this stub always allows the swipe and always puts the menus on the right,
     * opened by a swipe to the left.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        mRightMenuWidths = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            measureChildWithMargins(menu, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menuHeightSpec, 0);
            mRightMenuWidths += menu.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 0) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
                left = child.getRight() + lp.rightMargin;
            } else {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                if (mViewCache != null && mViewCache != this) mViewCache.smoothClose();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getRawX() - mDownX), dy = Math.abs(ev.getRawY() - mDownY);
                if (dx > mScaleTouchSlop && dx > dy) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // a tap on the content of an open row closes it instead of clicking
                if (getScrollX() > 0 && ev.getX() + getScrollX() < getWidth() - getPaddingRight()) {
                    smoothClose();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getRawX();
                mDownY = ev.getRawY();
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getRawX() - mDownX) > mScaleTouchSlop) {
                    mDragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    int x = (int) (getScrollX() + mLastX - ev.getRawX());
                    scrollTo(Math.max(0, Math.min(x, mRightMenuWidths)), 0);
                    mLastX = ev.getRawX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Only the distance dragged decides here (past 30% of the menus' width expands
                    // the row). The library also expands or closes on a fast fling, which it
                    // measures with a VelocityTracker; this stub tracks no velocity.
                    if (getScrollX() > mRightMenuWidths * 0.3f) smoothExpand();
                    else smoothClose();
                    mDragging = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void smoothExpand() {
        mViewCache = this;
        animateTo(mRightMenuWidths);
    }

    public void smoothClose() {
        if (mViewCache == this) mViewCache = null;
        animateTo(0);
    }

    /** Closes at once, without animation. */
    public void quickClose() {
        if (mViewCache == this) mViewCache = null;
        if (mAnimator != null) mAnimator.cancel();
        scrollTo(0, 0);
    }

    private void animateTo(int x) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mViewCache == this) mViewCache = null;
        super.onDetachedFromWindow();
    }
}
