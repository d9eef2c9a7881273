/*
 * A ViewPager whose swipe paging is off by default. While isScroll is false it neither intercepts
 * nor handles touches, and setScrollAble(true) brings back the normal ViewPager touch handling.
 */
package com.jalnedor.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    private boolean isScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);//这个是默认的行为
        } else {
            // Not intercepting leaves the gesture to the child pages.
            return false;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);//这个是默认的行为
        } else {
            // Returning false means the pager does not consume the touch, so a drag never changes
            // the page.
            return false;
        }


    }

    public void setScrollAble(boolean isScroll) {
        this.isScroll = isScroll;
    }
}
