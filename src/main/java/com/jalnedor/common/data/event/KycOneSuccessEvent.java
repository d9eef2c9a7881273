/*
 * Has no fields and carries no KYC details, only the fact of level-one success.
 */
package com.jalnedor.common.data.event;

/**
 * Kyc一级认证成功
 */
public class KycOneSuccessEvent {
    public KycOneSuccessEvent() {
    }
}
