/*
 * Holds a candle reply as public fields: a channel, a success flag, and two lists of SingleKline
 * named data and ticker. SingleKline is one candle with time, open, high, low, close, volume,
 * amount and count, plus closeString and a channelName. Both toString methods only format fields.
 */
package com.jalnedor.common.data.bean.response;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class SocketKlineInfo {
    public String         channel;
    public boolean        success;
    public ArrayList<SingleKline> data;
    public ArrayList<SingleKline> ticker;

    @Override
    public String toString() {
        return "SocketKlineInfo{" +
                "channel='" + channel + '\'' +
                ", success=" + success +
                ", data=" + data +
                ", ticker=" + ticker +
                '}';
    }

    public static class SingleKline {

        @NonNull
        public String channelName = "";
        public long time = 0;
        public double amount;
        public double close;
        public String closeString;
        public int count;
        public double high;
        public double low;
        public double open;
        public double volume;

        @Override
        public String toString() {
            return "SingleKline{" +
                    "time=" + time +
                    ", amount=" + amount +
                    ", close=" + close +
                    ", closeString='" + closeString + '\'' +
                    ", count=" + count +
                    ", high=" + high +
                    ", low=" + low +
                    ", open=" + open +
                    ", volume=" + volume +
                    '}';
        }
    }
}
