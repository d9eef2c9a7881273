/*
 * Three contract order kinds mapped to the integer codes 0, 1 and 2.
 */
package io.orange.exchange.mvp.enums

enum class ContractOrderType(val status:Int) {
    TYPE_STORAGE(0),
    STATUS_HANG_ORDER(1),
    STATUS_RECORD(2)
}
