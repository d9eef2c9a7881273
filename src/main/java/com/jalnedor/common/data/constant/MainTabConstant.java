package com.jalnedor.common.data.constant;

/**
 * 底部Tab
 */
public class MainTabConstant {
    /**
     * 首页
     */
    public static final int MAIN_TAB_HOME_PAGE = 0;
    /**
     * 行情
     */
    public static final int MAIN_TAB_MARKET = 1;
    /**
     * 合约
     */
    public static final int MAIN_TAB_CONTRACT = 2;
    /**
     * 跟单
     */
    public static final int MAIN_TAB_FOLLOW_ORDER = 3;
    /**
     * 资产
     */
    public static final int MAIN_TAB_ASSET = 4;
}
