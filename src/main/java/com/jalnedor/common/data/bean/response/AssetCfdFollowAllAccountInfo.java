/*
 * Models the full-follow account: a per-teacher list of relation entries, an overall trade account
 * summary, total and rebate amounts and an init flag. Each nested type is Serializable too, which
 * the outer Serializable needs for its list and summary field to serialize.
 */
package com.jalnedor.common.data.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 全仓跟单
 */
public class AssetCfdFollowAllAccountInfo implements Serializable {
    public List<RelationListBean> relationList;
    public String totalAmount;
    public String rebateAmount;
    public TradeAccountInfoBean tradeAccountInfo;
    /**
     * Primitive, so it reads false until set.
     */
    public boolean hasInit;

    public static class RelationListBean implements Serializable {
        public String availableAmount;//保证金
        public String frozenAmount;//冻结
        public String teacherId;
        public String nickName;
        public String profitAndLoss;//盈亏
        public String risk;//风险率
        public String totalAmount;
    }

    /**
     * Also used as the type of AssetsSpotAllAccountInfo.tradeAccountInfo, so changing its fields
     * affects both accounts.
     */
    public static class TradeAccountInfoBean implements Serializable{
        public String availableAmount;
        public String frozenAmount;
        public String profitAndLoss;
        public String risk;
        public String totalAmount;
    }
}
