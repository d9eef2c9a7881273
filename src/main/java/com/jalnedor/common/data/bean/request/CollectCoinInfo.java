/*
 * Describes one collected coin entry with an id, symbols, type, a selection flag and a string sort
 * key.
 */
package com.jalnedor.common.data.bean.request;

public class CollectCoinInfo {

    /**
     * id : 2
     * symbolBaseIdentification : TUSD
     * symbol : TUSDBTC
     * type : NONE
     * tradeSortParam : 8
     */

    public String id;
    public String symbolBaseIdentification;
    public String symbol;
    public String type;
    public boolean isSelected;
    public String tradeSortParam;

    /**
     * Returns tradeSortParam as an int only when it is one to nine ASCII digits, else 0: "8" gives
     * 8, while "-3", "8.5", null or "1234567890" give 0. The nine-digit cap keeps parseInt below
     * Integer.MAX_VALUE, so it cannot throw.
     */
    public int getSortParam() {
        if (tradeSortParam != null && tradeSortParam.matches("[0-9]{1,9}")) {
            return Integer.parseInt(tradeSortParam);
        }
        return 0;
    }

    public CollectCoinInfo() {

    }

    public CollectCoinInfo(String type, String symbolBaseIdentification, String symbol, String tradeSortParam) {
        this.type = type;
        this.symbolBaseIdentification = symbolBaseIdentification;
        this.symbol = symbol;
        this.tradeSortParam = tradeSortParam;
    }

}
