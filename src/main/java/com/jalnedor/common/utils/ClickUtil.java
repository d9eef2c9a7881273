/*
 * Throttles repeated taps by comparing the current time with the last accepted tap, and stores the
 * new time only when the tap is let through. There are three separate windows: a global 600 ms
 * one, a 1000 ms one kept per view id, and one whose length the caller passes in.
 */
package com.jalnedor.common.utils;

import android.util.LruCache;

import androidx.annotation.IdRes;

public class ClickUtil {
    /**
     * 全局的最小点击时间
     */
    private static final int MIN_CLICK_DELAY_TIME = 600;
    private static final int MIN_CLICK_DELAY_TIME_FOR_VIEW = 1000;
    private static long lastClickTime;
    private static long lastClickTime2;

    //view id 为key
    private static final LruCache<Integer, Long> sLastClickTimeMap = new LruCache<>(30);

    /**
     * 全局最小点击时间
     */
    public static boolean clickAble() {
        boolean able = false;
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curTime;
            able = true;
        }
        return able;
    }

    public static boolean isViewClickAble(@IdRes int resId) {
        boolean able = false;

        long curTime = System.currentTimeMillis();
        Long lastClickTime = sLastClickTimeMap.get(resId);

        // A missing entry is read as time 0, so the first tap on an id always passes.
        if (curTime - (lastClickTime == null ? 0L : lastClickTime) >= MIN_CLICK_DELAY_TIME_FOR_VIEW) {
            sLastClickTimeMap.put(resId, curTime);
            able = true;
        }

        return able;
    }

    public static boolean clickAble(int delayTime) {
        boolean able = false;

        long curTime = System.currentTimeMillis();
        // Every caller of this overload shares lastClickTime2, whatever delay it passes.
        if (curTime - lastClickTime2 >= delayTime) {
            lastClickTime2 = curTime;
            able = true;
        }
        return able;
    }

}
