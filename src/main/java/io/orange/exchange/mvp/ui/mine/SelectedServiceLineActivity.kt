/*
 * Lets the user choose a service line, a pair of HTTP and WebSocket hosts, from a list that shows
 * each line's measured ping delay. initData starts a network fetch of the host list, fills
 * serviceLines from the cached copy, and starts a timer that pings every line again on each tick.
 * Pings run off the main thread and hand back to refreshAdapter through runOnUiThread, so
 * serviceLines is locked on itself wherever it changes, and the pinging flag is locked on the
 * activity. Choosing a row saves both hosts, points the Retrofit domain at the new HTTP host and
 * returns the WebSocket host as the activity result.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.adapter.ServiceLineAdapter
import io.orange.exchange.mvp.entity.response.ServiceHost
import io.orange.exchange.mvp.entity.response.ServiceLine
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.intervalSubscribe
import io.orange.exchange.websocket.manager.OkHttpWebSocketManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_service_line.*
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.jetbrains.anko.doAsync

class SelectedServiceLineActivity : BoxExActivity<IPresenter>(), IView {
    companion object {
        fun start(context: Context?) {
            // A null context returns early, so start does nothing.
            val intent = Intent(context ?: return, SelectedServiceLineActivity::class.java)
            context?.startActivity(intent)
        }

        /**
         * Extra key under which the result Intent carries the chosen WebSocket host.
         */
        var serviceLineKey: String = "intent_service_line"
    }

    val sampleSize = 7
    val windowMillis = 4000L

    // Tapping the title sampleSize times within windowMillis adds a test line.
    private fun onTitleTapBurst() {
        // Sliding window: drop the oldest tap time and append the newest. Taps at 0, 500, …, 3000
        // ms leave the oldest at 0, which is at least 3000 − 4000, so the line is added.
        System.arraycopy(pingTimestamps, 1, pingTimestamps, 0, pingTimestamps.size - 1)
        pingTimestamps[pingTimestamps.size - 1] = SystemClock.uptimeMillis()
        if (pingTimestamps[0] >= SystemClock.uptimeMillis() - windowMillis) {
            // Reset so the next addition needs a fresh burst of sampleSize taps.
            pingTimestamps = LongArray(sampleSize)
            val realServiceLine = ServiceLine(
                getString(R.string.server) + "测试",
                websiteUrl,
                "wss://websocket.line.example/",
                "0ms",
                true
            )
            // Locked because a ping run may be copying the list on another thread.
            synchronized(serviceLines) { serviceLines.add(realServiceLine) }
            mServiceLineAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shared by the UI thread and ping threads; every change is made inside
     * synchronized(serviceLines).
     */
    val serviceLines: ArrayList<ServiceLine> = arrayListOf()

    /**
     * Host list from the last fetch or the cache; refreshAdapter compares its size with
     * serviceLines.
     */
    var serviceHosts: ArrayList<ServiceHost>? = null

    private var serviceHostVersionCode = -1

    private lateinit var requestApi: HomeApi

    private lateinit var mineApi: MineApi

    var pingTimestamps = LongArray(sampleSize)

    private val websiteUrl = "https://website.line.example/"

    /**
     * HTTP host loaded in initData; the row whose serviceHost equals it is built with the selected
     * flag.
     */
    private var currentHost: String? = null

    lateinit var mServiceLineAdapter: ServiceLineAdapter

    private var timerDisposable: Disposable? = null

    private lateinit var appComponent: AppComponent

    private fun startPingTimer() {
        // Starts only when no timer is active, so repeated calls do not stack timers.
        if (!RxUtils.isActive(timerDisposable)) {
            timerDisposable = intervalSubscribe(5, false, onTick = ::pingOnTick)
        }
    }

    private fun pingOnTick(l: Long) {
        pingAllLines()
    }

    private fun fetchServiceLines(url: String) {
        // onNext uses mServiceLineAdapter, which initServiceLineList sets later in initData, so
        // the result must reach the main thread only after initData returns.
        requestApi.getServiceHosts(url)
            .compose(RxUtils.applySchedulers(this, true))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<ServiceHost>>(appComponent.rxErrorHandler()) {
                override fun onNext(list: ArrayList<ServiceHost>) {
                    // An empty response leaves the saved host, the cache and the list unchanged.
                    if (list.isNotEmpty()) {
                        val host = SmartSpUtil.getHttpServiceLine()
                        // If the saved host is missing from the new list, the first entry becomes
                        // current, its position is saved as 1 (1-based, as in onServiceLineClick),
                        // and a result is set even if the user leaves without choosing.
                        val exists = list.any { it.serviceHost == host }
                        if (!exists) {
                            val defHost = list[0].serviceHost
                            val wsHost = list[0].wsHost
                            currentHost = defHost
                            SmartSpUtil.saveSocketServiceLine(wsHost)
                            SmartSpUtil.saveHttpServiceLine(defHost)
                            RetrofitUrlManager.getInstance().putDomain("orangex_host", defHost)
                            SmartSpUtil.saveHttpServiceLinePosition(1)
                            val intent = Intent()
                            intent.putExtra(serviceLineKey, wsHost)
                            setResult(Activity.RESULT_OK, intent)
                        }
                        // Cached so that initServiceLineList can rebuild the list on the next
                        // launch before any fetch returns.
                        SmartSpUtil.saveAllServiceLineData(JSONUtil.toJson2(list))
                        this@SelectedServiceLineActivity.serviceHosts = list
                        synchronized(this@SelectedServiceLineActivity.serviceLines) {
                            this@SelectedServiceLineActivity.serviceLines.clear()
                            // Rows are named from a 1-based index: index 0 gives " S01", and index
                            // 9 gives " S010".
                            list.forEachIndexed { index, serviceHost ->
                                val realServiceLine = ServiceLine(
                                    getString(R.string.server) + " S0${index + 1}",
                                    serviceHost.serviceHost,
                                    serviceHost.wsHost,
                                    "0ms",
                                    currentHost == serviceHost.serviceHost
                                )
                                this@SelectedServiceLineActivity.serviceLines.add(realServiceLine)
                            }
                        }
                        this@SelectedServiceLineActivity.mServiceLineAdapter.setNewData(this@SelectedServiceLineActivity.serviceLines)
                        // pingHost blocks on each host, so the first ping run goes to a background
                        // thread.
                        doAsync { pingAllLines() }
                    }
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }
            })
    }

    private fun onTitleClick(view: View) {
        onTitleTapBurst()
    }

    private fun initServiceLineList() {
        val allServiceLineDatas = SmartSpUtil.getAllServiceLineData()
        // With no cache, only the RecyclerView and adapter are set up, and the list stays empty
        // until the fetch succeeds.
        if (!allServiceLineDatas.isNullOrEmpty()) {
            val list = JSONUtil.parseServiceHostList(allServiceLineDatas, ServiceHost::class.java)
            serviceHosts = list
            list.forEachIndexed { index, serviceHost ->
                serviceHostVersionCode = serviceHost.serviceHostVersionCode ?: 0
                val realServiceLine = ServiceLine(
                    getString(R.string.server) + " S0${index + 1}",
                    serviceHost.serviceHost,
                    serviceHost.wsHost,
                    "0ms",
                    currentHost == serviceHost.serviceHost
                )
                serviceLines.add(realServiceLine)
            }
        }
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mServiceLineAdapter = ServiceLineAdapter()
        mServiceLineAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position -> onServiceLineClick(adapter, view, position) }
        mRecyclerView?.adapter = mServiceLineAdapter
        mServiceLineAdapter.setNewData(serviceLines)
    }

    private fun onServiceLineClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The old WebSocket host is read before it is overwritten so that the reconnect below runs
        // only when the host changes.
        val socketServiceLine = SmartSpUtil.getSocketServiceLine()
        val serviceLine = adapter.data[position] as ServiceLine
        val serviceHost = serviceLine.serviceHost
        val wsHost = serviceLine.wsHost
        SmartSpUtil.saveSocketServiceLine(wsHost)
        SmartSpUtil.saveHttpServiceLine(serviceHost)
        RetrofitUrlManager.getInstance().putDomain("orangex_host", serviceHost)
        // Stored 1-based, matching the position 1 that the fetch saves for its fallback.
        SmartSpUtil.saveHttpServiceLinePosition(position + 1)
        if (wsHost != socketServiceLine) OkHttpWebSocketManager.instance.connectDefault()
        val intent = Intent()
        intent.putExtra(serviceLineKey, wsHost)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Guards against overlapping ping runs.
    private var pinging = false

    /**
     * Called from the timer and from doAsync after a fetch, so it can run on two threads at once.
     */
    fun pingAllLines() {
        if (serviceLines.isNotEmpty()) {
            // Check and set under one lock, so a second caller returns at once instead of pinging
            // every host again.
            synchronized(this) {
                if (pinging) return
                pinging = true
            }
            // Copies the list so that add or clear on the UI thread cannot break the iteration.
            // The ServiceLine objects are the same ones the adapter holds, so the new delays show
            // up on its rows.
            val lines = synchronized(serviceLines) { ArrayList(serviceLines) }
            lines.forEach { it.serviceDelayMillisecond = pingHost(it.serviceHost).pingTime }
            this@SelectedServiceLineActivity.runOnUiThread(::refreshAdapter)
            // Cleared only after a run completes; an exception in pingHost would skip this line
            // and leave pinging true.
            synchronized(this) { pinging = false }
        }
    }

    /**
     * When the row count matches the host count, only a redraw is needed. Otherwise the list
     * changed (for example, a title-burst test line was added), and the data is rebound.
     */
    private fun refreshAdapter() {
        val datas = serviceHosts
        if (datas != null && serviceLines.size == datas.size) {
            mServiceLineAdapter.loadMoreEnd()
            mServiceLineAdapter.notifyDataSetChanged()
        } else {
            mServiceLineAdapter.setNewData(serviceLines)
        }
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        currentHost = SmartSpUtil.getHttpServiceLine()
        fetchServiceLines("https://oss.line.example/dns/line-pro.json")
        initServiceLineList()
        startPingTimer()
        // The title bar's right button opens NetworkActivity for a result.
        titleView.setRightClickListener { NetworkActivity.startForResult(this) }
        titleView.setOnClickListener(::onTitleClick)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops future ticks. A ping run already in progress still finishes and posts
        // refreshAdapter.
        RxUtils.disposeIfActive(timerDisposable)
        timerDisposable = null
    }

    /**
     * fetchServiceLines uses appComponent and requestApi, so this must run before initData.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(HomeApi::class.java)
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_service_line
    }

    override fun hasTitleBar(): Boolean {
        return true
    }
}
