/*
 * Holds one order or position record, with amounts, prices, fees, stop levels, status strings and
 * ids, plus JavaBean getters and setters and Parcelable support. The fields mix primitives, boxed
 * Integer and Double values, and Strings. Primitives start at 0 and boxes and most Strings at
 * null, while amount starts at "0.0" and profitAndLoss at "". writeToParcel writes all 48 fields
 * in one fixed sequence, and readFromParcel and the Parcel constructor read them back in that
 * identical sequence, so the three must change together. The accessors neither validate nor
 * convert.
 */
package com.jalnedor.common.data.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserStorage implements Parcelable {
    /**
     * Boxed, unlike pricePrecise, so it can be null. That null survives parcelling because it is
     * written with writeValue.
     */
    public Integer amountPrecise;
    /**
     * Defaults to "0.0" only for the no-arg constructor. Reading from a parcel replaces it with
     * whatever String was written, null included.
     */
    public String amount = "0.0";
    public String baseSymbol;
    public String cfdApplyType;
    public String cfdCurrency;
    public Integer cfdCurrencyId;
    public String closedAmount;
    public String closedDepositAmount;
    public String closedFee;
    public String createTime;
    /**
     * Boxed Double, so it may be null. It is parcelled with writeValue and readValue rather than
     * writeDouble.
     */
    public Double currentPrice;
    public String customerId;
    public String depositAmount;
    public String fee;
    public String unwindFee;
    public String interest;
    /**
     * Held as an int here, while the field of the same name in TraderOrderInfo is a String.
     */
    public int leveraged;
    public String orderNo;
    public String positionPrice;
    public String prePrice;
    public int pricePrecise;
    /**
     * Starts as an empty String rather than null, so code that reads it straight after the no-arg
     * constructor gets "" and not null.
     */
    public String profitAndLoss = "";
    public String stopLose;
    public String stopProfit;
    public Double symbolPrice;
    public String cfdLimitPriceOrderStatus;
    public String planOrderStatus;
    public Double planPrice;
    public String priceType;
    public String symbolBase;
    public String unwindPrice;
    /**
     * Primitive, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    public int type;
    public Integer accountType;
    public String risk;
    public String remark;
    public String orderTime;
    public String teacherName;
    public String cfdOrderSource;
    public Integer id;
    public String ip;
    public Double limitPrice;
    public String symbol;
    public String updateTime;
    public int version;
    public String hangqingprice;
    public String bzjfee;
    public Double bumpriskrates;
    /**
     * Explicitly 0, the same as the Java default. It is the last field written to and read from
     * the parcel.
     */
    public int positionType = 0;

    /**
     * Keeps the field initialisers, so amount is "0.0", profitAndLoss is "" and positionType is 0.
     */
    public UserStorage() {
    }

    /**
     * Returns the boxed field as is, so it is null until set or until read from a parcel that
     * carried null. Unboxing it to int without a check throws NullPointerException.
     */
    public Integer getAccountType() {
        return accountType;
    }

    /**
     * Returns "0.0" on a freshly built instance, but null is possible after setAmount(null) or
     * after reading a parcel whose amount was null.
     */
    public String getAmount() {
        return amount;
    }

    public Integer getAmountPrecise() {
        return amountPrecise;
    }

    public String getBaseSymbol() {
        return baseSymbol;
    }

    /**
     * May return null, as with every Double getter here. Callers doing arithmetic must check
     * before unboxing.
     */
    public Double getBumpriskrates() {
        return bumpriskrates;
    }

    public String getBzjfee() {
        return bzjfee;
    }

    public String getCfdApplyType() {
        return cfdApplyType;
    }

    public String getCfdCurrency() {
        return cfdCurrency;
    }

    public Integer getCfdCurrencyId() {
        return cfdCurrencyId;
    }

    public String getCfdLimitPriceOrderStatus() {
        return cfdLimitPriceOrderStatus;
    }

    public String getCfdOrderSource() {
        return cfdOrderSource;
    }

    public String getClosedAmount() {
        return closedAmount;
    }

    public String getClosedDepositAmount() {
        return closedDepositAmount;
    }

    public String getClosedFee() {
        return closedFee;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Null when no price was set. This is a Double, while positionPrice and prePrice are Strings.
     */
    public Double getCurrentPrice() {
        return currentPrice;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getFee() {
        return fee;
    }

    public String getHangqingprice() {
        return hangqingprice;
    }

    /**
     * Boxed id, so the default is null, not 0.
     */
    public Integer getId() {
        return id;
    }

    public String getInterest() {
        return interest;
    }

    public String getIp() {
        return ip;
    }

    /**
     * A primitive getter, so it returns 0 when nothing was set.
     */
    public int getLeveraged() {
        return leveraged;
    }

    public Double getLimitPrice() {
        return limitPrice;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPlanOrderStatus() {
        return planOrderStatus;
    }

    public Double getPlanPrice() {
        return planPrice;
    }

    public String getPositionPrice() {
        return positionPrice;
    }

    /**
     * Returns 0 unless setPositionType or a parcel read changed it.
     */
    public int getPositionType() {
        return positionType;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public int getPricePrecise() {
        return pricePrecise;
    }

    public String getPriceType() {
        return priceType;
    }

    /**
     * Returns "" on a fresh instance and null only if null was explicitly set or parcelled.
     */
    public String getProfitAndLoss() {
        return profitAndLoss;
    }

    public String getRemark() {
        return remark;
    }

    public String getRisk() {
        return risk;
    }

    public String getStopLose() {
        return stopLose;
    }

    public String getStopProfit() {
        return stopProfit;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolBase() {
        return symbolBase;
    }

    public Double getSymbolPrice() {
        return symbolPrice;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getType() {
        return type;
    }

    public String getUnwindFee() {
        return unwindFee;
    }

    public String getUnwindPrice() {
        return unwindPrice;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Primitive, so 0 when unset.
     */
    public int getVersion() {
        return version;
    }

    /**
     * Setters store the argument as given, with no range or null checks; a null box is accepted
     * here.
     */
    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    /**
     * Passing null replaces the "0.0" default, and getAmount then returns null.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountPrecise(Integer amountPrecise) {
        this.amountPrecise = amountPrecise;
    }

    public void setBaseSymbol(String baseSymbol) {
        this.baseSymbol = baseSymbol;
    }

    public void setBumpriskrates(Double bumpriskrates) {
        this.bumpriskrates = bumpriskrates;
    }

    public void setBzjfee(String bzjfee) {
        this.bzjfee = bzjfee;
    }

    public void setCfdApplyType(String cfdApplyType) {
        this.cfdApplyType = cfdApplyType;
    }

    public void setCfdCurrency(String cfdCurrency) {
        this.cfdCurrency = cfdCurrency;
    }

    public void setCfdCurrencyId(Integer cfdCurrencyId) {
        this.cfdCurrencyId = cfdCurrencyId;
    }

    public void setCfdLimitPriceOrderStatus(String cfdLimitPriceOrderStatus) {
        this.cfdLimitPriceOrderStatus = cfdLimitPriceOrderStatus;
    }

    public void setCfdOrderSource(String cfdOrderSource) {
        this.cfdOrderSource = cfdOrderSource;
    }

    public void setClosedAmount(String closedAmount) {
        this.closedAmount = closedAmount;
    }

    public void setClosedDepositAmount(String closedDepositAmount) {
        this.closedDepositAmount = closedDepositAmount;
    }

    public void setClosedFee(String closedFee) {
        this.closedFee = closedFee;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentPrice(Double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setHangqingprice(String hangqingprice) {
        this.hangqingprice = hangqingprice;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Any int is stored, including 0 or negative values.
     */
    public void setLeveraged(int leveraged) {
        this.leveraged = leveraged;
    }

    public void setLimitPrice(Double limitPrice) {
        this.limitPrice = limitPrice;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPlanOrderStatus(String planOrderStatus) {
        this.planOrderStatus = planOrderStatus;
    }

    public void setPlanPrice(Double planPrice) {
        this.planPrice = planPrice;
    }

    public void setPositionPrice(String positionPrice) {
        this.positionPrice = positionPrice;
    }

    /**
     * Stores the value; the next writeToParcel sends it as the final int.
     */
    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public void setPricePrecise(int pricePrecise) {
        this.pricePrecise = pricePrecise;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    /**
     * Accepts null, which overrides the "" default.
     */
    public void setProfitAndLoss(String profitAndLoss) {
        this.profitAndLoss = profitAndLoss;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public void setStopLose(String stopLose) {
        this.stopLose = stopLose;
    }

    public void setStopProfit(String stopProfit) {
        this.stopProfit = stopProfit;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolBase(String symbolBase) {
        this.symbolBase = symbolBase;
    }

    public void setSymbolPrice(Double symbolPrice) {
        this.symbolPrice = symbolPrice;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnwindFee(String unwindFee) {
        this.unwindFee = unwindFee;
    }

    public void setUnwindPrice(String unwindPrice) {
        this.unwindPrice = unwindPrice;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Stores any int; no comparison with the previous version is made.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Concatenates the fields into one line. String concatenation turns each null String or box
     * into the text "null", so nulls never throw here. positionType does not appear in the output.
     */
    @Override
    public String toString() {
        return "UserStorage{amount=" + amount + ", amountPrecise=" + amountPrecise + ", baseSymbol='" + baseSymbol + '\'' + ", cfdApplyType='" + cfdApplyType + '\'' + ", cfdCurrency='" + cfdCurrency + '\'' + ", cfdCurrencyId=" + cfdCurrencyId + ", closedAmount='" + closedAmount + '\'' + ", closedDepositAmount='" + closedDepositAmount + '\'' + ", closedFee='" + closedFee + '\'' + ", createTime='" + createTime + '\'' + ", currentPrice=" + currentPrice + ", customerId='" + customerId + '\'' + ", depositAmount='" + depositAmount + '\'' + ", fee='" + fee + '\'' + ", unwindFee='" + unwindFee + '\'' + ", interest='" + interest + '\'' + ", leveraged=" + leveraged + ", orderNo='" + orderNo + '\'' + ", positionPrice='" + positionPrice + '\'' + ", prePrice='" + prePrice + '\'' + ", pricePrecise=" + pricePrecise + ", profitAndLoss='" + profitAndLoss + '\'' + ", stopLose=" + stopLose + ", stopProfit='" + stopProfit + '\'' + ", symbolPrice=" + symbolPrice + ", cfdLimitPriceOrderStatus='" + cfdLimitPriceOrderStatus + '\'' + ", planOrderStatus='" + planOrderStatus + '\'' + ", planPrice=" + planPrice + ", priceType='" + priceType + '\'' + ", symbolBase='" + symbolBase + '\'' + ", unwindPrice='" + unwindPrice + '\'' + ", type=" + type + ", accountType=" + accountType + ", risk='" + risk + '\'' + ", remark='" + remark + '\'' + ", orderTime='" + orderTime + '\'' + ", teacherName='" + teacherName + '\'' + ", cfdOrderSource='" + cfdOrderSource + '\'' + ", id=" + id + ", ip='" + ip + '\'' + ", limitPrice=" + limitPrice + ", symbol='" + symbol + '\'' + ", updateTime='" + updateTime + '\'' + ", version=" + version + ", hangqingprice='" + hangqingprice + '\'' + ", bzjfee='" + bzjfee + '\'' + ", bumpriskrates=" + bumpriskrates + '}';
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the wire layout. readFromParcel and the Parcel constructor read
     * positionally and must match it field by field.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.amount);
        // writeValue records a type tag ahead of the value, so a null Integer is restored as null
        // rather than forced to 0.
        dest.writeValue(this.amountPrecise);
        dest.writeString(this.baseSymbol);
        dest.writeString(this.cfdApplyType);
        dest.writeString(this.cfdCurrency);
        dest.writeValue(this.cfdCurrencyId);
        dest.writeString(this.closedAmount);
        dest.writeString(this.closedDepositAmount);
        dest.writeString(this.closedFee);
        dest.writeString(this.createTime);
        dest.writeValue(this.currentPrice);
        dest.writeString(this.customerId);
        dest.writeString(this.depositAmount);
        dest.writeString(this.fee);
        dest.writeString(this.unwindFee);
        dest.writeString(this.interest);
        // Primitive ints use writeInt and are read back with readInt; mixing them up with
        // writeValue would misalign every later field.
        dest.writeInt(this.leveraged);
        dest.writeString(this.orderNo);
        dest.writeString(this.positionPrice);
        dest.writeString(this.prePrice);
        dest.writeInt(this.pricePrecise);
        dest.writeString(this.profitAndLoss);
        dest.writeString(this.stopLose);
        dest.writeString(this.stopProfit);
        dest.writeValue(this.symbolPrice);
        dest.writeString(this.cfdLimitPriceOrderStatus);
        dest.writeString(this.planOrderStatus);
        dest.writeValue(this.planPrice);
        dest.writeString(this.priceType);
        dest.writeString(this.symbolBase);
        dest.writeString(this.unwindPrice);
        dest.writeInt(this.type);
        dest.writeValue(this.accountType);
        dest.writeString(this.risk);
        dest.writeString(this.remark);
        dest.writeString(this.orderTime);
        dest.writeString(this.teacherName);
        dest.writeString(this.cfdOrderSource);
        dest.writeValue(this.id);
        dest.writeString(this.ip);
        dest.writeValue(this.limitPrice);
        dest.writeString(this.symbol);
        dest.writeString(this.updateTime);
        dest.writeInt(this.version);
        dest.writeString(this.hangqingprice);
        dest.writeString(this.bzjfee);
        dest.writeValue(this.bumpriskrates);
        // Last item in the layout; a new field must be appended in the same place in all three
        // methods.
        dest.writeInt(this.positionType);
    }

    /**
     * Overwrites every field of an existing instance from the parcel, including the "0.0" and ""
     * defaults. It must follow writeToParcel's sequence exactly.
     */
    public void readFromParcel(android.os.Parcel source) {
        this.amount = source.readString();
        // readValue returns an Object, so the cast assumes this slot holds an Integer or null. If
        // the read order drifts from the write order, the cast can throw ClassCastException.
        this.amountPrecise = (Integer) source.readValue(Integer.class.getClassLoader());
        this.baseSymbol = source.readString();
        this.cfdApplyType = source.readString();
        this.cfdCurrency = source.readString();
        this.cfdCurrencyId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.closedAmount = source.readString();
        this.closedDepositAmount = source.readString();
        this.closedFee = source.readString();
        this.createTime = source.readString();
        this.currentPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.customerId = source.readString();
        this.depositAmount = source.readString();
        this.fee = source.readString();
        this.unwindFee = source.readString();
        this.interest = source.readString();
        this.leveraged = source.readInt();
        this.orderNo = source.readString();
        this.positionPrice = source.readString();
        this.prePrice = source.readString();
        this.pricePrecise = source.readInt();
        this.profitAndLoss = source.readString();
        this.stopLose = source.readString();
        this.stopProfit = source.readString();
        this.symbolPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.cfdLimitPriceOrderStatus = source.readString();
        this.planOrderStatus = source.readString();
        this.planPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.priceType = source.readString();
        this.symbolBase = source.readString();
        this.unwindPrice = source.readString();
        this.type = source.readInt();
        this.accountType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.risk = source.readString();
        this.remark = source.readString();
        this.orderTime = source.readString();
        this.teacherName = source.readString();
        this.cfdOrderSource = source.readString();
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.ip = source.readString();
        this.limitPrice = (Double) source.readValue(Double.class.getClassLoader());
        this.symbol = source.readString();
        this.updateTime = source.readString();
        this.version = source.readInt();
        this.hangqingprice = source.readString();
        this.bzjfee = source.readString();
        this.bumpriskrates = (Double) source.readValue(Double.class.getClassLoader());
        // Reads the final int written by writeToParcel.
        this.positionType = source.readInt();
    }

    /**
     * Used by CREATOR. It reads the same positional sequence as readFromParcel, and field
     * initialisers run first but are then overwritten.
     */
    public UserStorage(android.os.Parcel in) {
        this.amount = in.readString();
        // Casts the boxed value back to Integer, so null stays null.
        this.amountPrecise = (Integer) in.readValue(Integer.class.getClassLoader());
        this.baseSymbol = in.readString();
        this.cfdApplyType = in.readString();
        this.cfdCurrency = in.readString();
        this.cfdCurrencyId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.closedAmount = in.readString();
        this.closedDepositAmount = in.readString();
        this.closedFee = in.readString();
        this.createTime = in.readString();
        this.currentPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.customerId = in.readString();
        this.depositAmount = in.readString();
        this.fee = in.readString();
        this.unwindFee = in.readString();
        this.interest = in.readString();
        this.leveraged = in.readInt();
        this.orderNo = in.readString();
        this.positionPrice = in.readString();
        this.prePrice = in.readString();
        this.pricePrecise = in.readInt();
        this.profitAndLoss = in.readString();
        this.stopLose = in.readString();
        this.stopProfit = in.readString();
        this.symbolPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.cfdLimitPriceOrderStatus = in.readString();
        this.planOrderStatus = in.readString();
        this.planPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.priceType = in.readString();
        this.symbolBase = in.readString();
        this.unwindPrice = in.readString();
        this.type = in.readInt();
        this.accountType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.risk = in.readString();
        this.remark = in.readString();
        this.orderTime = in.readString();
        this.teacherName = in.readString();
        this.cfdOrderSource = in.readString();
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ip = in.readString();
        this.limitPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.symbol = in.readString();
        this.updateTime = in.readString();
        this.version = in.readInt();
        this.hangqingprice = in.readString();
        this.bzjfee = in.readString();
        this.bumpriskrates = (Double) in.readValue(Double.class.getClassLoader());
        // Final field. Reading past it would take bytes that do not belong to this object.
        this.positionType = in.readInt();
    }

    /**
     * Lets the framework rebuild a UserStorage from a parcel and allocate arrays of them.
     */
    public static final Parcelable.Creator<UserStorage> CREATOR = new Parcelable.Creator<UserStorage>() {
        @Override
        public UserStorage createFromParcel(android.os.Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the 48 values written.
            return new UserStorage(source);
        }

        @Override
        public UserStorage[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new UserStorage[size];
        }
    };
}
