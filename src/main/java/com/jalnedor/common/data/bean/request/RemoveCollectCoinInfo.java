/*
 * Carries a list of ids to remove, left null until a caller assigns it.
 */
package com.jalnedor.common.data.bean.request;

import java.util.List;

public class RemoveCollectCoinInfo {
    public List<String> ids;
}
