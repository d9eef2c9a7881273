/*
 * Shows one coin's candle chart in portrait. readIntent derives coinName and accountType from the
 * intent, and initViews wires the header, period tabs, line tools, selection overlay and
 * order-book helper. onResume registers a candle channel named from the coin and the stored
 * period. Candle pages and live candles arrive as bus events in initListener and are dropped
 * unless their channel equals currentChannel. Accepted data is merged into both klineDataList and
 * the chart's own data, with requestCount separating the first page from load-more pages and
 * lastKlineTime gating live updates. Each resume clears the candles and re-registers; onPause
 * drops the detail subscription and onDestroy drops the candle channel.
 */
package io.orange.exchange.kline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ObjectUtils
import com.github.norvero.KLine
import com.github.norvero.OnItemSelectedListener
import com.github.norvero.linetool.ArrowLine
import com.github.norvero.linetool.FiboStraightLine
import com.github.norvero.linetool.HorRayLine
import com.github.norvero.linetool.HorSegmentLine
import com.github.norvero.linetool.HorStraightLine
import com.github.norvero.linetool.LineTool
import com.github.norvero.linetool.ParallelLine
import com.github.norvero.linetool.PriceLine
import com.github.norvero.linetool.RayLine
import com.github.norvero.linetool.SegmentLine
import com.github.norvero.linetool.StraightLine
import com.github.norvero.linetool.VerStraightLine
import com.jalnedor.common.data.bean.response.SingleRealTimeKLine
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.data.bean.response.SocketKlineInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.warkiz.widget.IndicatorSeekBar
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.mvp.entity.request.CheckAccountVo
import io.orange.exchange.mvp.entity.response.InventInfonew
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.ui.main.market.buildDetailPath
import io.orange.exchange.mvp.ui.main.market.typeFromCode
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.mvp.utils.view.TabItemTitle
import io.orange.exchange.router.setContentEx
import io.orange.exchange.router.setContentInPopEx
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextViewUtils
import java.io.File
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 竖屏 K 线页：行情头、周期 Tab（常用周期 + 全部周期弹窗）、K 线图（指标、画线工具、选中浮层）、深度。
 * 由行情列表、搜索、首页、合约、现货、资产和推送通过 [start] 打开。
 */
class KLineActivity : BoxExActivity<IPresenter>() {

    /**
     * Set in onDestroy; the bus handlers check it and ignore candle events that arrive afterwards.
     */
    private var destroyed = false
    /**
     * Assigned in setupActivityComponent and read by share; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appComponent: AppComponent

    /** 代币名称：symbol 转大写后去掉 "_USDT" */
    var coinName = ""

    /** 当前交易类型（0 合约 ... 6 现货），控制标题、主题路径和下单单位 */
    var accountType = 0

    /** 当前代币信息，来自行情推送 */
    private var ticker: SocketCoinInfo.TickerBean? = null

    /** 当前订阅的 K 线 channel，历史拉取和实时推送共用 */
    private var currentChannel: String? = null
    /**
     * The period last passed to requestKLineData. buildKlineChannel inserts it verbatim, so it
     * must be set before the channel name is built.
     */
    private var period = ""
    /**
     * Time of the newest candle. It is taken from the first page's list[0] and advanced each time
     * a live candle with a new time is appended. Live candles older than this value are ignored.
     */
    private var lastKlineTime = 0L

    /** 请求序号，首次加载[1]绑定指标，后续滚动加载[>1]通知头部新增 */
    private var requestCount = 1

    /** K 线数据列表，与图表数据同步 */
    val klineDataList = CopyOnWriteArrayList<KData>()

    // 快捷下单弹窗的输入项（BuyRise/BuyFallSelectListener、OrderUnitSettingListener 读写）
    var priceEditText: EditText? = null
    var countEditText: EditText? = null
    var profitEditText: EditText? = null
    var lossEditText: EditText? = null
    var marketPriceView: TextView? = null
    var priceLayout: View? = null
    var orderSide = "RISE"
    var availableAmount = 0.0

