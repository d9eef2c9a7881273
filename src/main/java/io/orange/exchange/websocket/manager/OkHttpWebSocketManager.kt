/*
 * Manages one app-wide websocket built on OkHttp, reached through the instance singleton. Its
 * state goes to CONNECTING on connect, to CONNECTED when the listener's onOpen fires, and back to
 * INIT on close, failure or disconnect. configure sets the URL and enables connecting. subscribe
 * and unsubscribe record topic messages in a map and send them, and every open resends all
 * recorded subscriptions. An AutoConnectCheckManager is started with each connect, stopped on
 * disconnect or URL change, told of each open and each incoming message, and given a reconnect
 * callback and a ping sender.
 */
package io.orange.exchange.websocket.manager

import android.text.TextUtils
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.mvp.log.Logger
import io.orange.exchange.utils.DateUtil
import io.orange.exchange.websocket.AutoConnectCheckManager
import io.orange.exchange.websocket.ResultDataConvertConfig
import io.orange.exchange.websocket.manager.ConnectStatus.INIT
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class OkHttpWebSocketManager constructor(connectStatus: ConnectStatus = INIT) {

    companion object {
        /**
         * Synchronized lazy: the first access from any thread creates the single manager, and
         * every later access gets that same object.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OkHttpWebSocketManager() }
        val instance: OkHttpWebSocketManager by instanceLazy
    }

    /**
     * Read without a lock in several places and written only through updateConnectStatus.
     */
    private var connectStatus: ConnectStatus = connectStatus

    private var isInitialized: Boolean = false
    private var pathSuffix: String? = null
    private var extraPath: String? = null
    private var webSocket: WebSocket? = null
    /** The listener of the current socket; set before the socket starts, so its callbacks can fire at once. */
    @Volatile
    private var listener: MyWebSocketListener? = null
    /**
     * Stays false until configure first runs, and connect does nothing while it is false.
     * disconnect never clears it, so a send after a disconnect reconnects.
     */
    private var isEnabled: Boolean = false
    private var connectTime: Long = 0
    private var httpClient: OkHttpClient? = null

    //初次请求参数
    private var rawUrl = ""
    private var fullUrl = ""

    /**
     * Maps each topic to its subscribe message. Every access is synchronized on the map itself,
     * and the stored messages are resent after each open.
     */
    private val subscriptions: HashMap<String, String> = HashMap()

    val isConnected: Boolean
        get() = connectStatus == ConnectStatus.CONNECTED

    inner class MyWebSocketListener : WebSocketListener() {

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Logger.info("WebSocket -- onClosed")
            // Close callbacks from a socket that has since been replaced are ignored, so they
            // cannot reset the state of the newer connection.
            if (this !== listener) return
            updateConnectStatus(INIT)
            connectTime = 0
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Logger.logThrowable(t)
            if (this !== listener) return
            updateConnectStatus(INIT)
            Logger.info("WebSocket -- onFailure")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            // Reports activity to the checker.
            autoConnectCheckManager.onMessageReceived()
            // A failing dispatch is caught and printed so that it does not escape the OkHttp
            // callback.
            try {
                ResultDataConvertConfig.dispatch(text)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            autoConnectCheckManager.onMessageReceived()
            Logger.info("WebSocket -- connected == 链接成功")
            updateConnectStatus(ConnectStatus.CONNECTED)
            // The status is set to CONNECTED before resubscribing, so each subscribe's send goes
            // straight to the socket instead of triggering another connect.
            resubscribeAll()
        }
    }

    /**
     * The first argument is a callback taking a Long that tears down and reconnects. The trailing
     * lambda sends a ping whose value is the current time formatted by DateUtil.
     */
    private val autoConnectCheckManager: AutoConnectCheckManager = AutoConnectCheckManager(
        { _: Long -> checkAndReconnect() }
    ) {
        val suffix = DateUtil.formatDashDateTime(System.currentTimeMillis())
        val message = "{\"ping\":\"$suffix\"}"
        sendMessage(message)
    }

    /** 关闭连接 */
    private fun disconnectIfConnected() {
        // CONNECTING counts too, so a pending handshake is cancelled before a new socket is
        // opened.
        if (connectStatus == ConnectStatus.CONNECTED || connectStatus == ConnectStatus.CONNECTING) {
            disconnect()
        }
    }

    /** 重连订阅 */
    private fun resubscribeAll() {
        // A copy taken under the map's lock is iterated, so concurrent changes do not affect it.
        val entries = synchronized(subscriptions) { HashMap(subscriptions).entries }
        entries.forEach { subscribe(it.key, it.value) }
    }

    /**
     * 执行连接
     * 按照当前的URL建立socket连接
     */
    private fun connect() {
        if (!isEnabled) return
        // Runs only from INIT: a connect while CONNECTING or CONNECTED does nothing, which keeps
        // repeated sends from opening parallel sockets.
        if (connectStatus == INIT) {
            Logger.info("WebSocket -- connect == $fullUrl , connectStatus $connectStatus")
            updateConnectStatus(ConnectStatus.CONNECTING)
            connectTime = System.currentTimeMillis()
            val request = Request.Builder().url(fullUrl).build()
            val client: OkHttpClient? = buildHttpClient()
            val socketListener = MyWebSocketListener()
            listener = socketListener
            webSocket = client?.newWebSocket(request, socketListener)
            autoConnectCheckManager.start()
        }
    }

    private fun buildHttpClient(): OkHttpClient? {
        // The client is built once and reused by every later connect, including after a URL
        // change. If no socket factory can be made, nothing is cached and null is returned.
        if (httpClient == null) {
            var sslSocketFactory: SSLSocketFactory? = HttpsTrustManager.createSslSocketFactory()
            if (sslSocketFactory != null) {
                // OkHttp's own retry is off, so reconnecting is left to this manager. Connect,
                // read and write time out after 5 s, and the pool keeps up to 5 idle connections
                // for 60 minutes.
                httpClient = OkHttpClient.Builder().retryOnConnectionFailure(false)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .connectionPool(ConnectionPool(5, 60, TimeUnit.MINUTES))
                    .sslSocketFactory(HttpsTrustManager.createSslSocketFactory()!!, HttpsTrustManager())
                    .hostnameVerifier(HttpsTrustManager.TrustAllHostnameVerifier())
                    .build()
            }
        }
        return httpClient
    }

    /** 初始化参数 */
    private fun buildUrl(url: String, pathSuffix: String?, subPathSuffix: String?): String {
        val fullUrl: String = appendPath(appendPath(url, pathSuffix), subPathSuffix)
        Logger.info("WebSocket -- init == $fullUrl")
        return fullUrl
    }

    private fun appendPath(url: String, pathSuffix: String?): String {
        return if (!TextUtils.isEmpty(pathSuffix)) "$url/$pathSuffix" else url
    }

    /** 关闭 重连 */
    private fun checkAndReconnect() {
        // Does nothing until configure has enabled connecting; otherwise it closes any open or
        // pending socket and opens a new one on fullUrl.
        if (isEnabled) {
            disconnectIfConnected()
            connect()
        }
    }

    /** 发送消息 */
    private fun sendMessage(msg: String) {
        var isSuccess = true
        // A message sent while not connected is not queued: it only starts a connect and is
        // dropped. Only subscribe messages come back, through the resend on open.
        if (!isConnected) {
            connect()
            isSuccess = false
        } else {
            // send returns false when OkHttp does not enqueue the message, for example because the
            // socket is closing or closed, and that triggers a full reconnect.
            if (webSocket?.send(msg) != true) {
                checkAndReconnect()
                isSuccess = false
            }
        }
        Logger.info("WebSocket -- connected = $isConnected , isSuccess = $isSuccess, msg = $msg")
    }

    private val lock = Any()

    /** 更新连接状态 */
    private fun updateConnectStatus(connectStatus: ConnectStatus) {
        // The unlocked check skips a state that is already set; the check is repeated under the
        // lock before writing.
        if (connectStatus == this.connectStatus) return
        synchronized(lock) {
            if (connectStatus != this.connectStatus) {
                this.connectStatus = connectStatus
            }
        }
    }

    /** 关闭连接 */
    fun disconnect() {
        try {
            // Close and cancel happen only when CONNECTED or CONNECTING. In every case the status
            // resets to INIT and checks stop.
            if (isConnected || connectStatus == ConnectStatus.CONNECTING) {
                // Code 3000 with reason ActiveClose starts a graceful close. cancelAll then
                // cancels every call that the shared client's dispatcher is running or queueing.
                webSocket?.close(3000, "ActiveClose")
                httpClient?.dispatcher?.cancelAll()
            }
        } catch (e: Exception) {
            Logger.logThrowable(e)
        }
        updateConnectStatus(INIT)
        connectTime = 0
        autoConnectCheckManager.stop()
    }

    /** 创建WebSocket连接 */
    fun configure(url: String, pathSuffix: String?, extraPath: String?) {
        val newConnectUrl = buildUrl(url, pathSuffix, extraPath)
        if (newConnectUrl != fullUrl) {
            //切换链接之前先清空订阅信息
            synchronized(subscriptions) { subscriptions.clear() }
            // The checker is stopped before the reconnect; connect starts it again.
            autoConnectCheckManager.stop()
            rawUrl = url
            this.pathSuffix = pathSuffix
            this.extraPath = extraPath
            fullUrl = newConnectUrl
            isEnabled = true
            checkAndReconnect()
        }
    }

    /** 第一次连接 */
    fun connectDefault() {
        // Uses the stored service line, or the built-in address when that is empty. The current
        // suffixes are kept, and they are null on the first call.
        val openSocketUrl = SmartSpUtil.getSocketServiceLine()
        if (TextUtils.isEmpty(openSocketUrl)) {
            configure("wss://websocket.example/", pathSuffix, extraPath)
        } else {
            configure(openSocketUrl, pathSuffix, extraPath)
        }
    }

    /** 取消订阅 */
    fun unsubscribe(topicValue: String, msg: String) {
        // Removed before sending, so an unsubscribe message that gets dropped is never replayed,
        // and the topic is not resubscribed on the next open.
        synchronized(subscriptions) { subscriptions.remove(topicValue) }
        sendMessage(msg)
    }

    fun subscribe(topicValue: String, msg: String) {
        // Stored before sending. Replacing an existing topic's message keeps only the latest one
        // for the resend.
        synchronized(subscriptions) { subscriptions[topicValue] = msg }
        sendMessage(msg)
    }
}
