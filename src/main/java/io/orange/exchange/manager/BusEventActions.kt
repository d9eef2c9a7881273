/*
 * Defines the string names used as BusEvent.action values. Every constant here is a distinct
 * string, so an action value maps to exactly one name.
 */
package io.orange.exchange.manager

/**
 * Desc:
 * 自定义事件动作名称
 */
object BusEventActions {
    const val UPDATE_MARKET = "update_market"//更新所有行情
    const val UPDATE_SPOT_MARKET = "update_spot_market"//更新币币组合的数据
    const val UPDATE_POSITION = "update_position"//更新持仓的数据
    const val UPDATE_HANDICAP = "update_handicap"//更新盘口
    const val UPDATE_ACCOUNT_BALANCE = "update_account_balance"//更新币币资产余额
    const val UPDATE_OTC_CNY_LAST_PRICE = "update_otc_cny_last_price"//更新法币兑人民币最后成交价
    const val UPDATE_OTC_ORDER_LIST = "update_otc_order_list"//更新法币挂买、卖单列表
    const val UPDATE_CONTRACT_ACCOUNT = "update_contract_account"//更新合约账户
    /**
     * UserInfoDataManager.queryAuthority posts this action with payload false when it turns the
     * test-account flag off.
     */
    const val UPDATE_TEST_ACCOUNT = "update_test_account"//更新模拟账户
    const val SWITCH_TRAN_COIN = "switch_tran_coin"//切换交易币种
    const val UPDATE_ACCOUNT_ASSETS_INFO =
        "update_account_assets_info"//更新账户资产
    const val UPDATE_TRADE_RECORD_LIST = "update_trade_record_list"//更新最新成交记录列表
    const val UPDATE_TRADE_RECORD_SINGLE = "update_trade_record_single"//更新最新成交记录单个
    const val UPDATE_KLINE_LAST_DATA = "update_kline_last_data"//更新K线最后一个数据
    const val UPDATE_KLINE_LIST_DATA =
        "update_kline_list_data"//更新K线列表数据
    const val REFRESH_SPOT_GOODS_ACCOUNT_ASSETS_INFO =
        "refresh_spot_goods_account_assets_info"//通知刷新币币商品账户的资产
    const val REFRESH_NEW_COIN_SELL_CONFIG_INFO =
        "refresh_new_coin_sell_config_info"//通知刷新新币抢售配置与余额
    const val REFRESH_PRE_MARKET_TRAN_FINISH =
        "refresh_pre_market_tran_finish"//结束创业板交易
    /**
     * A new action needs a string not already used above. Two constants with equal values could
     * not be told apart once posted on the bus.
     */
    const val SWITCH_NEW_COIN_HOME="switch_new_coin_home"
    const val SWITCH_NEW_COIN_APPLY_LIST="switch_new_coin_apply_list"
}
