/*
 * Holds one channel message: the channel name, a success flag and a DataBean of market figures for
 * one coin. getData returns the ticker field and setData writes that same field, so each message
 * carries one bean, not two.
 */
package io.orange.exchange.websocket.response;

public class SocketCoinDetail {

    private String channel;
    private boolean success;
    /**
     * Backing field for getData and setData; no accessor is named after it.
     */
    private DataBean ticker;

    public String getChannel() {
        return channel;
    }

    public DataBean getData() {
        return ticker;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(DataBean ticker) {
        this.ticker = ticker;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Market figures for one coin. Prices, amounts, volume and rose are held as strings exactly as
     * set, and nothing in this class parses them; only count is an int and time a long.
     */
    public static class DataBean {

        private String amount;
        private String cnyPrice;
        /**
         * count and time are primitives, so they read as 0 when never set rather than null.
         */
        private int count;
        private String high;
        private String low;
        private String open;
        private String price;
        private String rose;
        private long time;
        private String vol;

        public String getAmount() {
            return amount;
        }

        public String getCnyPrice() {
            return cnyPrice;
        }

        public int getCount() {
            return count;
        }

        public String getHigh() {
            return high;
        }

        public String getLow() {
            return low;
        }

        public String getOpen() {
            return open;
        }

        public String getPrice() {
            return price;
        }

        public String getRose() {
            return rose;
        }

        public long getTime() {
            return time;
        }

        public String getVol() {
            return vol;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCnyPrice(String cnyPrice) {
            this.cnyPrice = cnyPrice;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRose(String rose) {
            this.rose = rose;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setVol(String vol) {
            this.vol = vol;
        }
    }
}
