/*
 * Has no fields and does not say whether the network came up or went down, so receivers must check
 * the current state themselves.
 */
package com.jalnedor.common.data.event;

/**
 * 网络变化
 */
public class NetworkChangeEvent {
    public NetworkChangeEvent() {

    }
}
