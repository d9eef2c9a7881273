/*
 * One trade record row, with every field, amounts and prices included, held as a string.
 */
package com.jalnedor.common.data.bean.response;

public class ContractTradeRecordInfo {

    /**
     * amount :
     * baseSymbol :
     * createTime :
     * customerId :
     * depositAmount :
     * fee :
     * orderNo :
     * price :
     * remark :
     * symbol :
     */

    public String amount = "";
    /**
     * Each field starts as an empty string, so reading one gives null only if null is later
     * assigned.
     */
    public String baseSymbol = "";
    public String createTime = "";
    public String customerId = "";
    public String depositAmount = "";
    public String fee = "";
    public String orderNo = "";
    public String price = "";
    public String remark = "";
    public String symbol = "";

}
