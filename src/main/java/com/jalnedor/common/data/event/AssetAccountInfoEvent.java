/*
 * Has no fields, so receivers learn only its type and must fetch any account data themselves.
 */
package com.jalnedor.common.data.event;

/**
 * 通知资产帐户信息更新
 */
public class AssetAccountInfoEvent {
    public AssetAccountInfoEvent() {
    }
}
