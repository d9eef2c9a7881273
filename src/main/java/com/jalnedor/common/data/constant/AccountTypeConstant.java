package com.jalnedor.common.data.constant;

/**
 * 账户类型
 */
public class AccountTypeConstant {

    /**
     * 全部(仅用于筛选)
     */
    public static final int ACCOUNT_ALL = 0;
    /**
     * 关注账户
     */
    public static final int ACCOUNT_FOLLOW = 1;
    /**
     * 疯狂合约账户
     */
    public static final int ACCOUNT_CRAZY_CONTRACT = 2;
    /**
     * 模拟账户
     */
    public static final int ACCOUNT_SIMULATION = 3;
    /**
     * 跟单账户(全跟)
     */
    public static final int ACCOUNT_FULL_FOLLOW_ORDER = 4;
    /**
     * C2C账户
     */
    public static final int ACCOUNT_C2C = 5;
    /**
     * 现货账户
     */
    public static final int ACCOUNT_SPOT_GOODS = 6;
    /**
     * 测试超级合约账户
     */
    public static final int ACCOUNT_TEST_SUPER_CONTRACT = 7;

}
