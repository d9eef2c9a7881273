/*
 * Holds one trade message with a single SocketNowtrade.TickerBean instead of a list, plus channel,
 * date, id, ch and ts values. The fields are public and also have getters and setters, so direct
 * access and the accessors read and write the same values.
 */
package io.orange.exchange.websocket.response;

public class SocketNowtradeSingle {

    public String channel;
    public long date;
    public SocketNowtrade.TickerBean ticker;
    public String id;
    public String ch;
    public long ts;

    public String getCh() {
        return ch;
    }

    public String getChannel() {
        return channel;
    }

    public long getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public SocketNowtrade.TickerBean getTicker() {
        return ticker;
    }

    public long getTs() {
        return ts;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the given bean by reference, so later changes to that bean show here.
     */
    public void setTicker(SocketNowtrade.TickerBean tickerBean) {
        this.ticker = tickerBean;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * Prints the nested ticker through SocketNowtrade.TickerBean's own toString.
     */
    @Override
    public String toString() {
        return "SocketNowtradeSingle{" +
                "channel='" + channel + '\'' +
                ", date=" + date +
                ", ticker=" + ticker +
                ", id='" + id + '\'' +
                ", ch='" + ch + '\'' +
                ", ts=" + ts +
                '}';
    }
}
