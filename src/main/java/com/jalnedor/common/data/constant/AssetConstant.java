/*
 * Integer codes 0 through 8 tag which account a bill (funds flow) record belongs to. Values 0 to 6
 * equal ContractConstant's BILL_RECORD_TYPE_* codes one for one, and this class adds 7 and 8. The
 * numbering differs from AccountTypeConstant, where C2C is 5 but here it is 3, so the two sets
 * cannot be swapped.
 */
package com.jalnedor.common.data.constant;

public class AssetConstant {
    /**
     * 资金流水类型-资产资金 0
     */
    public static final int BILL_RECORD_TYPE_FUNDS = 0;

    /**
     * 资金流水类型-合约账户 1
     */
    public static final int BILL_RECORD_TYPE_CONTRACT = 1;

    /**
     * 资金流水类型-跟单账户 2
     */
    public static final int BILL_RECORD_TYPE_FOLLOW = 2;

    /**
     * 资金流水类型-法币账户 3
     */
    public static final int BILL_RECORD_TYPE_C2C = 3;

    /**
     * 资金流水类型-疯狂合约账户 4
     */
    public static final int BILL_RECORD_TYPE_CRAZY_CONTRACT = 4;

    /**
     * 资金流水类型-模拟交易账户 5
     */
    public static final int BILL_RECORD_TYPE_SIMULATION = 5;

    /**
     * 资金流水类型-全跟单账户 6
     */
    public static final int BILL_RECORD_TYPE_FULL_FOLLOW = 6;

    /**
     * 资金流水类型-币币账户 7
     */
    public static final int BILL_RECORD_TYPE_SPOT_GOODS = 7;
    /**
     * 资金流水类型-测试超级合约账户 8
     */
    public static final int BILL_RECORD_TYPE_TEST_SUPER_CONTRACT = 8;


}
