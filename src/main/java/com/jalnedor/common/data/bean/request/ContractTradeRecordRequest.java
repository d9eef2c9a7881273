/*
 * Asks for one page of trade records for an order number.
 */
package com.jalnedor.common.data.bean.request;

public class ContractTradeRecordRequest {

    /**
     * orderNo :
     * pageNumber : 1
     * pageSize : 20
     */

    public String orderNo = "";
    public int pageNumber = 1;
    public int pageSize = 20;

    public ContractTradeRecordRequest() {

    }

    /**
     * Takes the values as given with no range check, so a page number below one or a zero size
     * passes through.
     */
    public ContractTradeRecordRequest(String orderNo, int pageNumber, int pageSize) {
        this.orderNo = orderNo;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

}
