/*
 * Combines two views of a full-follow account: the follow trade account figures and the relation
 * account with its balances and risk. Both nested types are plain holders with every value a
 * string, and neither they nor the outer class is Serializable, unlike the other asset classes.
 */
package com.jalnedor.common.data.bean.response;

public class FullFollowTradeAndSubAccountAssetInfo {

    /**
     * cfdFollowAccountInfoVO : {"availableAmount":0,"frozenAmount":0,"profitAndLoss":0,"risk":0,"totalAmount":0}
     * relationAccountInfoVO : {"baseSymbol":"","customerId":"","depositAmount":0,"profitAndLoss":0,"risk":0,"riskRate":0,"totalAsset":0,"usableAmount":0,"waitingAmount":0}
     */

    public CfdFollowAccountInfoVOBean cfdFollowAccountInfoVO;
    public RelationAccountInfoVOBean relationAccountInfoVO;

    /**
     * Has the same five fields as AssetCfdSubAccountInfo but is a separate type, so values move
     * between them only by copying field by field.
     */
    public static class CfdFollowAccountInfoVOBean {
        /**
         * availableAmount : 0
         * frozenAmount : 0
         * profitAndLoss : 0
         * risk : 0
         * totalAmount : 0
         */

        public String availableAmount;
        public String frozenAmount;
        public String profitAndLoss;
        public String risk;
        public String totalAmount;
    }

    /**
     * Carries risk and riskRate as separate strings; this class does not relate the two.
     */
    public static class RelationAccountInfoVOBean {
        /**
         * baseSymbol :
         * customerId :
         * depositAmount : 0
         * profitAndLoss : 0
         * risk : 0
         * riskRate : 0
         * totalAsset : 0
         * usableAmount : 0
         * waitingAmount : 0
         */

        public String baseSymbol;
        public String customerId;
        public String depositAmount;
        public String profitAndLoss;
        public String risk;
        public String riskRate;
        public String totalAsset;
        public String usableAmount;
        public String waitingAmount;
    }
}
