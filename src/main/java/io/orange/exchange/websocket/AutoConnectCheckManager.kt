/*
 * Watches a websocket for silence using a one-second Rx interval timer. On each tick it compares
 * the time since the last received message with a timeout window. If that window has passed, it
 * reports it through timeoutCallback. Otherwise it requests a heartbeat through heartbeatCallback
 * about every four seconds. The window widens after repeated timeouts, and start,
 * onMessageReceived and stop own the timer's lifecycle and the shared timeout counters.
 */
package io.orange.exchange.websocket

import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.intervalSubscribe
import io.reactivex.disposables.Disposable

class AutoConnectCheckManager(
    private val timeoutCallback: (Long) -> Unit,
    private val heartbeatCallback: () -> Unit
) {

    private var lastMessageTime: Long = 0
    private var lastHeartbeatTime: Long = 0
    private var timerDisposable: Disposable? = null


    private var started = false
    private var timedOut = false
    private var timeoutCount = 0
    private var heartbeatIntervalMillis = 4000L //毫秒


    private fun startTimer() {
        // The guard keeps repeated start calls from stacking a second interval timer.
        if (!RxUtils.isActive(timerDisposable)) {
            timerDisposable = intervalSubscribe(intervalMs = 1000L, onNext = {
                checkConnection(it)
            })
        }
    }

    /**
     * 检测连接
     */
    private fun checkConnection(tick: Long) {
        val timeoutMillis = computeTimeoutMillis()
        if (System.currentTimeMillis() - lastMessageTime >= timeoutMillis) {
            // With the widening rules below, timeouts 1 to 5 each wait 5000 ms, timeouts 6 to 10
            // wait 10000 ms, and every later one waits 15000 ms.
            timeoutCount++
            timedOut = true
            // The next timeout is measured from now, so the callback fires once per window rather
            // than on every one-second tick.
            lastMessageTime = System.currentTimeMillis() //避免重复通知
            timeoutCallback.invoke(timeoutMillis)
        } else {
            // A heartbeat is only considered on ticks that did not time out, and ticks are one
            // second apart, so the real spacing is 4 to 5 seconds.
            if (System.currentTimeMillis() - lastHeartbeatTime >= heartbeatIntervalMillis) {
                lastHeartbeatTime = System.currentTimeMillis()
                heartbeatCallback.invoke()
            }
        }
    }

    /**
     * 计算超时时间 单位 毫秒
     */
    private fun computeTimeoutMillis(): Long {
        // 超过5次连续超时情况，把超时时间改为10秒 一旦有消息就重置次数 和 超时时间
        // 超过10次连续超时情况，把超时时间改为15秒 一旦有消息就重置次数 和 超时时间
        var timeoutMillis: Long = 5000 //默认5秒没有收到websocket消息
        // A count below 5 falls through the when and keeps the 5000 ms default.
        if (timedOut) {
            when (timeoutCount) {
                in 5..9 -> timeoutMillis = 10000
                in 10 until Int.MAX_VALUE -> timeoutMillis = 15000
            }
        }
        return timeoutMillis
    }

    /**
     * websocket 收到消息时调用
     */
    fun onMessageReceived() {
        lastMessageTime = System.currentTimeMillis()
        //第一次接收到websocket消息时 才开始检查连接是否超时
        start()
    }


    fun start() {
        if (!started) {
            // A new connection gets the full window before its first frame, not the time since the last one.
            lastMessageTime = System.currentTimeMillis()
            startTimer()
            started = true
        }
        // This runs on every call, including each received message, so any message drops the
        // window back to 5000 ms.
        resetTimeoutState()
    }

    fun stop() {
        // Clearing started makes the next start reset lastMessageTime and create a fresh timer.
        started = false
        resetTimeoutState()
        RxUtils.disposeIfActive(timerDisposable)
    }

    private fun resetTimeoutState() {
        timedOut = false
        timeoutCount = 0
    }
}
