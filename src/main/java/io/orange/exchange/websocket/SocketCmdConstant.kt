/*
 * Holds the command names and channel names used for websocket subscriptions. Fixed names are used
 * as they are, and the FORMAT names are filled with String.format. Each channel name contains one
 * of the substrings that ResultDataConvertConfig.dispatch matches on, which is how incoming frames
 * find their handler.
 */
package io.orange.exchange.websocket


object SocketCmdConstant {
    const val ADD_CHANNEL = "addChannel"
    const val REMOVE_CHANNEL = "removeChannel"
    /**
     * For example, String.format(CFD_DETAIL_FORMAT, "btc") gives "market.btc_usdt.cfd_detail",
     * which dispatch routes through "cfd_detail".
     */
    const val CFD_DETAIL_FORMAT = "market.%s_usdt.cfd_detail"
    const val CFD_KLINE_FORMAT = "market.%s_usdt.cfd_kline.%s"
    const val USDT_CFD_POSITION = "market.usdt.cfd_position"
    const val USDT_MN_CFD_POSITION = "market.usdt.mn_cfd_position"
    const val USDT_MN_CRAZY_CFD_POSITION = "market.usdt.mn_crazy_cfd_position"
    const val USDT_CRAZY_CFD_POSITION = "market.usdt.crazy_cfd_position"
    const val USDT_CFD_FOLLOW_POSITION = "market.usdt.cfd_follow_position"
    const val USDT_CFD_FIXED_POSITION = "market.usdt.cfd_fixed_position"
    const val CFD_TRADE_RECORD_LIST_FORMAT = "market.%s_usdt.cfd_trade_record_list"
    const val USDT_CFD_BALANCE = "market.usdt.cfd_balance"
    /**
     * No dispatch branch names this channel itself; its frames reach the balance handler because
     * the name contains "cfd_balance".
     */
    const val USDT_CRAZY_CFD_BALANCE = "market.usdt.crazy_cfd_balance"
    const val USDT_CFD_FOLLOW_BALANCE = "market.usdt.cfd_follow_balance"
    const val USDT_CFD_FIXED_BALANCE = "market.usdt.cfd_fixed_balance"
    const val USDT_MN_CFD_BALANCE = "market.usdt.mn_cfd_balance"
    const val USDT_MN_CRAZY_CFD_BALANCE = "market.usdt.mn_crazy_cfd_balance"
    const val USDT_CNY_OWN_OTC_PRICE = "market.usdt_cny.own_otc_price"
    const val USDT_CNY_OWN_OTC_LIST_1 = "market.usdt_cny.own_otc_list.1"
    const val USDT_CNY_OWN_OTC_LIST_2 = "market.usdt_cny.own_otc_list.2"
    /**
     * Unlike the cfd formats, the spot formats add no "_usdt" after the placeholder.
     */
    const val SPOT_DETAIL_FORMAT = "market.%s.spot_detail"
    const val SPOT_KLINE_FORMAT = "market.%s.spot_kline.%s"
    const val SPOT_TRADE_RECORD_LIST_FORMAT = "market.%s.spot_trade_record_list"
    const val BTC_INDEX_RISE_FALL = "market.btc.index_rise_fall"
}
