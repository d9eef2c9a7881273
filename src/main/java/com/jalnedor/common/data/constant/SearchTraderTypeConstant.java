/*
 * String codes for trader search sort types. They do not follow declaration order and skip "3":
 * earnings amount is "5" while cumulative followers is "4". Match on the constant, not on its
 * position.
 */
package com.jalnedor.common.data.constant;

public class SearchTraderTypeConstant {

    /**
     * 收益率
     */
    public static final String SEARCH_TRADER_TYPE_EARNING_RATE = "1";
    /**
     * 胜率(近14天)
     */
    public static final String SEARCH_TRADER_TYPE_14_DAY_WIN_RATE = "2";
    /**
     * 收益额(近14天)
     */
    public static final String SEARCH_TRADER_TYPE_14_DAY_RECEIVE_RATE = "5";
    /**
     * 订单累计跟随次数
     */
    public static final String SEARCH_TRADER_TYPE_ORDER_CUMULATIVE_FOLLOWERS = "4";
    /**
     * 综合排行
     */
    public static final String SEARCH_TRADER_TYPE_COMPOSITE_RANKING = "6";
}
