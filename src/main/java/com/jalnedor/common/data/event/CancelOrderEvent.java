/*
 * Has no fields and names no order, so a receiver cannot tell from the event which order was
 * cancelled.
 */
package com.jalnedor.common.data.event;

/**
 * 取消订单
 */
public class CancelOrderEvent {
    public CancelOrderEvent() {
    }
}
