/*
 * Carries one event on the RxBusUtils bus. It holds an action name, such as the BusEventActions
 * constants, and an optional payload.
 */
package io.orange.exchange.manager

/**
 * Desc:
 * 事件总线数据类
 */
class BusEvent {
    /**
     * 动作类型
     */
    var action: String?

    /**
     * 传递的对象
     */
    var obj: Any? = null

    /**
     * Leaves obj at null, for events that carry no payload.
     */
    constructor(action: String) {
        this.action = action
    }

    constructor(action: String, obj: Any?) {
        this.action = action
        this.obj = obj
    }

    override fun toString(): String = "BusEvent(action=$action, obj=$obj)"
}
