/*
 * Holds the single symbol string for opening a crazy contract.
 */
package com.jalnedor.common.data.bean.request;

public class OpenCrazyContractRequest {

    public String symbol;

    public OpenCrazyContractRequest(String symbol) {
        this.symbol = symbol;
    }
}
