/*
 * Holds one message of UserStorage entries together with channel, event, id and the date and ts
 * longs. As in the other response beans, the entries can sit in data or in ticker, two separate
 * lists of the imported UserStorage type, and a reader picks whichever was filled. The setters
 * store lists by reference, and toString prints ticker before data.
 */
package io.orange.exchange.websocket.response;

import com.jalnedor.common.data.bean.response.UserStorage;

import java.util.ArrayList;

public class SocketUserStorage {

    private String channel;
    private long date;
    private String id;
    private String event;
    /**
     * date and ts are primitive longs, so an absent value reads as 0 rather than null.
     */
    private long ts;
    private ArrayList<UserStorage> data;
    private ArrayList<UserStorage> ticker;

    public String getChannel() {
        return channel;
    }

    public ArrayList<UserStorage> getData() {
        return data;
    }

    public long getDate() {
        return date;
    }

    public String getEvent() {
        return event;
    }

    public String getId() {
        return id;
    }

    public ArrayList<UserStorage> getTicker() {
        return ticker;
    }

    public long getTs() {
        return ts;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(ArrayList<UserStorage> data) {
        this.data = data;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTicker(ArrayList<UserStorage> ticker) {
        this.ticker = ticker;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    @Override
    public String toString() {
        return "SocketUserStorage{" +
                "channel='" + channel + '\'' +
                ", date=" + date +
                ", id='" + id + '\'' +
                ", event='" + event + '\'' +
                ", ts=" + ts +
                ", ticker=" + ticker +
                ", data=" + data +
                '}';
    }
}
