/*
 * Carries a single flag: true means USDT units, false means contracts (张).
 */
package com.jalnedor.common.data.event;

/**
 * u或张
 */
public class ContractOrderUnitEvent {
    public boolean isUnitUsdt = false;

    public ContractOrderUnitEvent(boolean isUnitUsdt) {
        this.isUnitUsdt = isUnitUsdt;
    }
}
