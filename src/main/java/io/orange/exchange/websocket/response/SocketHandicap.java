/*
 * Holds one message carrying rise and fall lists of TickerVosBean entries, plus channel, price,
 * symbol, change and changenew text and the date, ts, id and ch values. The lists can sit in
 * either ticker or data, two fields of the same TickerBean type, so a reader checks whichever one
 * was filled. Each setter stores its argument as given and nothing here links or validates the
 * fields. toString prints every field and nests the TickerBean and TickerVosBean toString output.
 */
package io.orange.exchange.websocket.response;

import java.util.ArrayList;

public class SocketHandicap {

    private String channel;
    /**
     * date and ts are primitive longs and read as 0 when never set.
     */
    private long date;
    /**
     * ticker and data share the TickerBean shape and are stored apart; whichever one is never set
     * stays null.
     */
    private TickerBean ticker;
    private TickerBean data;
    private String id;
    private String ch;
    private long ts;
    private String price;
    private String symbol;
    /**
     * change and changenew are separate strings; neither is derived from price or from the other.
     */
    private String change;
    private String changenew;

    public String getCh() {
        return ch;
    }

    public String getChange() {
        return change;
    }

    public String getChangenew() {
        return changenew;
    }

    public String getChannel() {
        return channel;
    }

    public TickerBean getData() {
        return data;
    }

    public long getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getSymbol() {
        return symbol;
    }

    public TickerBean getTicker() {
        return ticker;
    }

    public long getTs() {
        return ts;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setChangenew(String changenew) {
        this.changenew = changenew;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(TickerBean data) {
        this.data = data;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTicker(TickerBean ticker) {
        this.ticker = ticker;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * Joins all eleven fields; a null object prints as "null" and nested beans use their own
     * toString.
     */
    @Override
    public String toString() {
        return "SocketHandicap{" +
                "channel='" + channel + '\'' +
                ", date=" + date +
                ", ticker=" + ticker +
                ", data=" + data +
                ", id='" + id + '\'' +
                ", ch='" + ch + '\'' +
                ", ts=" + ts +
                ", price='" + price + '\'' +
                ", symbol='" + symbol + '\'' +
                ", change='" + change + '\'' +
                ", changenew='" + changenew + '\'' +
                '}';
    }

    /**
     * Two lists of entries split into rise and fall. The setters store the given lists and the
     * getters return those same lists, so a change made through a returned list shows in this
     * bean.
     */
    public static class TickerBean {

        private ArrayList<TickerVosBean> fallTickerVos;
        private ArrayList<TickerVosBean> riseTickerVos;

        public ArrayList<TickerVosBean> getFallTickerVos() {
            return fallTickerVos;
        }

        public ArrayList<TickerVosBean> getRiseTickerVos() {
            return riseTickerVos;
        }

        public void setFallTickerVos(ArrayList<TickerVosBean> fallTickerVos) {
            this.fallTickerVos = fallTickerVos;
        }

        public void setRiseTickerVos(ArrayList<TickerVosBean> riseTickerVos) {
            this.riseTickerVos = riseTickerVos;
        }

        @Override
        public String toString() {
            return "TickerBean{" +
                    "fallTickerVos=" + fallTickerVos +
                    ", riseTickerVos=" + riseTickerVos +
                    '}';
        }

        /**
         * One entry in a rise or fall list. price and priceString have separate setters and this
         * class does not keep them in step; sumTotal is also a double, while amount and type are
         * strings.
         */
        public static class TickerVosBean {

            private String amount;
            private double price;
            private String priceString;
            private double sumTotal;
            private String symbol;
            private long time;
            private String type;

            public String getAmount() {
                return amount;
            }

            public double getPrice() {
                return price;
            }

            public String getPriceString() {
                return priceString;
            }

            public double getSumTotal() {
                return sumTotal;
            }

            public String getSymbol() {
                return symbol;
            }

            public long getTime() {
                return time;
            }

            public String getType() {
                return type;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setPriceString(String priceString) {
                this.priceString = priceString;
            }

            public void setSumTotal(double sumTotal) {
                this.sumTotal = sumTotal;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Doubles use Java's default formatting, so a price of 0.0001 prints as 1.0E-4 while
             * priceString prints exactly as stored.
             */
            @Override
            public String toString() {
                return "TickerVosBean{" +
                        "amount='" + amount + '\'' +
                        ", price=" + price +
                        ", priceString='" + priceString + '\'' +
                        ", sumTotal=" + sumTotal +
                        ", symbol='" + symbol + '\'' +
                        ", time=" + time +
                        ", type='" + type + '\'' +
                        '}';
            }
        }
    }

}
