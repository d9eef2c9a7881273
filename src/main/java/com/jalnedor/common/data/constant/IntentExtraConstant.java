/*
 * String keys for extras passed between screens. Each value is the lower-case form of its
 * constant's name, and sender and receiver must use the same key.
 */
package com.jalnedor.common.data.constant;

public class IntentExtraConstant {
    /**
     * 交易员ID
     */
    public static final String INTENT_EXTRA_KEY_TRADER_ID = "intent_extra_key_trader_id";
    /**
     * 交易员信息
     */
    public static final String INTENT_EXTRA_KEY_TRADER_INFO = "intent_extra_key_trader_info";
    /**
     * 订单号参数
     */
    public static final String INTENT_EXTRA_KEY_ORDER_NUM = "intent_extra_key_order_num";
}
