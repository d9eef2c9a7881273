/*
 * Describes one fixed order with string ids, double money values and an int leverage.
 */
package com.jalnedor.common.data.bean.response;

public class FixedOrderInfo {

    /**
     * customerId :
     * orderNo :
     * depositAmount : 0
     * positionPrice : 0
     * amount : 0
     * leveraged : 0
     * fee : 0
     */

    public String customerId = "";
    public String orderNo = "";
    public double depositAmount = 0;
    public double positionPrice = 0;
    public double amount = 0;
    /**
     * Has no initializer and so starts at 0, like the explicit zeros around it.
     */
    public int leveraged;
    public double fee = 0;
}
