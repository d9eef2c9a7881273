/*
 * Holds one batch reply of candles: a channel, a success flag, and two lists of
 * SocketKlineInfo.SingleKline named data and ticker, all private behind plain accessors. The
 * getters hand back the stored ArrayList itself, so any change a caller makes to it shows up in
 * this object. The nested DataBean is a separate candle shape with its own private fields and
 * accessors, and the outer lists do not use it.
 */
package com.jalnedor.common.data.bean.response;

import java.util.ArrayList;

public class SocketKLineForLoadMore {

    private String channel;
    private boolean success;
    private ArrayList<SocketKlineInfo.SingleKline> data;
    private ArrayList<SocketKlineInfo.SingleKline> ticker;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ArrayList<SocketKlineInfo.SingleKline> getData() {
        return data;
    }

    public void setData(ArrayList<SocketKlineInfo.SingleKline> data) {
        this.data = data;
    }

    public ArrayList<SocketKlineInfo.SingleKline> getTicker() {
        return ticker;
    }

    public void setTicker(ArrayList<SocketKlineInfo.SingleKline> ticker) {
        this.ticker = ticker;
    }

    /**
     * DataBean uses vol where SingleKline uses volume, and it has no channelName. The two candle
     * types cannot be swapped for each other without copying field by field.
     */
    public static class DataBean {

        private long time;
        private double amount;
        private double vol;
        private double open;
        private double close;
        private double high;
        private double low;
        private int count;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getVol() {
            return vol;
        }

        public void setVol(double vol) {
            this.vol = vol;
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

        /**
         * getHight and setHight read and write the field high. Bean tools that derive property
         * names from accessors will therefore see hight, not high.
         */
        public double getHight() {
            return high;
        }

        public void setHight(double hight) {
            this.high = hight;
        }

        public double getLow() {
            return low;
        }

        public void setLow(double low) {
            this.low = low;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * closeString is declared after the accessors but is an ordinary private field. It starts
         * as null, while close starts at 0.0.
         */
        private String closeString;

        public String getCloseString() {
            return closeString;
        }

        public void setCloseString(String closeString) {
            this.closeString = closeString;
        }

    }
}
