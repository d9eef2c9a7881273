/*
 * Carries the target tab index in a public mutable field that the constructor sets.
 */
package com.jalnedor.common.data.event;

/**
 * 切换资产页面当前Tab
 *
 */
public class AssetSetCurrentTabPagerEvent {
    public int tabIndex;

    public AssetSetCurrentTabPagerEvent(int index) {
        this.tabIndex = index;
    }

}
