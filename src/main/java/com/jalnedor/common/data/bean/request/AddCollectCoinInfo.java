/*
 * Wraps a list of CollectCoinInfo entries under one field named info.
 */
package com.jalnedor.common.data.bean.request;

import java.util.List;

public class AddCollectCoinInfo {
    public List<CollectCoinInfo> info;
}
