/*
 * Integer indexes for the tabs of the asset screen. They are declared out of numeric order, with 4
 * before 2 and 3, but the values 0 to 7 are distinct and contiguous.
 */
package com.jalnedor.common.data.constant;

public class AssetTabConstant {
    /**
     * 资产总览
     */
    public static final int ASSET_TAB_TOTAL_VIEW = 0;

    /**
     * 资金账户
     */
    public static final int ASSET_TAB_FUNDS_ACCOUNT = 1;
    /**
     * 跟单账户
     */
    public static final int ASSET_TAB_FOLLOW_ORDER = 4;
    /**
     * 合约账户
     */
    public static final int ASSET_TAB_CONTRACT = 2;

    /**
     * 超级合约
     */
    public static final int ASSET_TAB_SUPER_CONTRACT = 3;

    public static final int ASSET_TAB_C2C_ACCOUNT = 5;

    public static final int ASSET_TAB_SPOT_GOODS = 6;

    /**
     * 资产首页
     */
    public static final int ASSET_HOME_VIEW = 7;
}
