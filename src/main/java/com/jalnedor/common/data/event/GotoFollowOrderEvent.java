/*
 * Carries the tab index to open on the follow-order screen; the constructor does no range check.
 */
package com.jalnedor.common.data.event;

/**
 * 进入到跟单交易
 */
public class GotoFollowOrderEvent {
    public int tabIndex;

    public GotoFollowOrderEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }


}
