/*
 * Has no fields and carries no amount or coin, only its type.
 */
package com.jalnedor.common.data.event;

/**
 * 转币到疯狂合约
 */
public class TransAssetToCrazyEvent {
    public TransAssetToCrazyEvent() {
    }
}
