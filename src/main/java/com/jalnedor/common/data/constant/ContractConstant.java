/*
 * Three separate code sets for contract trading: order types 0 to 2, margin modes 0 to 1, and bill
 * record types 0 to 6. Order type and margin mode both start at 0, so a bare int does not show
 * which set it comes from; the caller's context decides. The bill record codes repeat the first
 * seven values of AssetConstant.
 */
package com.jalnedor.common.data.constant;

public class ContractConstant {
    /**
     * 下单类型市价
     */
    public static final int ORDER_TYPE_MARKET = 0;
    /**
     * 下单类型limit
     */
    public static final int ORDER_TYPE_LIMIT = 1;
    /**
     * 下单类型计划委托
     */
    public static final int ORDER_TYPE_PLAN = 2;
    /**
     * 全仓
     */
    public static final int ACCOUNT_TYPE_FULL_POSITION = 0;
    /**
     * 逐仓
     */
    public static final int ACCOUNT_TYPE_ISOLATED_POSITION = 1;

    /**
     * 资金流水类型-资产资金 0
     */
    public static final int BILL_RECORD_TYPE_FUNDS = 0;

    /**
     * 资金流水类型- 合约账户 1
     */
    public static final int BILL_RECORD_TYPE_CONTRACT = 1;

    /**
     * 资金流水类型- 跟单账户 2
     */
    public static final int BILL_RECORD_TYPE_FOLLOW = 2;

    /**
     * 资金流水类型- 法币账户 3
     */
    public static final int BILL_RECORD_TYPE_C2C = 3;

    /**
     * 资金流水类型- 疯狂合约账户 4
     */
    public static final int BILL_RECORD_TYPE_CRAZY_CONTRACT = 4;

    /**
     * 资金流水类型- 模拟交易账户 5
     */
    public static final int BILL_RECORD_TYPE_SIMULATION = 5;

    /**
     * 资金流水类型- 全跟单账户 6
     */
    public static final int BILL_RECORD_TYPE_FULL_FOLLOW = 6;

}