    /** 全部周期弹窗 */
    var timePopup: BasePopupView? = null

    /** 分享时取得的邀请信息 */
    var inventInfo: InventInfonew? = null

    /**
     * Created in initViews, started in onResume and stopped in onPause; it stays null until
     * initViews runs.
     */
    private var handicapHelper: KLineHandicapListHelper? = null

    /**
     * Filled only by getCachedView; each id is looked up with findViewById once, then reused.
     */
    val viewCache = mutableMapOf<Int, View>()

    companion object {
        const val EXTRA_SYMBOL = "extra_symbol"
        const val EXTRA_ACCOUNT_TYPE = "extra_account_type"

        // Returns without starting anything when context is null or symbol is null or empty.
        fun start(context: Context?, symbol: String?, accountType: Int) {
            if (context == null || symbol.isNullOrEmpty()) return
            Intent(context, KLineActivity::class.java).apply {
                putExtra(EXTRA_SYMBOL, symbol)
                putExtra(EXTRA_ACCOUNT_TYPE, accountType)
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context, such as an application context.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.let(context::startActivity)
        }
    }

    /**
     * Resolved through the cache on every access. If the view is missing, the cast throws.
     */
    private val kLine: KLine get() = getCachedView(R.id.kLineChartView) as KLine

    /** 常用周期 Tab（KLineRangeExt 中的五个常用周期） */
    val tabItems: Array<TabItemTitle> by lazy {
        // Built on first access, which happens in initViews or refreshTabs, both after the content
        // view exists.
        arrayOf(
            getCachedView(R.id.tvTabCycle1) as TabItemTitle,
            getCachedView(R.id.tvTabCycle2) as TabItemTitle,
            getCachedView(R.id.tvTabCycle3) as TabItemTitle,
            getCachedView(R.id.tvTabCycle4) as TabItemTitle,
            getCachedView(R.id.tvTabCycle5) as TabItemTitle,
        )
    }

    /**
     * Spot mode changes the channel format, the detail path and the symbol given to the order-book
     * helper.
     */
    private fun isSpot() = typeFromCode(accountType) == CollectType.SPOT_GOODS

    /** 现货交易对 "btc_usdt"，计价币取自行情推送，未收到前按 USDT */
    private fun spotPair() = "${coinName}_${ticker?.baseSymbol?.takeIf { it.isNotEmpty() } ?: "USDT"}".lowercase(Locale.ROOT)

    /**
     * Spot uses the full pair and the other types the bare coin name. onResume registers this path
     * and onPause unregisters it.
     */
    private fun getDetailPath(): String =
        buildDetailPath(typeFromCode(accountType), if (isSpot()) spotPair() else coinName)

    /** 现货 `market.btc_usdt.spot_kline.1min`，合约 `market.btc_usdt.cfd_kline.1min` */
    private fun buildKlineChannel(): String =
        if (isSpot()) "market.%s.spot_kline.%s".format(spotPair(), period)
        else "market.%s_usdt.cfd_kline.%s".format(coinName.lowercase(Locale.ROOT), period)

    /**
     * Bus events are told apart by action string. Ticker events are filtered by market kind, so a
     * contract page ignores "update_spot_market" and a spot page ignores "update_market".
     */
    override fun initListener() {
        super.initListener()
        RxBusUtils.instance.bindEvent(this) { msg: BusEvent ->
            val data = msg.obj
            when (msg.action) {
                "update_market" -> if (!isSpot() && data is SocketCoinInfo.TickerBean) applyTicker(data)
                "update_spot_market" -> if (isSpot() && data is SocketCoinInfo.TickerBean) applyTicker(data)
                "update_kline_list_data" -> {
                    // Drops events after onDestroy and events whose payload is not a candle list.
                    if (destroyed || data !is SocketKlineInfo) return@bindEvent
                    // channel 不匹配 -> 取消无效订阅
                    if (data.channel != currentChannel) {
                        // For example, after switching from 1min to 15min, a late 1min page
                        // carries the old channel; it is unsubscribed here and not merged.
                        SocketMsgManager.unregisterChannel(data.channel)
                        return@bindEvent
                    }
                    // a copy: the landscape page gets the same event and reverses its list in place
                    val list = data.data?.toMutableList() ?: return@bindEvent
                    // An empty page changes nothing, although loadHistory has already advanced
                    // requestCount.
                    if (list.isNotEmpty()) {
                        // The first page comes newest first; a load-more page oldest first, so it is
                        // reversed to the same order before merging.
                        if (requestCount == 1) lastKlineTime = list[0].time else list.reverse()
                        // Accepts the page only when the list is empty or the held newest candle
                        // is later than the page's newest. A repeated first page has the same
                        // newest time and is dropped; an older load-more page passes.
                        if (klineDataList.isEmpty() || klineDataList[klineDataList.size - 1].time > list[0].time) {
                            showKlineList(list)
                        }
                    }
                }
                "update_kline_last_data" -> {
                    // Same guards as the page handler: ignore after destroy, wrong payload, or a
                    // stale channel.
                    if (destroyed || data !is SingleRealTimeKLine) return@bindEvent
                    if (data.channel != currentChannel) {
                        SocketMsgManager.unregisterChannel(data.channel)
                        return@bindEvent
                    }
                    // 历史数据加载完成前 -> 丢弃实时推送
                    val last = data.ticker
                    // Example: with lastKlineTime at 10:00, a push stamped 9:59 is ignored, 10:00
                    // updates the last candle, and 10:01 appends a new one.
                    if (klineDataList.isNotEmpty() && last != null && last.time >= lastKlineTime) {
                        applyRealtimeKline(last)
                    }
                }
            }
        }
    }

    private fun readIntent() {
        accountType = intent.getIntExtra(EXTRA_ACCOUNT_TYPE, 0)
        // For example, "btc_usdt" becomes "BTC". Only "_USDT" is removed, so "eth_btc" stays
        // "ETH_BTC".
        coinName = (intent.getStringExtra(EXTRA_SYMBOL) ?: "").uppercase(Locale.ROOT).replace("_USDT", "")
        val precise = SmartSpUtil.getCoinPricePrecise(coinName)
        // A stored precision such as "4" gives four decimal places; anything
        // RegexMatcher.isDigitsOnly rejects falls back to 2.
        kLine.setDecimalPlaces(if (RegexMatcher.isDigitsOnly(precise)) precise.toInt() else 2)
    }

    private fun initViews() {
        (getCachedView(R.id.tvtokenname) as TextView).text =
            getString(typeFromCode(accountType).coinNameFormat, coinName)
        // Closing the page goes through finish, so onPause and onDestroy still unregister the
        // channels.
        getCachedView(R.id.ivcloseactivity)?.setOnClickListener { finish() }
        getCachedView(R.id.iv_setting)?.setOnClickListener { showBottomPopEx { KAdjustPop() } }
        getCachedView(R.id.ivLandscape)?.setOnClickListener {
            // Before any ticker arrives, a new TickerBean holding only coinName and "USDT" is
            // passed instead.
            KLineLandActivity.start(this, ticker ?: SocketCoinInfo.TickerBean().apply {
                symbol = coinName
                baseSymbol = "USDT"
            }, KLineRangeExt.requestRange, accountType, false)
        }
        getCachedView(R.id.ivShare)?.setOnClickListener { share() }
        tabItems.forEach { title -> title.setOnClickListener { selectTab(title) } }
        getCachedView(R.id.tvTabCycle)?.setOnClickListener { showTimePopup() }

        // Example: if getRangeMillis returns 60000 and the earliest held candle is at 6000000, the
        // request covers 0 to 6000000. Nothing is requested while the list is empty.
        kLine.setLoadCallback {
            // 向前加载 100 根：结束时间为最早一根的时间
            if (ObjectUtils.isNotEmpty(klineDataList)) {
                val endTime = klineDataList[0].time
                loadHistory((endTime - KLineRangeExt.getRangeMillis() * 100).toString(), endTime.toString())
            }
        }
        kLine.addOnItemSelectedListener(object : OnItemSelectedListener {
            var lastIndex = -1
            override fun accept(isSelected: Boolean, index: Int) {
                // 选中移到另一根时振动（设置中开启时）
                if (isSelected && lastIndex != index && KlineSettingsExt.vibration) {
                    kLine.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                    lastIndex = index
                }
                (getCachedView(R.id.flKLineChartView) as FrameLayout).setContentEx {
                    with(KLineSelectionOverlay(isSelected, index, this@KLineActivity)) { Content() }
                }
            }
        })
        initLineTools()

        handicapHelper = KLineHandicapListHelper(
            this, typeFromCode(accountType),
            getCachedView(R.id.llContainerBuy) as LinearLayout,
            getCachedView(R.id.llContainerSell) as LinearLayout,
        ).also { it.attach(this) }
    }

    /** 画线工具：选中后在图上单击放置，再次单击同一工具退出画线 */
    private fun initLineTools() {
        // Positions in this string array decide behaviour: the last entry clears all tools, and
        // the earlier ones map to createLineTool by index.
        val names = resources.getStringArray(R.array.kline_line_tools).map { CheckableString(it) }
        val rv = getCachedView(R.id.rvLineTools) as RecyclerView
        val adapter = QuickIndexAdapter { position ->
            val checked = names[position].isChecked
            names.forEach { it.isChecked = false }
            when {
                // The clear entry is never left checked, since all entries were unchecked above.
                position == names.size - 1 -> kLine.clearLineTools()
                checked -> {
                    kLine.model.lineToolEditable = false
                    kLine.clearFocusLineTools()
                }
                else -> {
                    names[position].isChecked = true
                    kLine.model.lineToolEditable = true
                    // Example: tapping position 2 checks it and prepares a new StraightLine;
                    // tapping position 2 again clears focus and disables editing.
                    kLine.prepareLineTool(createLineTool(position))
                }
            }
            (rv.adapter as QuickIndexAdapter).notifyDataSetChanged()
        }
        // The click lambda reads rv.adapter, so the adapter must be attached before the first
        // click.
        adapter.setNewData(names)
        rv.adapter = adapter
    }

    /**
     * Each call builds a new tool on the chart's model. Position 10 and above all give
     * FiboStraightLine.
     */
    private fun createLineTool(position: Int): LineTool = when (position) {
        0 -> SegmentLine(kLine.model)
        1 -> RayLine(kLine.model)
        2 -> StraightLine(kLine.model)
        3 -> ArrowLine(kLine.model)
        4 -> HorSegmentLine(kLine.model)
        5 -> HorRayLine(kLine.model)
        6 -> HorStraightLine(kLine.model)
        7 -> VerStraightLine(kLine.model)
        8 -> PriceLine(kLine.model)
        9 -> ParallelLine(kLine.model)
        else -> FiboStraightLine(kLine.model)
    }

    /** 常用周期 Tab 点击：写入周期，更新选中态并重新请求 */
    private fun selectTab(title: TabItemTitle) {
        // The period is derived from the tab's visible text, so that text must be a label
        // KLineRangeExt recognises.
        KLineRangeExt.setRangeFromLabel(title.text)
        tabItems.forEach { it.isSelected = false }
        title.isSelected = true
        (getCachedView(R.id.tvTabCycle) as TextView).isSelected = false
        requestKLineData(KLineRangeExt.requestRange)
    }

    /** 全部周期弹窗，点击由 [KRangeSelectAction] 处理 */
    private fun showTimePopup() {
        val rangeItems = KLineRangeExt.getAllRanges().map {
            // Only the entry equal to the current range starts checked.
            CheckableString(KLineRangeExt.toLabel(it), it == KLineRangeExt.currentRange)
        }
        // Destroy-on-dismiss rebuilds the popup on each call; timePopup keeps the latest one.
        timePopup = XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(object : BottomPopupView(this) {
            override fun addInnerContent() {
                bottomPopupContainer.addView(ComposeView(context).setContentInPopEx {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(5),
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.surface)
                            .padding(15.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        content = KRangeGridContent(rangeItems, this@KLineActivity)
                    )
                })
            }
        }).show()
    }

