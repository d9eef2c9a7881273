/*
 * Holds one string constant, inlined at compile time into every class that reads it.
 */
package com.jalnedor.common.data.constant;

public class KycInfoKeyConstant {
    /**
     * KYC证件号用的密钥
     */
    public static final String ID_NO_KEY = "YOUR_16_CHAR_KEY";
}
