/*
 * Serializable holder for a fixed CFD sub-account's four amounts, each kept as a string, with no
 * accessors.
 */
package com.jalnedor.common.data.bean.response;

import java.io.Serializable;

public class AssetCfdFixedSubAccountInfo implements Serializable {
    public String availableAmount;//可用资产
    public String totalAmount;//总资产
    public String profitAndLoss;//总盈亏
    public String frozenAmount;//冻结资金
}