    /** 更新周期 Tab 的文字和选中态 */
    private fun refreshTabs() {
        // Example: with three favourite labels, tabs 4 and 5 are hidden and tabs 1 to 3 show the
        // labels.
        val labels = KLineRangeExt.getFavoriteLabels()
        tabItems.forEachIndexed { i, title ->
            title.visibility = if (i < labels.size) View.VISIBLE else View.GONE
            if (i < labels.size) title.setText(labels[i])
            // A tab is selected when its text equals the current period's label.
            title.isSelected = KLineRangeExt.getCurrentLabel() == title.text
        }
        val more = getCachedView(R.id.tvTabCycle) as TextView
        // If no tab matches, the "more" tab shows the current label and is selected; otherwise it
        // shows the "more" string and is unselected.
        val inTabs = tabItems.any { it.isSelected }
        more.text = if (inTabs) getString(R.string.string_kline_more) else KLineRangeExt.getCurrentLabel()
        more.isSelected = !inTabs
    }

    /**
     * 切换周期：显示加载进度，清空数据并重新注册该周期的 channel。
     */
    fun requestKLineData(period: String) {
        (getCachedView(R.id.loading_progress) as ProgressBar).visibility = View.VISIBLE
        // Gives the chart the candle width in milliseconds for the new period.
        kLine.model.timeDiff = KLineRangeExt.getRangeMillis()
        // Emptying the list lets the next page pass the merge check in the bus handler and makes
        // live candles wait for it.
        klineDataList.clear()
        currentChannel?.let {
            // The old channel is unregistered before the new one is built, so pushes for the
            // previous period are no longer requested.
            SocketMsgManager.unregisterChannel(it)
            currentChannel = null
        }
        // Must precede buildKlineChannel, which reads this field.
        this.period = period
        currentChannel = buildKlineChannel().also { SocketMsgManager.registerChannel(it) }
        // The next page to arrive is treated as the first page, which sets lastKlineTime and
        // applies indicators.
        requestCount = 1
    }

