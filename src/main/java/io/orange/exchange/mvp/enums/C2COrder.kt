/*
 * Order filter values: ALL, five order statuses and two order types, each paired with a string
 * equal to its name.
 */
package io.orange.exchange.mvp.enums

enum class C2COrder(val type:String){
    ALL ("ALL"),
    EX_ORDER_STATUS_TRADE ("EX_ORDER_STATUS_TRADE"),
    EX_ORDER_STATUS_REMIT ("EX_ORDER_STATUS_REMIT"),
    EX_ORDER_STATUS_DONE ("EX_ORDER_STATUS_DONE"),
    EX_ORDER_STATUS_CANCEL ("EX_ORDER_STATUS_CANCEL"),
    EX_ORDER_STATUS_PAY ("EX_ORDER_STATUS_PAY"),
    EX_ORDER_TYPE_BUY ("EX_ORDER_TYPE_BUY"),
    EX_ORDER_TYPE_SELL ("EX_ORDER_TYPE_SELL")
}
