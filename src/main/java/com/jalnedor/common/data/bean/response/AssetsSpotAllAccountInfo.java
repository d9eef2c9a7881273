/*
 * Models the spot account: an overall total, a per-coin list of relation entries, and a trade
 * account summary that shares its type with the full-follow account. The nested entry formats its
 * amounts through MoneyUtils.splitAmountByCoin with the entry's own symbol, and returns
 * placeholder strings when data is missing, so callers get a non-null string from each of its
 * getters.
 */
package com.jalnedor.common.data.bean.response;

import android.text.TextUtils;

import com.jalnedor.common.utils.MoneyUtils;

import java.io.Serializable;
import java.util.List;

public class AssetsSpotAllAccountInfo implements Serializable {
    public boolean hasInit;
    public List<RelationListBean> relationList;//几种货币对单个账户的信息
    public String totalAmount;//账户总资产
    public AssetCfdFollowAllAccountInfo.TradeAccountInfoBean tradeAccountInfo;//账户信息


    /**
     * Returns the summary's available amount, or null when either the summary or its amount is
     * null; unlike the entry getters it never substitutes a placeholder.
     */
    public String getAvailableAmount() {
        if (tradeAccountInfo != null) {
            if (tradeAccountInfo.availableAmount != null) {
                return tradeAccountInfo.availableAmount;
            }
        }
        return null;
    }

    public static class RelationListBean implements Serializable {
        public String availableAmount;//可用资产
        public String frozenAmount;//冻结资产
        public String totalAmount;//总资产
        public String enName;//币种英文名
        public String icon;//图标链接
        public int iconId;//图标id
        public String symbol;//币种
        public String drawAmount;

        /**
         * Null or empty availableAmount yields "" without calling MoneyUtils; otherwise the amount
         * goes to MoneyUtils with this entry's symbol, which may itself be null.
         */
        public String getAvailableAmountValue() {
            if (!TextUtils.isEmpty(availableAmount)) {
                return MoneyUtils.splitAmountByCoin(availableAmount, symbol);
            }
            return "";
        }

        public String getFrozenAmountValue() {
            if (!TextUtils.isEmpty(frozenAmount)) {
                return MoneyUtils.splitAmountByCoin(frozenAmount, symbol);
            }
            return "";
        }

        public String getSymbolValue() {
            if (!TextUtils.isEmpty(symbol)) {
                return symbol;
            }
            return "";
        }

        /**
         * Falls back to "--" rather than "", unlike the other getters, when enName is null or
         * empty.
         */
        public String getSymbolDes() {
            if (!TextUtils.isEmpty(enName)) {
                return enName;
            }
            return "--";
        }

        /**
         * Same rule as the other amount getters: "" for null or empty, otherwise formatted by coin
         * symbol.
         */
        public String getTotalAmountValue() {
            if (!TextUtils.isEmpty(totalAmount)) {
                return MoneyUtils.splitAmountByCoin(totalAmount, symbol);
            }
            return "";
        }
    }
}