    /** Socket 历史 K 线拉取；请求后序号自增，之后到达的数据按加载更多处理 */
    private fun loadHistory(from: String, to: String) {
        // Falls back to a freshly built channel name when none is registered.
        SocketMsgManager.registerHistoryKline(currentChannel ?: buildKlineChannel(), from, to)
        requestCount++
    }

    /** 历史 K 线合并到头部后显示到图表 */
    private fun showKlineList(list: List<SocketKlineInfo.SingleKline>) {
        // Example: holding [t5, t6], a page [t4, t3] arrives newest first, is reversed to [t3, t4]
        // and placed in front, giving [t3, t4, t5, t6].
        val old = klineDataList.toList()
        klineDataList.clear()
        klineDataList.addAll(list.reversed().map { fillKData(KData(), it) })
        klineDataList.addAll(old)
        // The chart's data is replaced wholesale from klineDataList rather than patched.
        kLine.data.clear()
        kLine.data.addAll(klineDataList)
        // Only the first page sets up indicators; later pages tell the chart how many candles were
        // added at the front.
        if (requestCount == 1) KLineIndexExt.applyIndicators(kLine)
        else kLine.notifyDataHeaderChange(list.size, true)
        (getCachedView(R.id.loading_progress) as ProgressBar).visibility = View.GONE
    }

