/*
 * Pairs each menu entry with a drawable resource for its icon and a string resource for its title.
 * Declaration order sets each entry's ordinal and the order of values().
 */
package io.orange.exchange.mvp.entity

import io.orange.exchange.R

enum class HomeMenuEnum(val rawId: Int, val titleRawId: Int) {
    INVENT_REBATE(R.drawable.ic_home_menu_invent_rebate, R.string.invent_rebate),
    CHARGE_COIN(R.drawable.ic_home_menu_charge_coin, R.string.charge_coin1),
    ACTIVITY(R.drawable.ic_home_menu_activity, R.string.activity_str),
    ASSET_TRANS(R.drawable.ic_home_menu_asset_trans, R.string.asset_trans),
    RED_PACKAGES(R.drawable.ic_home_menu_red_packages, R.string.redpackages),
    NEWER_GUIDE(R.drawable.ic_home_menu_newer_guide, R.string.newer_guide),
    ONLINE_SERVICE(R.drawable.ic_home_menu_online_service, R.string.online_service),
    BOM_FOUND(R.drawable.ic_home_menu_bom_found, R.string.bomfound),
    /**
     * Shares the charge_coin1 title with CHARGE_COIN but uses a spot icon.
     */
    SPOT_CHARGE_COIN(R.drawable.ic_spot_menu_bom_found, R.string.charge_coin1),
    /**
     * Unlike ASSET_TRANS, this entry takes its title from assets_change.
     */
    SPOT_ASSET_TRANS(R.drawable.ic_spot_menu_asset_trans, R.string.assets_change),
    SPOT_MARKET_COMPARE(R.drawable.ic_spot_menu_market_compare, R.string.market_compare),
    SPOT_PREFERENCES_SETTING(R.drawable.ic_spot_menu_preferences_setting, R.string.preferences_setting),
    SPOT_TRADING_RULES(R.drawable.ic_spot_menu_trading_rules, R.string.treaty_trading_rules),
    SPOT_ADD_SELF(R.drawable.ic_spot_menu_add_self, R.string.treaty_add_self),
}
