/*
 * Maps each spot account bill type to the string resource that labels it, so a bill type can be
 * shown as localized text.
 */
package io.orange.exchange.mvp.entity.request.stopGoods

import io.orange.exchange.R

/**
 * des holds an R.string id, not text, so it must be resolved through Resources or a Context before
 * display.
 */
enum class SpotGoodsBillType(val des: Int){
    SPOT_TRANSFER_SPOT_ACCOUNT(R.string.otc_input_to_trans),  //订单划转 - 现货账户
    TRANSFER_COIN_TO_SPOT(R.string.otc_output_to_trans),  //现货账户 - 订单划转
    /**
     * Buy and sell freezes use separate strings, though both comments describe the same
     * pending-order freeze.
     */
    SPOT_BUY_PENDING_FROZEN(R.string.spot_buy_pending_frozen),  //挂单冻结
    SPOT_BUY_CANCEL_FROZEN(R.string.spot_buy_cancel_frozen),  //撤单回流
    SPOT_SELL_PENDING_FROZEN(R.string.spot_sell_pending_frozen),  //挂单冻结
    SPOT_SELL_CANCEL_FROZEN(R.string.spot_sell_cancel_frozen),  //撤单回流
    SPOT_BUY_SUCCESS(R.string.spot_buy),  //现货买入
    SPOT_SELL_SUCCESS(R.string.spot_sell),  //现货卖出
    /**
     * SPOT_FEE and both success-fee entries share R.string.fee, so their labels match and the
     * label alone cannot tell them apart.
     */
    SPOT_FEE(R.string.fee),  //手续费
    SPOT_BUY_SUCCESS_FEE(R.string.fee),  //现货买入手续费
    SPOT_SELL_SUCCESS_FEE(R.string.fee),  //现货卖出手续费
    SPOT_NEW_CURRENCY_PENDING_FROZEN(R.string.spot_new_currency_pending_frozen),  //新币冻结
    SPOT_NEW_CURRENCY_THAW_FROZEN(R.string.spot_new_currency_thaw_frozen),  //新币解冻退回
    SPOT_NEW_CURRENCY_SUCCESS(R.string.spot_new_currency_success),  //新币认购成功
    SPOT_NEW_CURRENCY_PLEDGE(R.string.spot_new_currency_pledge),  //新币质押
    SPOT_NEW_CURRENCY_RELEASE(R.string.spot_new_currency_release),  //新币赎回释放
    SPOT_PRE_MARKET_BUY(R.string.spot_pre_market_buy),  //盘前挂单冻结解冻
    SPOT_PRE_MARKET_SELL_PLEDGE(R.string.spot_pre_market_sell_pledge),  //盘前卖单质押
    SPOT_PRE_MARKET_SELL(R.string.spot_pre_market_sell),  //盘前卖单增加
    SPOT_PRE_MARKET_ORDER_CANCEL(R.string.spot_pre_market_order_cancel),  //盘前订单撤销
    SPOT_PRE_MARKET_FAIL_DEDUCT(R.string.spot_pre_market_fail_deduct),  //盘前成交解冻扣除
    SPOT_PRE_MARKET_FAIL_ENTRY(R.string.spot_pre_market_fail_entry),  //盘前成交解冻入账
    SPOT_PRE_MARKET_CANCEL(R.string.spot_pre_market_cancel);  //盘前挂单解冻
}