    private fun fillKData(kData: KData, kline: SocketKlineInfo.SingleKline): KData {
        // Each price goes through the same MoneyUtils.splitMoneyByCoin text the header uses, then
        // back to a number. BigDecimal throws NumberFormatException if that text is not a plain
        // decimal.
        kData.high = BigDecimal(MoneyUtils.splitMoneyByCoin(kline.high, coinName)).toDouble()
        kData.low = BigDecimal(MoneyUtils.splitMoneyByCoin(kline.low, coinName)).toDouble()
        kData.open = BigDecimal(MoneyUtils.splitMoneyByCoin(kline.open, coinName)).toDouble()
        kData.close = BigDecimal(MoneyUtils.splitMoneyByCoin(kline.close, coinName)).toDouble()
        kData.time = kline.time
        kData.volume = kline.volume
        return kData
    }

    /** 实时推送：时间不同则追加一根，否则更新最后一根 */
    private fun applyRealtimeKline(kline: SocketKlineInfo.SingleKline) {
        // The header price follows every live candle, not only ticker events.
        applyUsdtPrice(kline.close)
        val kData = fillKData(KData(), kline)
        if (kline.time != lastKlineTime) {
            klineDataList.add(kData)
            // The chart receives a copy rather than the object stored in klineDataList, so the
            // in-place updates below touch only the chart's candle.
            kLine.data.add(kData.copy())
            kLine.notifyDataFooterChange(1)
            lastKlineTime = kline.time
        } else {
            // klineDataList takes the pushed values as they are, while the chart's last candle
            // keeps a running range.
            klineDataList[klineDataList.size - 1] = kData
            kLine.data.lastOrNull()?.let { cur ->
                cur.high(maxOf(cur.high(), kData.high))
                cur.low(minOf(cur.low(), kData.low))
                cur.open(kData.open)
                cur.close(kData.close)
                cur.volume(kData.volume)
            }
            kLine.notifyDataFooterChange(2)
        }
    }

