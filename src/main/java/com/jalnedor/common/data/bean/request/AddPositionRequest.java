/*
 * Carries the values for adding to a position: two double amounts and string symbol, buy type and
 * order number.
 */
package com.jalnedor.common.data.bean.request;

public class AddPositionRequest {

    /**
     * amount : 0
     * baseSymbol :
     * buyAmount : 0
     * cfdBuyType :
     * orderNo :
     */

    public double amount = 0;
    public String baseSymbol = "";
    public double buyAmount = 0;
    public String cfdBuyType = "";
    public String orderNo = "";

    /**
     * The no-argument form keeps the field defaults, zeros and empty strings, so no field starts
     * null.
     */
    public AddPositionRequest() {

    }

    /**
     * Stores every argument as given with no checks, so null strings or negative amounts pass
     * through.
     */
    public AddPositionRequest(double amount, String baseSymbol, double buyAmount, String cfdBuyType, String orderNo) {
        this.amount = amount;
        this.baseSymbol = baseSymbol;
        this.buyAmount = buyAmount;
        this.cfdBuyType = cfdBuyType;
        this.orderNo = orderNo;
    }

}
