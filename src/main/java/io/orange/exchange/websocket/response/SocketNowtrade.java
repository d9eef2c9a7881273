/*
 * Holds a channel name and lists of TickerBean entries. Each entry describes one trade with
 * numeric and text forms of amount and price, plus a symbol, time text and a type. Entries can sit
 * in data or in ticker, two separate lists of the same type, and the getters return the stored
 * lists themselves. SocketNowtradeSingle reuses TickerBean for messages that carry one entry
 * instead of a list.
 */
package io.orange.exchange.websocket.response;

import java.util.ArrayList;

public class SocketNowtrade {

    private String channel;
    /**
     * data and ticker are independent, and either stays null if it is never set.
     */
    private ArrayList<TickerBean> data;
    private ArrayList<TickerBean> ticker;

    public String getChannel() {
        return channel;
    }

    public ArrayList<TickerBean> getData() {
        return data;
    }

    public ArrayList<TickerBean> getTicker() {
        return ticker;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(ArrayList<TickerBean> data) {
        this.data = data;
    }

    public void setTicker(ArrayList<TickerBean> ticker) {
        this.ticker = ticker;
    }

    @Override
    public String toString() {
        return "SocketNowtrade{" +
                "channel='" + channel + '\'' +
                ", data=" + data +
                ", ticker=" + ticker +
                '}';
    }

    /**
     * amount and price are doubles set apart from amountString and priceString, and nothing here
     * keeps each pair in step. time is a String here, unlike the long times in the other response
     * beans.
     */
    public static class TickerBean {

        private double amount;
        private String amountString;
        private double price;
        private String priceString;
        private String symbol;
        private String time;
        private String timeString;
        private String type;

        public double getAmount() {
            return amount;
        }

        public String getAmountString() {
            return amountString;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceString() {
            return priceString;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTime() {
            return time;
        }

        public String getTimeString() {
            return timeString;
        }

        public String getType() {
            return type;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setAmountString(String amountString) {
            this.amountString = amountString;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPriceString(String priceString) {
            this.priceString = priceString;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTimeString(String timeString) {
            this.timeString = timeString;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Doubles print in Java's default form, so an amount of 12345678.0 prints as 1.2345678E7
         * while amountString prints exactly as stored.
         */
        @Override
        public String toString() {
            return "TickerBean{" +
                    "amount=" + amount +
                    ", amountString='" + amountString + '\'' +
                    ", price=" + price +
                    ", priceString='" + priceString + '\'' +
                    ", symbol='" + symbol + '\'' +
                    ", time='" + time + '\'' +
                    ", timeString='" + timeString + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
