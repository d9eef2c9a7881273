/*
 * Aggregates one asset snapshot: a holder per account kind (CFD, spot, fixed CFD, crazy CFD, basic
 * sub-account, OTC and full-follow CFD) plus overall total, CNY price and C2C status strings.
 * Callers reach each part through its public field or a getter and setter pair; nothing here
 * combines or sums the parts. Every account field is null until assigned, so readers must check
 * before dereferencing. Serializable holds because each referenced account type is Serializable as
 * well.
 */
package com.jalnedor.common.data.bean.response;

import java.io.Serializable;

public class AssetsInfo implements Serializable {


    /**
     * cfdSubAccountInfoVO : {"availableAmount":0,"frozenAmount":0,"profitAndLoss":0,"totalAmount":0}
     * totalAsserts : 0
     * cnyPrice : 0
     * subAccountInfoVO : {"availableAmount":0,"frozenAmount":0,"totalAmount":0}
     */

    public AssetCfdSubAccountInfo cfdSubAccountInfoVO;
    /**
     * Unlike the other account fields, this one has no getter or setter here and is read through
     * the field itself.
     */
    public AssetsSpotAllAccountInfo spotAllAccountInfoVO;//币币交易全仓账户
    public AssetCfdFixedSubAccountInfo cfdFixedSubAccountInfoVO;//CFD交易子账户/Cfd定仓
    public AssetCrazyCfdSubAccountInfo crazyCfdSubAccountInfoVO;
    public AssetSubAccountInfo subAccountInfoVO;
    public AssetOtcSubAccountInfo otcSubAccountInfoVO;
    public AssetCfdFollowAllAccountInfo cfdFollowAllAccountInfoVO;
    /**
     * The name totalAsserts is used as it stands by both accessors; a rename must cover field,
     * getter and setter together.
     */
    public String totalAsserts;
    public String cnyPrice;
    /**
     * Kept as a raw string; this class does not interpret its values.
     */
    public String c2cStatus;

    /**
     * Accessors only read or replace references and copy nothing, so changes made through a
     * returned object show up in this snapshot.
     */
    public String getC2cStatus() {
        return c2cStatus;
    }

    public AssetCfdFixedSubAccountInfo getCfdFixedSubAccountInfoVO() {
        return cfdFixedSubAccountInfoVO;
    }

    public AssetCfdFollowAllAccountInfo getCfdFollowAllAccountInfoVO() {
        return cfdFollowAllAccountInfoVO;
    }

    public AssetCfdSubAccountInfo getCfdSubAccountInfoVO() {
        return cfdSubAccountInfoVO;
    }

    public String getCnyPrice() {
        return cnyPrice;
    }

    public AssetCrazyCfdSubAccountInfo getCrazyCfdSubAccountInfoVO() {
        return crazyCfdSubAccountInfoVO;
    }

    public AssetOtcSubAccountInfo getOtcSubAccountInfoVO() {
        return otcSubAccountInfoVO;
    }

    public AssetSubAccountInfo getSubAccountInfoVO() {
        return subAccountInfoVO;
    }

    public String getTotalAsserts() {
        return totalAsserts;
    }

    public void setC2cStatus(String c2cStatus) {
        this.c2cStatus = c2cStatus;
    }

    /**
     * Setters accept null, which clears that account section.
     */
    public void setCfdFixedSubAccountInfoVO(AssetCfdFixedSubAccountInfo cfdFixedSubAccountInfoVO) {
        this.cfdFixedSubAccountInfoVO = cfdFixedSubAccountInfoVO;
    }

    public void setCfdFollowAllAccountInfoVO(AssetCfdFollowAllAccountInfo cfdFollowAllAccountInfoVO) {
        this.cfdFollowAllAccountInfoVO = cfdFollowAllAccountInfoVO;
    }

    public void setCfdSubAccountInfoVO(AssetCfdSubAccountInfo cfdSubAccountInfoVO) {
        this.cfdSubAccountInfoVO = cfdSubAccountInfoVO;
    }

    public void setCnyPrice(String cnyPrice) {
        this.cnyPrice = cnyPrice;
    }

    public void setCrazyCfdSubAccountInfoVO(AssetCrazyCfdSubAccountInfo crazyCfdSubAccountInfoVO) {
        this.crazyCfdSubAccountInfoVO = crazyCfdSubAccountInfoVO;
    }

    public void setOtcSubAccountInfoVO(AssetOtcSubAccountInfo otcSubAccountInfoVO) {
        this.otcSubAccountInfoVO = otcSubAccountInfoVO;
    }

    public void setSubAccountInfoVO(AssetSubAccountInfo subAccountInfoVO) {
        this.subAccountInfoVO = subAccountInfoVO;
    }

    public void setTotalAsserts(String totalAsserts) {
        this.totalAsserts = totalAsserts;
    }

}
