/*
 * Models one socket message about a contract account. It has envelope fields channel, date, id,
 * event and ts, plus two TickerBean slots named ticker and data. Its TickerBean holds account
 * figures, such as total asset, usable and deposit amounts, profit, risk and fund-rate values, all
 * kept as strings. Fields are private and reached only through getters and setters, each of which
 * reads or writes one field with no checks. The outer toString nests each bean's own toString
 * output.
 */
package com.jalnedor.common.data.bean.response;

public class SocketContractAccount {

    private String channel;
    private long date;
    private TickerBean ticker;
    private TickerBean data;
    private String id;
    /**
     * Unlike the Object-typed event in SocketCoinInfo, event here is a plain String.
     */
    private String event;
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

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * Nests ticker and data through TickerBean.toString, or prints null when either one is unset.
     */
    @Override
    public String toString() {
        return "SocketContractAccount{" +
                "channel='" + channel + '\'' +
                ", date=" + date +
                ", ticker=" + ticker +
                ", data=" + data +
                ", id='" + id + '\'' +
                ", event='" + event + '\'' +
                ", ts=" + ts +

                '}';
    }

    /**
     * The only constructor takes ten strings, so code cannot build an empty TickerBean. Every
     * figure is text, so a caller that needs arithmetic must parse it first.
     */
    public static class TickerBean {
        /*用户编码*/
        private String customerId;
        /*总资产*/
        private String totalAsset;
        /*可用金额*/
        private String usableAmount;
        /*用户使用金额*/
        private String depositAmount;
        /*用户计价单位*/
        private String baseSymbol;
        /*用户总收益*/
        private String profitAndLoss;
        /**
         * riskRate has no constructor parameter, so it stays null after construction until
         * setRiskRate is called.
         */
        private String riskRate;
        /*风险*/
        private String risk;
        /*资金费*/
        private String fundRate;
        /*资金预测数*/
        private String forecastFundRate;
        /*资金预测倒计时*/
        private String fundTimeRemaining;


        /**
         * Takes ten String parameters in a fixed order that the compiler cannot tell apart.
         * Swapping totalAsset and usableAmount, for example, still compiles and stores each value
         * in the other's field. risk is set here but riskRate is not.
         */
        public TickerBean(String customerId, String totalAsset, String usableAmount, String depositAmount, String baseSymbol, String profitAndLoss, String risk, String fundRate, String forecastFundRate, String fundTimeRemaining) {
            this.customerId = customerId;
            this.totalAsset = totalAsset;
            this.usableAmount = usableAmount;
            this.depositAmount = depositAmount;
            this.baseSymbol = baseSymbol;
            this.profitAndLoss = profitAndLoss;
            this.risk = risk;
            this.fundRate = fundRate;
            this.forecastFundRate = forecastFundRate;
            this.fundTimeRemaining = fundTimeRemaining;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getTotalAsset() {
            return totalAsset;
        }

        public void setTotalAsset(String totalAsset) {
            this.totalAsset = totalAsset;
        }

        public String getUsableAmount() {
            return usableAmount;
        }

        public void setUsableAmount(String usableAmount) {
            this.usableAmount = usableAmount;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public String getBaseSymbol() {
            return baseSymbol;
        }

        public void setBaseSymbol(String baseSymbol) {
            this.baseSymbol = baseSymbol;
        }

        public String getProfitAndLoss() {
            return profitAndLoss;
        }

        public void setProfitAndLoss(String profitAndLoss) {
            this.profitAndLoss = profitAndLoss;
        }

        public String getRiskRate() {
            return riskRate;
        }

        public void setRiskRate(String riskRate) {
            this.riskRate = riskRate;
        }

        public String getRisk() {
            return risk;
        }

        public void setRisk(String risk) {
            this.risk = risk;
        }

        public String getFundRate() {
            return fundRate;
        }

        public void setFundRate(String fundRate) {
            this.fundRate = fundRate;
        }

        public String getForecastFundRate() {
            return forecastFundRate;
        }

        public void setForecastFundRate(String forecastFundRate) {
            this.forecastFundRate = forecastFundRate;
        }

        public String getFundTimeRemaining() {
            return fundTimeRemaining;
        }

        public void setFundTimeRemaining(String fundTimeRemaining) {
            this.fundTimeRemaining = fundTimeRemaining;
        }

        /**
         * Prints all eleven fields with riskRate last, after the fund fields, so an unset riskRate
         * shows as riskRate='null'.
         */
        @Override
        public String toString() {
            return "TickerBean{" +
                    "customerId='" + customerId + '\'' +
                    ", totalAsset='" + totalAsset + '\'' +
                    ", usableAmount='" + usableAmount + '\'' +
                    ", depositAmount='" + depositAmount + '\'' +
                    ", baseSymbol='" + baseSymbol + '\'' +
                    ", profitAndLoss='" + profitAndLoss + '\'' +
                    ", risk='" + risk + '\'' +
                    ", fundRate='" + fundRate + '\'' +
                    ", forecastFundRate='" + forecastFundRate + '\'' +
                    ", fundTimeRemaining='" + fundTimeRemaining + '\'' +
                    ", riskRate='" + riskRate + '\'' +
                    '}';
        }
    }
}
