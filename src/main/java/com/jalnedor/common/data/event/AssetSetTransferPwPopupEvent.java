/*
 * Has no fields, so every instance is equivalent and only the type carries meaning.
 */
package com.jalnedor.common.data.event;

/**
 * 弹出设置资金密码弹窗
 */
public class AssetSetTransferPwPopupEvent {
    public AssetSetTransferPwPopupEvent() {
    }
}
