package com.jalnedor.common.data.constant;

/**
 * kyc等级
 */
public class KycLevelConstant {
    /**
     * 未认证
     */
    public static final String KYC_LEVEL_0 = "KYC.0";

    /**
     * 等级1
     */
    public static final String KYC_LEVEL_1 = "KYC.1";
    /**
     * 等级2
     */
    public static final String KYC_LEVEL_2 = "KYC.2";

    /**
     * 等级3
     */
    public static final String KYC_LEVEL_3 = "KYC.3";
}
