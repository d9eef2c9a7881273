/*
 * Carries one coin name in a public field; the constructor does not check it for null or empty.
 */
package com.jalnedor.common.data.event;

public class ContractCoinListEvent {
    public String coinName;

    public ContractCoinListEvent(String coinName) {
        this.coinName = coinName;
    }
}
