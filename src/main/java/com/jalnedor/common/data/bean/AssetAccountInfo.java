/*
 * Holds one account's display totals as strings, a hide flag and an integer account type, all set
 * together by the single constructor.
 */
package com.jalnedor.common.data.bean;

public class AssetAccountInfo {

    public String cnyPrice;//CNY折合
    public String totalAmount;//总资产
    public boolean isHide = false;
    public int accountType;

    public AssetAccountInfo(String cnyPrice, String totalAmount, boolean isHide, int accountType) {
        this.cnyPrice = cnyPrice;
        this.totalAmount = totalAmount;
        this.isHide = isHide;
        this.accountType = accountType;
    }
}
