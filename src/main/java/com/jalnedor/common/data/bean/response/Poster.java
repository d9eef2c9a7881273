/*
 * Carries the data for one poster. It mixes display text and an image link with the details of a
 * trading position, such as prices, leverage, deposit and amount, plus an invite link and an
 * in-memory Bitmap. Every field is public and each has a plain getter and setter with no checks,
 * so reading or writing through either path gives the same value. Prices and amounts are doubles,
 * while profitAndLoss and curPrice are kept as text.
 */
package com.jalnedor.common.data.bean.response;

import android.graphics.Bitmap;

public class Poster {
    public String posterTitle;
    public String posterRemark;
    public String posterUrl;
    /**
     * posterType and orderType are raw ints with no range check here, so any int a caller sets is
     * kept as given.
     */
    public int posterType;
    public int orderType;
    //'盈亏'
    public String profitAndLoss;

    //'开仓价格',
    public double positionPrice;
    //'合约',
    public String cfdCurrency;
    //'当前价格',
    public String curPrice;
    //'币种',
    public String symbol;
    //持仓方向
    public int buyType;
    //杠杆
    public int leveraged;
    //保证金
    public double depositAmount;
    //平仓价格
    public double unwindPrice;
    //开仓金额
    public double amount;


    /**
     * The transient modifier keeps this Bitmap out of Java serialization and out of any serializer
     * that honours the modifier, so it lives only in memory.
     */
    public transient Bitmap inviteBannerImg;
    public String inviteLink;

    public int activeStatus;
    /**
     * Id starts with a capital letter, so that is its field name under reflection, while getId and
     * setId still give it the usual bean accessor names.
     */
    public int Id;

    public String getPosterTitle() {
        return posterTitle;
    }

    public void setPosterTitle(String posterTitle) {
        this.posterTitle = posterTitle;
    }

    public String getPosterRemark() {
        return posterRemark;
    }

    public void setPosterRemark(String posterRemark) {
        this.posterRemark = posterRemark;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public int getPosterType() {
        return posterType;
    }

    public void setPosterType(int posterType) {
        this.posterType = posterType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getProfitAndLoss() {
        return profitAndLoss;
    }

    public void setProfitAndLoss(String profitAndLoss) {
        this.profitAndLoss = profitAndLoss;
    }

    public double getPositionPrice() {
        return positionPrice;
    }

    public void setPositionPrice(double positionPrice) {
        this.positionPrice = positionPrice;
    }

    public String getCfdCurrency() {
        return cfdCurrency;
    }

    public void setCfdCurrency(String cfdCurrency) {
        this.cfdCurrency = cfdCurrency;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getLeveraged() {
        return leveraged;
    }

    public void setLeveraged(int leveraged) {
        this.leveraged = leveraged;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public double getUnwindPrice() {
        return unwindPrice;
    }

    public void setUnwindPrice(double unwindPrice) {
        this.unwindPrice = unwindPrice;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Bitmap getInviteBannerImg() {
        return inviteBannerImg;
    }

    public void setInviteBannerImg(Bitmap inviteBannerImg) {
        this.inviteBannerImg = inviteBannerImg;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public void setInviteLink(String inviteLink) {
        this.inviteLink = inviteLink;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public int getId() {
        return Id;
    }

    /**
     * No this. is needed here because the parameter id differs from the field Id only in case.
     */
    public void setId(int id) {
        Id = id;
    }
}
