/*
 * Holds an OTC sub-account's available, frozen and total amounts as strings, with getters and
 * setters that read and write the public fields directly.
 */
package com.jalnedor.common.data.bean.response;

import java.io.Serializable;

public class AssetOtcSubAccountInfo implements Serializable {

    public String availableAmount;
    public String frozenAmount;
    public String totalAmount;

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * No checks: any string, including null or empty, is stored as given.
     */
    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
