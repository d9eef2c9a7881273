/*
 * Carries the same five string values as AssetCfdSubAccountInfo plus an init flag, for the crazy
 * CFD sub-account, with a plain accessor pair for each field.
 */
package com.jalnedor.common.data.bean.response;

import java.io.Serializable;

public class AssetCrazyCfdSubAccountInfo implements Serializable {

    /**
     * availableAmount : 0
     * frozenAmount : 0
     * profitAndLoss : 0
     * risk : 0
     * totalAmount : 0
     */

    public String availableAmount;
    public String frozenAmount;
    public String profitAndLoss;
    public String risk;
    public String totalAmount;
    /**
     * Defaults to false until set or assigned.
     */
    public boolean hasInit;

    /**
     * Returns the raw string, null when unset, with no conversion.
     */
    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public String getProfitAndLoss() {
        return profitAndLoss;
    }

    public String getRisk() {
        return risk;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Boolean getter for hasInit, using the is-prefix form.
     */
    public boolean isHasInit() {
        return hasInit;
    }

    /**
     * Setters store values unchecked, nulls included.
     */
    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public void setHasInit(boolean hasInit) {
        this.hasInit = hasInit;
    }

    public void setProfitAndLoss(String profitAndLoss) {
        this.profitAndLoss = profitAndLoss;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
