package io.orange.exchange.mvp.entity.newCoin

/**
 * 请求入参类型
 * */
enum class NewCoinRequestTypeEnum {
    /**
     *   申购中
     */
    APPLYING,

    /**
     * 中签名单
     */
    WINNING,

    /**
     * 待交易
     */
    WAIT_TRADING,

    /**
     * 可交易
     */
    READY_TRADING,

}