    private fun applyTicker(tickerBean: SocketCoinInfo.TickerBean) {
        //过滤出这个币的信息
        if (!tickerBean.symbol.uppercase(Locale.ROOT).replace("_USDT", "").contentEquals(coinName)) return
        // Stored for spotPair and the landscape button, so the pair's quote asset follows the
        // latest ticker.
        ticker = tickerBean
        applyUsdtPrice(tickerBean.price)
        (getCachedView(R.id.tvPriceCNY) as TextView).text =
            "≈￥" + MoneyUtils.splitMoneyByCoinLeast2Precise(tickerBean.usdtCnyPrice * tickerBean.price, coinName)
        TextViewUtils.setSignedPercentText(getCachedView(R.id.tvRiseRate) as TextView, tickerBean.change)
        (getCachedView(R.id.tvHighestPrice) as TextView).text = MoneyUtils.splitMoneyByCoin(tickerBean.high, coinName)
        (getCachedView(R.id.tvLowestPrice) as TextView).text = MoneyUtils.splitMoneyByCoin(tickerBean.low, coinName)
        (getCachedView(R.id.tv24HAmount) as TextView).text = MoneyUtils.formatHandicapAmount(tickerBean.volume, coinName)
    }

    private fun applyUsdtPrice(usdt: Double) {
        val view = getCachedView(R.id.tvPriceUSDT) as TextView
        // The old text is read before it is overwritten, so it can be compared with the new price.
        val s = view.text.trim().toString()
        view.text = MoneyUtils.splitMoneyByCoin(usdt, coinName)
        //较上一次数据变化而改变颜色
        val pre = if (RegexMatcher.isDigitsAndDots(s)) s.toDouble() else 0.0
        // Example: the previous text is 100 and the new price 101, so the colour is set for +1. On
        // the first update the text is not numeric, pre is 0 and no colour is applied.
        if (pre > 0 && pre != usdt) TextViewUtils.setChangeTextColor(view, usdt - pre)
    }

    /**
     * 下单输入复位：清空价格、数量和滑块，回到市价（显示市价、隐藏限价输入）。
     */
    fun resetInputs(
        price: EditText?, count: EditText?, seekBar: IndicatorSeekBar?, seekBar2: IndicatorSeekBar?,
        marketPrice: View?, priceChange: TextView?, limitPriceLayout: View?
    ) {
        price?.setText("")
        count?.setText("")
        seekBar?.setProgress(0f)
        seekBar2?.setProgress(0f)
        priceChange?.text = ""
        marketPrice?.visibility = View.VISIBLE
        limitPriceLayout?.visibility = View.GONE
        // Clears the stored balance along with the inputs.
        availableAmount = 0.0
    }

