package com.jalnedor.common.data.constant;

/**
 * 划转类型
 */
public class TransferTypeConstant {
    /**
     * 全跟单主账户的转账类型是 TRADE_ACCOUNT
     */
    public static final String TRANSFER_TYPE_FULL_FOLLOW_MAIN_ACCOUNT="TRADE_ACCOUNT";

    /**
     * 全跟单子账户的转账类型是 RELATION_ACCOUNT
     */
    public static final String TRANSFER_TYPE_FULL_FOLLOW_SUB_ACCOUNT="RELATION_ACCOUNT";
    /**
     * 全跟单返佣账户的转账类型是 REBATE_ACCOUNT
     */
    public static final String TRANSFER_TYPE_FULL_FOLLOW_REBATE_ACCOUNT="REBATE_ACCOUNT";


}
