/*
 * Models one socket message about a coin. It has envelope fields channel, date, id, ch and ts, two
 * TickerBean slots named ticker and data, and four Object-typed fields: status, subbed, canceled
 * and event. TickerBean holds one market quote, with numbers in both double and string form,
 * fund-rate text, and the list-state fields colFlag and isSelected. Both classes implement
 * Serializable, so a whole message and its beans can pass through Java serialization together. The
 * accessors only read and write fields.
 */
package com.jalnedor.common.data.bean.response;

import java.io.Serializable;

public class SocketCoinInfo implements Serializable {

    public String channel;
    public long date;
    public TickerBean ticker;
    public TickerBean data;
    public String id;
    public String ch;
    public long ts;

    /**
     * These are declared as Object, so whatever value arrives is held without a fixed type; they
     * have no accessors and are reached as public fields.
     */
    public Object status;
    public Object subbed;
    public Object canceled;
    public Object event;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public TickerBean getTicker() {
        return ticker;
    }

    public void setTicker(TickerBean ticker) {
        this.ticker = ticker;
    }

    public TickerBean getData() {
        return data;
    }

    public void setData(TickerBean data) {
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * Covers every outer field, including the four Object ones, and prints null for any that are
     * unset.
     */
    @Override
    public String toString() {
        return "SocketCoinInfo{" +
                "channel='" + channel + '\'' +
                ", date=" + date +
                ", ticker=" + ticker +
                ", data=" + data +
                ", id='" + id + '\'' +
                ", ch='" + ch + '\'' +
                ", ts=" + ts +
                ", status=" + status +
                ", subbed=" + subbed +
                ", canceled=" + canceled +
                ", event=" + event +
                '}';
    }

    /**
     * Defaults are set at declaration: numbers start at zero and most strings at "". logoUrl,
     * takerFeeRate, leverage and marketType start as null instead, so callers must null-check
     * those four, while the other strings can be used as text directly.
     */
    public static class TickerBean implements Serializable {

        public double high = 0;
        public double low = 0;
        public String highString = "";
        public String lowString = "";
        public double open = 0;
        public double close = 0;
        public String priceString = "";
        public String symbol = "";
        /**
         * 0b0 is a binary int literal for zero, widened to 0.0 for these double fields, exactly
         * like writing 0.
         */
        public double price = 0b0;
        public double usdtCnyPrice = 0b0;
        /**
         * change, newchange and amount have no initializer, so they start at 0.0 by the language
         * default.
         */
        public double change;
        public double newchange;
        public double amount;
        public double volume = 0b0;
        public long time = 0;
        public String baseSymbol = "";
        public String logoUrl = null;
        public String fundTimeRemaining = "";
        public String forecastFundRate = "";
        public String fundRate = "";
        public int sortParam = 0;
        public String colFlag = "";
        public String colId = "";
        /**
         * isSelected starts true, so a new bean counts as selected until something sets it
         * otherwise.
         */
        public boolean isSelected = true;//是否选中
        public String depthLevel = "";
        public String takerFeeRate = null;
        public String leverage = null;
        public String marketType = null;

        /**
         * The no-argument form keeps every declared default.
         */
        public TickerBean() {

        }

        /**
         * Sets only newchange, priceString and symbol; every other field keeps its default, so
         * price stays 0.0 even when priceString holds a number such as "12.5".
         */
        public TickerBean(double newchange, String priceString, String symbol) {
            this.newchange = newchange;
            this.priceString = priceString;
            this.symbol = symbol;
        }

        public double getHigh() {
            return high;
        }

        public void setHigh(double high) {
            this.high = high;
        }

        public double getLow() {
            return low;
        }

        public void setLow(double low) {
            this.low = low;
        }

        public String getHighString() {
            return highString;
        }

        public void setHighString(String highString) {
            this.highString = highString;
        }

        public String getLowString() {
            return lowString;
        }

        public void setLowString(String lowString) {
            this.lowString = lowString;
        }

        public double getOpen() {
            return open;
        }

        public void setOpen(double open) {
            this.open = open;
        }

        public double getClose() {
            return close;
        }

        public void setClose(double close) {
            this.close = close;
        }

        public double getNewchange() {
            return newchange;
        }

        public void setNewchange(double newchange) {
            this.newchange = newchange;
        }

        public String getPriceString() {
            return priceString;
        }

        public void setPriceString(String priceString) {
            this.priceString = priceString;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public double getUsdtCnyPrice() {
            return usdtCnyPrice;
        }

        public void setUsdtCnyPrice(double usdtCnyPrice) {
            this.usdtCnyPrice = usdtCnyPrice;
        }

        public double getChange() {
            return change;
        }

        public void setChange(double change) {
            this.change = change;
        }

        public String getFundTimeRemaining() {
            return fundTimeRemaining;
        }

        public void setFundTimeRemaining(String fundTimeRemaining) {
            this.fundTimeRemaining = fundTimeRemaining;
        }

        public String getForecastFundRate() {
            return forecastFundRate;
        }

        public void setForecastFundRate(String forecastFundRate) {
            this.forecastFundRate = forecastFundRate;
        }

        public String getFundRate() {
            return fundRate;
        }

        public void setFundRate(String fundRate) {
            this.fundRate = fundRate;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        /**
         * Treats colFlag as a flag and returns true only when it is exactly "1". The default "",
         * "0", " 1" and null all give false. Calling equals on the literal keeps a null colFlag
         * from throwing.
         */
        public boolean isCollect() {
            return "1".equals(colFlag);
        }

        /**
         * Prints the price, range, change, volume, time and fund fields. It leaves out sortParam,
         * colFlag, colId, isSelected, baseSymbol, logoUrl, depthLevel, takerFeeRate, leverage and
         * marketType.
         */
        @Override
        public String toString() {
            return "TickerBean{" +
                    "amount=" + amount +
                    ", change=" + change +
                    ", newchange=" + newchange +
                    ", close=" + close +
                    ", high=" + high +
                    ", highString='" + highString + '\'' +
                    ", low=" + low +
                    ", lowString='" + lowString + '\'' +
                    ", open=" + open +
                    ", price=" + price +
                    ", priceString='" + priceString + '\'' +
                    ", symbol='" + symbol + '\'' +
                    ", time=" + time +
                    ", volume=" + volume +
                    ", usdtCnyPrice=" + usdtCnyPrice +
                    ", fundTimeRemaining='" + fundTimeRemaining + '\'' +
                    ", forecastFundRate='" + forecastFundRate + '\'' +
                    ", fundRate='" + fundRate + '\'' +
                    '}';
        }
    }
}
