/*
 * Full-screen landscape K-line screen for one token. initData reads the intent (account type,
 * ticker, price precision) and builds the chart, tabs and indicator lists. onResume hides the
 * system bars, refreshes the range tabs, reloads K-lines through loadKline and subscribes the
 * market detail path, which onPause unsubscribes. One bus handler routes ticker events to the
 * header texts, history lists to the front of kLineDatas and the chart, and real-time pushes to
 * the newest candle; events from any channel other than currentChannel get that channel
 * unregistered. Scrolling to the left edge asks for 100 more periods before the oldest candle.
 */
package io.orange.exchange.kline

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.blankj.utilcode.util.BarUtils
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.github.norvero.KLine
import com.github.norvero.OnItemSelectedListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.SingleRealTimeKLine
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.SocketKlineInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.ui.main.market.buildDetailPath
import io.orange.exchange.mvp.ui.main.market.typeFromCode
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.mvp.utils.view.TabItemTitle
import io.orange.exchange.router.setContentEx
import io.orange.exchange.utils.TextViewUtils
import me.jessyan.autosize.AutoSizeCompat
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The status bar is made transparent in both cases; when hidden, the bars come back briefly on a
 * swipe.
 */
private fun applySystemBarsVisibility(activity: Activity, visible: Boolean) {
    BarUtils.setStatusBarColor(activity, Color.TRANSPARENT)
    val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    if (visible) {
        controller.show(WindowInsetsCompat.Type.systemBars())
    } else {
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

class KLineLandActivity : BoxExActivity<IPresenter>() {

    /**
     * Set in onDestroy; both K-line bus branches return early once it is true.
     */
    private var destroyed = false
    private lateinit var appComponent: AppComponent

    /** 当前订阅的 K 线 channel，历史拉取和实时推送共用 */
    private var currentChannel: String? = null

    /** 当前交易类型，控制 K 线图标题和行情选择逻辑 */
    private var accountType: Int = 0

    /** 当前代币信息 */
    private var ticker: SocketCoinInfo.TickerBean? = null
    var loading = false
    var closing = false
    private var period = ""

    /**
     * Time of the newest candle: set from the first item of the first history response and moved
     * forward by applyRealtimeKline. Pushes older than it are ignored.
     */
    private var lastKlineTime = 0L
    private var intervalMillis = 0L

    /** K 线数据列表，与图表数据同步 */
    val kLineDatas = CopyOnWriteArrayList<KData>()

    /** 请求序号，首次加载[1]需绑定指标，后续滚动加载[>1]不重复绑定 */
    private var requestCount = 1

    /**
     * View id to view. Only non-null lookups are cached, so a view that is not found yet is
     * searched again on the next call.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * 代币名称：symbol 转大写后去掉 "_USDT"，
     * 用于订阅 Socket 主题、行情过滤及币种格式化。
     */
    private fun getCoinName(): String =
        ticker?.symbol?.uppercase()?.replace("_USDT", "") ?: ""

    /**
     * 当前行情主题路径。
     *
     * 现货交易时由 symbol 与 baseSymbol 以 "_" 拼接，
     * 合约交易时仅使用 symbol。onResume 注册、onPause 取消订阅。
     */
    private fun getDetailPath(): String {
        // A spot ticker with symbol "BTC" and baseSymbol "USDT" gives "BTC_USDT"; every other type
        // uses the symbol alone.
        val baseKey = if (typeFromCode(accountType) == CollectType.SPOT_GOODS)
            "${ticker?.symbol}_${ticker?.baseSymbol}"
        else
            ticker?.symbol ?: ""
        return buildDetailPath(typeFromCode(accountType), baseKey)
    }


    companion object {
        /** 传入代币信息，包含 symbol / baseSymbol / volume / high / low 等字段 */
        const val EXTRA_TOKEN_NAME = "extra_token_name"

        /** 传入初始 K 线周期，如 "15min" */
        const val EXTRA_CHANNEL_REGISTER_TIME = "channel_register_time"


        /**
         * Starts the screen for result with request code 1001; a null activity starts nothing. The
         * "extra_account_type" key must match the one readIntent reads.
         */
        fun start(
            activity: Activity?,
            token: SocketCoinInfo.TickerBean?,
            registerTime: String,
            accountType: Int,
            isOldPhone: Boolean
        ) {
            Intent(activity, KLineLandActivity::class.java).apply {
                putExtra(EXTRA_TOKEN_NAME, token)
                putExtra(EXTRA_CHANNEL_REGISTER_TIME, registerTime)
                putExtra("extra_account_type", accountType)
                putExtra("isoldphoe", isOldPhone)
            }.let { intent ->
                activity?.startActivityForResult(intent, 1001)
            }
        }
    }

    /**
     * Socket 历史 K 线拉取，通过 SocketMsgManager 通道发起请求。
     *
     * [requestCount] 在请求后自增，用于区分首次加载和滚动加载。
     *
     * @param registerTime K 线起始时间（时间戳字符串）
     * @param onceTime     K 线结束时间（时间戳字符串）
     */
    private fun loadHistory(registerTime: String, onceTime: String) {
        // 当前有活动订阅 channel 则复用
        val ch = currentChannel ?: buildKlineChannel()
        SocketMsgManager.registerHistoryKline(ch, registerTime, onceTime)
        // The counter rises as soon as the request is sent, so its response is handled as a scroll
        // load: reversed, and added through a header notification instead of a full indicator
        // rebuild.
        requestCount++
    }

    /** channel 为空时构造并注册，同时重置请求序号 */
    private fun registerCurrentChannel() {
        // clearChannel nulls the field first, so loadKline always reaches this branch and
        // registers the channel for the new period.
        if (currentChannel == null) {
            buildKlineChannel().let {
                currentChannel = it

                SocketMsgManager.registerChannel(it)
            }
            // Marks the next list response as a first load.
            requestCount = 1
        }
    }

    /**
     * 根据标的类型和代币信息构造 Socket K 线订阅 channel。
     *
     * 现货格式 `market.btc_usdt.spot_kline.1min`，合约格式
     * `market.btc_usdt.cfd_kline.1min`，根据 CollectType.SPOT_GOODS 判断走哪条分支，
     * 结尾为当前周期字符串。
     */
    private fun buildKlineChannel(): String {
        return if (typeFromCode(accountType) == CollectType.SPOT_GOODS)
            // 现货：格式 {symbol}_{baseSymbol}
            String.format(
                "market.%s.spot_kline.%s",
                "${ticker?.symbol}_${ticker?.baseSymbol}".lowercase(), // "btc_usdt"
                period
            )
        else
            // 合约：格式 {symbol}_usdt
            String.format(
                "market.%s_usdt.cfd_kline.%s",
                getCoinName().lowercase(), // "lunc"
                period
            )
    }


    /**
     * 将周期字符串（如 "5min"、"15min"）转换为单根 K 线的毫秒数，
     * 供加载更多时计算起始时间使用
     */
    private fun periodToMillis(period: String): Long = when (period) {
        "1min" -> 1 * 60L
        "5min" -> 5 * 60L
        "15min" -> 15 * 60L
        "30min" -> 30 * 60L
        "60min" -> 60 * 60L
        "4hour" -> 4 * 60 * 60L
        "1day" -> 24 * 60 * 60L
        "1week" -> 24 * 60 * 60L * 7
        "1mon" -> 24 * 60 * 60L * 30
        else -> 0L
    } * 1000

    /**
     * One bus subscription serves ticker updates, history lists and real-time candles.
     */
    override fun initListener() {
        super.initListener()
        RxBusUtils.instance.bindEvent(this) { msg: BusEvent ->
            val data = msg.obj
            when (msg.action) {
                "update_market" -> {
                    // Account type 6 takes its ticker from "update_spot_market" instead; every
                    // other type uses this action.
                    if (accountType == 6) return@bindEvent

                    if (data is SocketCoinInfo.TickerBean) {
                        applyTicker(data)
                    }
                }

                "update_spot_market" -> {
                    if (accountType != 6) return@bindEvent
                    if (data is SocketCoinInfo.TickerBean) {
                        applyTicker(data)
                    }
                }

                "update_kline_list_data" -> {
                     if (destroyed) return@bindEvent

                    if (data !is SocketKlineInfo) return@bindEvent
                    // channel 不匹配 -> 取消无效订阅
                    if (data.channel != currentChannel) {
                        SocketMsgManager.unregisterChannel(data.channel)
                        return@bindEvent
                    }
                    val list = data.data
                    if (list.isNotEmpty()) {
                        // On a first load, item 0 sets lastKlineTime and mergeKlines reverses the
                        // list, so that item ends up last. On later loads the list is reversed
                        // here and again in mergeKlines, so it is stored in received order.
                        if (requestCount == 1) {
                            lastKlineTime = list[0].time
                        } else {
                            list.reverse()
                        }
                        // A list is shown when nothing is stored yet, or when the stored last
                        // candle is newer than list[0]: stored last 1000 and list[0] 900 pass,
                        // list[0] 1000 is dropped.
                        val shouldShow =
                            kLineDatas.isEmpty() || kLineDatas[kLineDatas.size - 1].time > list[0].time
                        if (shouldShow) showKlineList(list)
                    }

                }

                "update_kline_last_data" -> {
                    if (destroyed) return@bindEvent

                    if (data !is SingleRealTimeKLine) return@bindEvent
                    // channel 不匹配 -> 取消无效订阅
                    if (data.channel != currentChannel) {
                        SocketMsgManager.unregisterChannel(data.channel)
                        return@bindEvent
                    }
                    // 历史数据加载完成前 -> 丢弃实时推送
                    val last = data.ticker
                    if (kLineDatas.isNotEmpty()) {
                        // 只处理不早于最新一根的推送
                        if (last != null && last.time >= lastKlineTime) {
                            // With lastKlineTime 1000, a push at 1000 updates the last candle, one
                            // at 1060 appends a new candle, and one at 940 is ignored.
                            applyRealtimeKline(last)
                        }
                    }


                }

            }
        }
    }

    /**
     * Fills the header from the intent's ticker before any socket data arrives.
     */
    private fun readIntent() {
        accountType = intent.getIntExtra("extra_account_type", 0)

        (intent.getSerializableExtra(EXTRA_TOKEN_NAME) as? SocketCoinInfo.TickerBean)?.let {
            ticker = it

            // 读取精度并设置
            val precise = SmartSpUtil.getCoinPricePrecise(it.symbol)
            // A precision that is digits only is applied to the chart; anything else, including an
            // empty value, falls back to 2 decimal places.
            if (RegexMatcher.isDigitsOnly(precise)) {
                (getCachedView(R.id.kLineChartView) as KLine?)?.setDecimalPlaces(precise.toInt())
            } else {
                (getCachedView(R.id.kLineChartView) as KLine?)?.setDecimalPlaces(2)
            }
            applyTicker(it)
            applyUsdtPrice(it.price)
        }

        // Defaults to "15min" when no extra is given. onResume later calls loadKline with
        // KLineRangeExt.requestRange, which replaces this value.
        period = intent.getStringExtra(EXTRA_CHANNEL_REGISTER_TIME) ?: "15min"

    }


    //==================绘制K线===============================================

    private val tabItems: Array<TabItemTitle> by lazy {
        // Exactly ten tabs; onResume labels them by index from getAllRanges, which also has ten
        // entries.
        arrayOf(
            getCachedView(R.id.tvTabCycle1) as TabItemTitle,
            getCachedView(R.id.tvTabCycle2)  as TabItemTitle,
            getCachedView(R.id.tvTabCycle3)  as TabItemTitle,
            getCachedView(R.id.tvTabCycle4)  as TabItemTitle,
            getCachedView(R.id.tvTabCycle5)  as TabItemTitle,
            getCachedView(R.id.tvTabCycle6)  as TabItemTitle,
            getCachedView(R.id.tvTabCycle7)  as TabItemTitle,
            getCachedView(R.id.tvTabCycle8)  as TabItemTitle,
            getCachedView(R.id.tvTabCycle9)  as TabItemTitle,
            getCachedView(R.id.tvTabCycle10) as TabItemTitle,
        )
    }

    /**
     * 初始化 K 线图：周期 Tab 点击、指标、加载更多及选中弹窗。
     */
    private fun initKlineView() {

        // 时间跨度
        (getCachedView(R.id.kLineChartView) as KLine).model.timeDiff = KLineRangeExt.getRangeMillis()

        // Each tab click saves the new range and reloads data for it.
        tabItems.forEach { title ->
            title.setOnClickListener {
                selectorKline(title)
            }
        }

        (getCachedView(R.id.kLineChartView) as KLine).let { kLine ->
            KLineIndexExt.applyKLineSettings(kLine)

            KLineIndexExt.applyIndicators(kLine)

            //为K线添加更多数据的响应
            kLine.setLoadCallback {
                // Nothing is requested before the first load; kLineDatas[0] is the oldest candle.
                if (ObjectUtils.isNotEmpty(kLineDatas)) {
                    val endTime = kLineDatas[0].time

                    // 计算 period 对应的毫秒数 * 100 得到起始时间
                    val millis = periodToMillis(period).let { it * 100 }
                    val startTime = endTime - millis

                    loadHistory(startTime.toString(), endTime.toString())
                }
            }
            // The pick lists redraw this chart directly when an indicator is chosen.
            KLineIndexExt.setupIndicatorLists(
                kLine,
                getCachedView(R.id.rvIdxMain) as RecyclerView,
                getCachedView(R.id.rvIdx)as RecyclerView
            )

            kLine.addOnItemSelectedListener(object : OnItemSelectedListener {
                // Remembers the last selected index, so the haptic fires only when the selection
                // moves to a new candle and the vibration setting is on.
                var lastIndex = -1
                override fun accept(isSelected: Boolean, index: Int) {
                    if (isSelected && lastIndex != index && KlineSettingsExt.vibration) {
                        (getCachedView(R.id.kLineChartView) as KLine).performHapticFeedback(
                            HapticFeedbackConstants.CONTEXT_CLICK,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING,
                        )
                        lastIndex = index
                    }
                    (getCachedView(R.id.flKLineChartView) as FrameLayout).setContentEx {
                        // The overlay shows a popup only for a selected, valid index; otherwise
                        // the content is left empty. isLeft is true when the candle's x is in the
                        // left half of the chart.
                        if (isSelected) {
                            if (index in kLineDatas.indices) {
                                val isLeft = (getCachedView(R.id.kLineChartView) as KLine).model.getX(
                                    index,
                                    0
                                ) < (getCachedView(R.id.kLineChartView) as KLine).width / 2
                                KlineSelectPop(
                                    isLeft,
                                    kLineDatas[index],
                                    getCoinName()
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    // 写入周期标识并切换时间跨度
    private fun selectorKline(titleItem: TabItemTitle) {
        // 1. 写入当前选中的周期文本
        KLineRangeExt.setRangeFromLabel(titleItem.text)

        // 2. 更新 Tab 选中态
        tabItems.forEach {
            it.isSelected = false
        }
        titleItem.isSelected = true

        // 3. 同步更新图表时间跨度
        (getCachedView(R.id.kLineChartView) as KLine).model.timeDiff = KLineRangeExt.getRangeMillis()

        // 4. 重新请求K线数据
        loadKline(KLineRangeExt.requestRange)
    }


    @SuppressLint("CheckResult")
    private fun initCloseButton() {
        (getCachedView(R.id.ivcloseactivity) as ImageView).setOnClickListener {
            // Set before finish, in the same way as onBackPressed.
            closing = true
            finish()
        }
    }

    /**
     * The title is formatted with the account type's coinNameFormat string and the coin name, so
     * readIntent must have set the ticker first.
     */
    private fun initViews() {
        // 顶部交易对名称（根据账户类型调用 CollectType.getCoinNameFormat 格式化）
        (getCachedView(R.id.tvtokenname) as TextView).text =
            getString(typeFromCode(accountType).coinNameFormat, getCoinName())

        initKlineView()
        // 关闭按钮
        initCloseButton()
    }

    // ──────────────────────────────────────────────
    // K线周期切换：更新 period + 清空数据 + 更新实时订阅 channel
    // 行情通道不随周期切换重新订阅
    // ──────────────────────────────────────────────

    /** 切换周期：显示加载进度，清空数据并重新注册对应周期的 channel */
    private fun loadKline(period: String) {
        (getCachedView(R.id.loading_progress) as ProgressBar).visibility = View.VISIBLE

        loading = true
        intervalMillis = periodToMillis(period)
        // Emptying the list lets the next history list pass the shouldShow check; the chart's own
        // data is replaced in showKlineList.
        kLineDatas.clear()

        // 注销旧通道，重新注册新周期通道
        clearChannel()
        // Must be set before registerCurrentChannel, because buildKlineChannel reads period.
        this.period = period
        registerCurrentChannel()

    }


    /**
     * Nulling the field is what lets registerCurrentChannel build a new channel.
     */
    private fun clearChannel() {
        currentChannel?.let {
            SocketMsgManager.unregisterChannel(it)
            currentChannel = null
        }
    }

    /** Socket 历史 K 线数据 合并后直接显示到图表 */
    private fun showKlineList(klineDatas: MutableList<SocketKlineInfo.SingleKline>) {
        // 合并到已有数据头部
        mergeKlines(klineDatas)
        (getCachedView(R.id.kLineChartView) as KLine).data.clear()
        (getCachedView(R.id.kLineChartView) as KLine).data.addAll(kLineDatas)
        // 首次加载绑定指标，加载更多时通知头部新增
        if (requestCount == 1)
            // A first load rebuilds indicators on the full data set. Later loads notify only the
            // number of candles added at the head.
            KLineIndexExt.applyIndicators(getCachedView(R.id.kLineChartView) as KLine)
        else
            (getCachedView(R.id.kLineChartView) as KLine).notifyDataHeaderChange(klineDatas.size, true)

        // 隐藏加载进度
        (getCachedView(R.id.loading_progress) as ProgressBar).visibility = View.GONE
    }

    /**
     * Each price goes through MoneyUtils.splitMoneyByCoin and is parsed back with BigDecimal, so
     * that string must be a plain number or BigDecimal throws.
     */
    private fun fillKData(
        kData: KData,
        kline: SocketKlineInfo.SingleKline,
        coinName: String, period: String
    ): KData {
        kData.high = BigDecimal(MoneyUtils.splitMoneyByCoin(kline.high, coinName)).toDouble()
        kData.low = BigDecimal(MoneyUtils.splitMoneyByCoin(kline.low, coinName)).toDouble()
        kData.open = BigDecimal(MoneyUtils.splitMoneyByCoin(kline.open, coinName)).toDouble()
        kData.close = BigDecimal(MoneyUtils.splitMoneyByCoin(kline.close, coinName)).toDouble()
        kData.time = kline.time
        kData.volume = kline.volume
        return kData
    }

    /** 将历史 K 线列表倒序后合并到 kLineDatas 头部 */
    private fun mergeKlines(klineDatas: List<SocketKlineInfo.SingleKline>) {
        // Received [t4, t3] becomes [t3, t4]; with old data [t5, t6], the result is [t3, t4, t5,
        // t6].
        val newKlines = mutableListOf<KData>().apply {
            if (ObjectUtils.isNotEmpty(klineDatas)) {
                klineDatas.reversed().forEach {
                    add(fillKData(KData(), it, getCoinName(), period))
                }
            }
        }
        // 快照复制旧数据（防止并发修改）
        val old = kLineDatas.toList()

        kLineDatas.clear()
        kLineDatas.addAll(newKlines)
        kLineDatas.addAll(old)
    }


    /**
     * 应用实时推送的最新 K 线数据到图表。
     * 时间与最新一根不同则追加新的一根，否则更新最后一根。
     */
    private fun applyRealtimeKline(kline: SocketKlineInfo.SingleKline) {
        // The header USDT price follows each push's close, including its up or down colour.
        applyUsdtPrice(kline.close)

        val kData= fillKData(KData(), kline, getCoinName(), period)

        // A new time appends one candle to both lists, notifies the footer with 1 and advances
        // lastKlineTime. The same time updates the last candle in place and notifies with 2.
        if (kline.time != lastKlineTime) {
            kLineDatas.add(kData)
            (getCachedView(R.id.kLineChartView) as KLine).data.add(kline.toKLineData())
            (getCachedView(R.id.kLineChartView) as KLine).notifyDataFooterChange(1)
            lastKlineTime = kline.time
        } else {
            // kLineDatas takes the push values as they are, while the chart's last candle keeps
            // the higher high and lower low of the old and new values.
            kLineDatas[kLineDatas.size - 1] = kData
            val cur = (getCachedView(R.id.kLineChartView) as KLine).data.lastOrNull()
            if (cur != null) {
                val nk = kline.toKLineData()
                cur.high(maxOf(cur.high(), nk.high()))
                cur.low(minOf(cur.low(), nk.low()))
                cur.open(nk.open())
                cur.close(nk.close())
                cur.volume(nk.volume())
            }
            (getCachedView(R.id.kLineChartView) as KLine).notifyDataFooterChange(2)
        }
    }


    /**
     * Ignores tickers of other coins by comparing symbols in upper case without "_USDT". The CNY
     * text is usdtCnyPrice × price, formatted with at least two decimals.
     */
    private fun applyTicker(tickerBean: SocketCoinInfo.TickerBean) {
        //过滤出这个币的信息
        if (tickerBean.symbol.uppercase(Locale.ROOT).replace("_USDT", "")
                .contentEquals(getCoinName().uppercase(Locale.ROOT))
        ) {
            (getCachedView(R.id.tvPriceCNY) as TextView).text =
                "≈￥" + MoneyUtils.splitMoneyByCoinLeast2Precise(tickerBean.usdtCnyPrice * tickerBean.price, getCoinName())

            //设置今日涨幅
            TextViewUtils.setSignedPercentText(getCachedView(R.id.tvRiseRate) as TextView, tickerBean.change)
            //设置今日最高价
            (getCachedView(R.id.tvHighestPrice) as TextView).text = MoneyUtils.splitMoneyByCoin(tickerBean.high, getCoinName())
            //设置今日最低价
            (getCachedView(R.id.tvLowestPrice) as TextView).text = MoneyUtils.splitMoneyByCoin(tickerBean.low, getCoinName())
            //设置24小时成交额
            (getCachedView(R.id.tv24HAmount) as TextView).text =
                MoneyUtils.formatHandicapAmount(tickerBean.volume, getCoinName())


        }
    }

    /**
     * The previous text is read before it is overwritten. The colour changes only when that value
     * was above 0 and differs: "1.5" followed by 1.6 passes 0.1, while the first value shown, with
     * empty text, leaves the colour unchanged.
     */
    private fun applyUsdtPrice(usdt: Double) {
            //设置美元
            val s=((getCachedView(R.id.tvPriceUSDT) as TextView).text.trim()).toString()
            (getCachedView(R.id.tvPriceUSDT) as TextView).text =
                MoneyUtils.splitMoneyByCoin(usdt, getCoinName())
            //较上一次数据变化而改变颜色
            val pre = if (RegexMatcher.isDigitsAndDots(s)) s.toDouble() else 0.0
            if (pre >0 && pre != usdt) {
                TextViewUtils.setChangeTextColor(getCachedView(R.id.tvPriceUSDT) as TextView, usdt - pre)
            }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        closing = true

    }


    override fun onDestroy() {
        super.onDestroy()
        destroyed=true
    }


    /**
     * Only the market detail path is unsubscribed here; the K-line channel stays registered until
     * loadKline or a channel mismatch unregisters it.
     */
    override fun onPause() {
        super.onPause()
        // 离开页面时取消行情 channel 订阅
        SocketMsgManager.unregisterChannel(
            getDetailPath()
        )
    }

    /**
     * 页面可见时刷新周期 Tab、重新加载 K 线，
     * 并注册行情订阅（现货/合约对应不同主题）。
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bars are hidden again after returning from another screen.
        applySystemBarsVisibility(this@KLineLandActivity, visible = false)
        closing = false

        //changeTimeRange=========================
        val labels = (KLineRangeExt.getAllRanges()).map {
            KLineRangeExt.toLabel(it)
        }
        // labels has ten entries, one for each tab.
        tabItems.forEachIndexed { i, title ->
            title.setText(labels[i])
        }
        //选中指定时间跨度对应TAB
        tabItems.forEach {
            // Selects the tab whose text equals the label of the stored range; if no tab text
            // matches, none is selected.
            it.isSelected=KLineRangeExt.getCurrentLabel() == it.text
        }

        (getCachedView(R.id.kLineChartView) as KLine).model.timeDiff = KLineRangeExt.getRangeMillis()

        //==============KLINE=========================
        (getCachedView(R.id.kLineChartView) as KLine).apply {
            // 重新绑定指标配置
            KLineIndexExt.setupIndicatorLists(
                this,
                getCachedView(R.id.rvIdxMain) as RecyclerView,
                getCachedView(R.id.rvIdx)as RecyclerView
            )
        }

        // Reloads with the stored range, or "1min" for the timeline; this also re-registers the
        // K-line channel.
        loadKline(KLineRangeExt.requestRange)

        // Subscribed on every resume, matching the unsubscribe in onPause.
        SocketMsgManager.registerChannel(getDetailPath())
    }


    override fun setupActivityComponent(appComponent: AppComponent) {//Dagger相关组件
        this.appComponent = appComponent
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(vId: Int): View? =
        viewCache[vId] ?: this.findViewById<View>(vId)?.also { viewCache[vId] = it }




    @SuppressLint("SourceLockedOrientationActivity")
    override fun initView(savedInstanceState: Bundle?) = R.layout.act_k_line_land

    override fun hasTitleBar(): Boolean = true

    override fun useEventBus(): Boolean = true

    /**
     * On the main thread, every call re-applies the AutoSize density adaptation with a fixed 812
     * design size, using landscape when the screen is wider than it is tall.
     */
    override fun getResources(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity(
                super.getResources(), 812f,
                ScreenUtils.getScreenWidth() > ScreenUtils.getScreenHeight(),
            )
        }
        return super.getResources()
    }




    @SuppressLint("CheckResult", "SourceLockedOrientationActivity")
    override fun initData(savedInstanceState: Bundle?) {

        // readIntent runs first so the ticker and account type are set before initViews formats
        // the title and builds the chart.
        readIntent()

        initViews()

    }


}
