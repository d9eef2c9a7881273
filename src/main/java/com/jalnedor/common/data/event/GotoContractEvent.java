/*
 * Carries the tab index to open on the contract screen; the constructor does no range check.
 */
package com.jalnedor.common.data.event;

/**
 * 进入到 合约界面
 */
public class GotoContractEvent {
    public int tabIndex;

    public GotoContractEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
