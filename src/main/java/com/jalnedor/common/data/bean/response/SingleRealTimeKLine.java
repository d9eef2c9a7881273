/*
 * Holds one socket message carrying a single candle. It has envelope fields channel, date, id, ch
 * and ts, and two SocketKlineInfo.SingleKline slots named ticker and data. Fields are private, and
 * each getter or setter touches exactly one of them with no checks or copying. So a bean handed to
 * setData is the same object that getData later returns.
 */
package com.jalnedor.common.data.bean.response;

public class SingleRealTimeKLine {

    private String channel;
    private long date;
    private SocketKlineInfo.SingleKline ticker;
    private SocketKlineInfo.SingleKline data;
    private String id;
    private String ch;
    private long ts;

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

    public SocketKlineInfo.SingleKline getTicker() {
        return ticker;
    }

    public void setTicker(SocketKlineInfo.SingleKline ticker) {
        this.ticker = ticker;
    }

    public SocketKlineInfo.SingleKline getData() {
        return data;
    }

    public void setData(SocketKlineInfo.SingleKline data) {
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
     * Concatenation prints ticker and data through SingleKline.toString, and writes null for any
     * reference field that is not set.
     */
    @Override
    public String toString() {
        return "SocketSingleKLine{" +
                "channel='" + channel + '\'' +
                ", date=" + date +
                ", ticker=" + ticker +
                ", data=" + data +
                ", id='" + id + '\'' +
                ", ch='" + ch + '\'' +
                ", ts=" + ts +
                '}';
    }
}
