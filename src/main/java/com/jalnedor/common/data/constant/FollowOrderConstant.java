/*
 * Holds a single int limit, inlined at compile time into every class that reads it.
 */
package com.jalnedor.common.data.constant;

public class FollowOrderConstant {
    /**
     * 引导划转弹窗的弹出次数上限
     */
    public static final int GUIDE_TRANSFER_POPUP_COUNT_LIMIT=3;
}