    /** 保存下单单位（true：USDT，false：币），超级合约与其他合约分开保存 */
    fun saveUnitUsdt(isUsdt: Boolean) {
        if (typeFromCode(accountType) == CollectType.SUPER_CONTRACT) SmartSpUtil.saveCrazyContractUnitUsdt(isUsdt)
        else SmartSpUtil.saveContractUnitUsdt(isUsdt)
    }

    /** 分享：登录时先取邀请信息（[InventInfoSubscriber] 回调 [shareScreenshot]），否则直接分享截图 */
    private fun share() {
        // Logged-out users share the screenshot without a link.
        if (!RxCacheUtil.instance.isLoggedIn()) {
            shareScreenshot("")
            return
        }
        // The invite info is fetched through MineApi and handed to InventInfoSubscriber, which
        // then calls shareScreenshot.
        appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
            .getInviteInfo(CheckAccountVo("", "", ""))
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(InventInfoSubscriber(this, appComponent.rxErrorHandler()))
    }

    /** 截取当前页面，连同邀请链接交给系统分享 */
    fun shareScreenshot(link: String) {
        // The same cache file is overwritten on each share.
        val file = File(cacheDir, "kline_share.png")
        // Captures the whole window's decor view, not only the chart.
        ImageUtils.save(ImageUtils.view2Bitmap(window.decorView), file, Bitmap.CompressFormat.PNG)
        // The authority must match a FileProvider declared for the app; getUriForFile throws
        // IllegalArgumentException for files outside its configured paths.
        val uri = FileProvider.getUriForFile(this, "$packageName.UpdateFileProvider", file)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            // The link is added as text only when one was obtained.
            if (link.isNotEmpty()) putExtra(Intent.EXTRA_TEXT, link)
            // Lets the receiving app read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(send, null))
    }

    /**
     * 页面可见时刷新周期 Tab、指标列表和设置，重新加载 K 线并注册行情与深度订阅。
     */
    override fun onResume() {
        super.onResume()
        refreshTabs()
        KLineIndexExt.applyKLineSettings(kLine)
        (getCachedView(R.id.rvLineTools) as View).visibility = if (kLine.model.lineToolVisible) View.VISIBLE else View.GONE
        KLineIndexExt.setupIndicatorLists(kLine, getCachedView(R.id.rvIdxMain) as RecyclerView, getCachedView(R.id.rvIdx) as RecyclerView)
        // Each resume clears the candles and re-registers the candle channel for the stored range.
        requestKLineData(KLineRangeExt.requestRange)
        SocketMsgManager.registerChannel(getDetailPath())
        // The symbol is set before start, so the helper starts with the right pair or coin.
        handicapHelper?.setSymbol(if (isSpot()) spotPair() else coinName)
        handicapHelper?.start()
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the path onResume registered, as long as getDetailPath still builds the same
        // string.
        SocketMsgManager.unregisterChannel(getDetailPath())
        handicapHelper?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set after super.onDestroy; candle events that arrive later are ignored by the bus
        // handlers.
        destroyed = true
        currentChannel?.let { SocketMsgManager.unregisterChannel(it) }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    /** 找到的 View 按 id 缓存；找不到的不缓存，下次重试 */
    fun getCachedView(vId: Int): View? =
        viewCache[vId] ?: findViewById<View>(vId)?.also { viewCache[vId] = it }

    /**
     * Returns the layout resource for the base class to inflate.
     */
    override fun initView(savedInstanceState: Bundle?) = R.layout.act_k_line

    override fun hasTitleBar(): Boolean = true

    override fun useEventBus(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        // readIntent 需先执行：标题和主题路径依赖 coinName 和 accountType
        readIntent()
        initViews()
    }
}
