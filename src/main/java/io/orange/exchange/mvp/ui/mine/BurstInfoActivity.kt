/*
 * Shows blast statistics in an Android screen: a tab row of coins from getBlastCoins, headline
 * totals, per-coin and per-exchange lists, and a stacked bar chart of daily buy and sell amounts.
 * After setupActivityComponent supplies the MineApi service, initData wires the range buttons,
 * builds the adapters, requests the coin titles and configures the chart, then requests the
 * all-coin thirty-day data. The titles response builds the tabs and starts the all-coin load.
 * Selecting tab 0 switches the layout to all-coin views, and any other tab switches it to
 * single-coin views for that title. Every amount passes through formatAmount, whose
 * "number,suffix" output each caller either splits at the comma or strips of it.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.StackedValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.material.tabs.TabLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils

import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.customview.MinSpacingTabLayout
import io.orange.exchange.mvp.adapter.CoinBmpAdapter
import io.orange.exchange.mvp.adapter.ExBumpAdapter
import io.orange.exchange.mvp.adapter.SingleContractAdapter
import io.orange.exchange.mvp.entity.response.BlastHistoryVOS
import io.orange.exchange.mvp.entity.response.BumpAllInfo
import io.orange.exchange.mvp.entity.response.BumpAllInfoThirty
import io.orange.exchange.mvp.entity.response.SingleCoinBpInfo
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxUtils
import io.reactivex.disposables.Disposable

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Implements IView with a plain IPresenter, so each request shown here goes straight through
 * requestApi and is handled in an anonymous subscriber that writes into views looked up by id.
 */
class BurstInfoActivity : BoxExActivity<IPresenter>(), IView {
    private lateinit var coinBmpAdapter: CoinBmpAdapter
    private lateinit var exBumpAdapter: ExBumpAdapter
    private lateinit var singleContractAdapter: SingleContractAdapter
    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: MineApi
    private var disposable: Disposable? = null
    /**
     * Cached by initChart and read by initDataChartData, so initChart must run before the first
     * thirty-day response is charted.
     */
    private lateinit var xLabels: XAxis
    private lateinit var leftAxis: YAxis
    /**
     * Period key sent to getAllBlastInfo; only the six range handlers change it, to "1h", "4h" or
     * "24h".
     */
    private var timeRange = "1h"
    /**
     * True until the first all-coin response has been applied, then false for the rest of the
     * activity's life.
     */
    private var firstLoad = true

    // First two colours of the chart palette (sell, buy)
    private fun barColors(): IntArray {
        val colors = IntArray(2)
        // Copies exactly two entries; a palette shorter than two would make arraycopy throw.
        System.arraycopy(NewColorTemplate.getColors(), 0, colors, 0, 2)
        return colors
    }

    /**
     * Requests thirty-day data for coin, or "all" for every coin, and fills the thirty-day total,
     * two suffix labels, the rate and the chart. Called from initData and on each tab selection,
     * with the tab's title or "all".
     */
    private fun loadThirtyDayInfo(coin: String) {
        val observable = requestApi.getBlastInfoList(coin).compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
        observable.subscribe(object : ErrorHandleSubscriber<BumpAllInfoThirty>(
            appComponent.rxErrorHandler()
        ) {
            override fun onNext(bmpallInfoThirty: BumpAllInfoThirty) {
                // formatAmount(123456f) gives "12.35,万". Removing the comma shows "$12.35万", while
                // the two labels below take only the part after the comma, "万", which is empty for
                // totals under 10000.
                findViewById<TextView>(R.id.tvthirtydayTotal).text =
                    "$" + formatAmount(bmpallInfoThirty.totalAmountUsd.toFloat())!!.replace(",", "")
                findViewById<TextView>(R.id.fallbump).text = getString(
                    R.string.susdt_short,
                    formatAmount(bmpallInfoThirty.totalAmountUsd.toFloat())!!.split(",").toTypedArray()[1]
                )
                findViewById<TextView>(R.id.fallbump1).text = getString(
                    R.string.susdt_longbmp,
                    formatAmount(bmpallInfoThirty.totalAmountUsd.toFloat())!!.split(",").toTypedArray()[1]
                )
                findViewById<TextView>(R.id.tvlongshortrate).text =
                    MoneyUtils.splitMoney(bmpallInfoThirty.totalRate.toDouble())
                // The history is reversed before charting, so bar 0 is the last element of the
                // server list; the chart labels and tap listener index this reversed list.
                initDataChartData(bmpallInfoThirty.blastHistoryVOS.reversed())
            }

            override fun onError(t: Throwable) {
                super.onError(t)
            }
        })
    }


    /**
     * Requests all-coin figures for the current timeRange and fills the 1h and 24h totals, the two
     * summary sentences and both lists. Called after titles load, when tab 0 is selected and on
     * each range button click.
     */
    private fun loadBumpInfo() {
        val observable = requestApi.getAllBlastInfo(timeRange).compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
        observable.subscribe(object : ErrorHandleSubscriber<BumpAllInfo>(
            appComponent.rxErrorHandler()
        ) {
            override fun onNext(bumpAllInfo: BumpAllInfo) {
                // A response can arrive after the user picked a coin tab. Dropping it then stops
                // the all-coin numbers from overwriting the single-coin view, which shares these
                // TextViews.
                if (findViewById<MinSpacingTabLayout>(R.id.tab_layout).selectedTabPosition > 0) return
                // Each total is split at formatAmount's comma: the number, with "$", goes to one
                // view and the unit suffix to the paired "d" view. For 250000000 the output
                // "2.50,亿" gives "$2.50" and "亿". Kotlin's split keeps a trailing empty part, so
                // "800.00," yields "" at index 1 rather than failing.
                findViewById<TextView>(R.id.tvbuptotal1).text =
                    "$" + formatAmount(bumpAllInfo.usd1hBlastTotal.toFloat())!!.split(",").toTypedArray()[0]
                findViewById<TextView>(R.id.tvbuptotal).text =
                    "$" + formatAmount(bumpAllInfo.usd24hBlastTotal.toFloat())!!.split(",").toTypedArray()[0]
                findViewById<TextView>(R.id.tvbuptotal1d).text =
                    formatAmount(bumpAllInfo.usd1hBlastTotal.toFloat())!!.split(",").toTypedArray()[1]
                findViewById<TextView>(R.id.tvbuptotald).text =
                    formatAmount(bumpAllInfo.usd24hBlastTotal.toFloat())!!.split(",").toTypedArray()[1]
                // The CNY lines show number and suffix joined, e.g. "≈￥2.50亿".
                findViewById<TextView>(R.id.tvbuptotal1cny).text =
                    "≈￥" + formatAmount(bumpAllInfo.cny1hBlastTotal.toFloat())!!.replace(",", "")
                findViewById<TextView>(R.id.tvbuptotalcny).text =
                    "≈￥" + formatAmount(bumpAllInfo.cny24hBlastTotal.toFloat())!!.replace(",", "")
                // The single-coin tab hides these rows, so an all-coin response applied on the
                // first tab shows them again.
                findViewById<RelativeLayout>(R.id.rlinfo0).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rlinfo1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvdeath).text =
                    getString(R.string._24_sdeadman, bumpAllInfo.blast24hTotalPersonNum.toString())
                // The highlight runs from offset 9 up to 10 plus the digit count, so for 1234 it
                // spans 9 to 14. This relies on the formatted _24_sdeadman text having that shape;
                // setSpan throws if the end passes the text length.
                val death = SpannableStringBuilder(findViewById<TextView>(R.id.tvdeath).text.toString())
                death.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.orange_8500)),
                    9,
                    10 + bumpAllInfo.blast24hTotalPersonNum.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The spanned copy replaces the plain text set just above.
                findViewById<TextView>(R.id.tvdeath).text = death
                findViewById<TextView>(R.id.tvdeathplace).text = getString(
                    R.string.s_sdeathplace,
                    bumpAllInfo.blastMaxExchange,
                    formatAmount(bumpAllInfo.blastMaxCount.toFloat())!!
                        .replace(",", "")
                )
                // Colours from offset 12 plus the exchange name's length to the end of the text;
                // with a seven-character name the span starts at 19.
                val tvdeathplace = SpannableStringBuilder(findViewById<TextView>(R.id.tvdeathplace).text.toString())
                tvdeathplace.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.orange_8500)),
                    12 + bumpAllInfo.blastMaxExchange.length,
                    findViewById<TextView>(R.id.tvdeathplace).text.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                findViewById<TextView>(R.id.tvdeathplace).text = tvdeathplace

                if (firstLoad) {
                    coinBmpAdapter.setNewData(bumpAllInfo.blastCoinVos)
                    exBumpAdapter.setNewData(bumpAllInfo.blastExchangeVOS)
                } else {
                    coinBmpAdapter.setNewData(bumpAllInfo.blastCoinVos)
                    exBumpAdapter.setNewData(bumpAllInfo.blastExchangeVOS)
                }
                firstLoad = false
            }
        })
    }

    /**
     * Sets the chart's fixed look once: no description, no pinch zoom or shadows, x labels at the
     * bottom, a left axis starting at zero, the right axis off, and maximum X and Y scale of 1 so
     * the chart cannot be zoomed in. The cached xLabels and leftAxis are the same objects that
     * initDataChartData styles later.
     */
    private fun initChart() {
        findViewById<BarChart>(R.id.chart).description.isEnabled = false
        findViewById<BarChart>(R.id.chart).setMaxVisibleValueCount(60)
        findViewById<BarChart>(R.id.chart).setPinchZoom(false)
        findViewById<BarChart>(R.id.chart).setDrawBarShadow(false)
        findViewById<BarChart>(R.id.chart).setDrawGridBackground(false)
        xLabels = findViewById<BarChart>(R.id.chart).xAxis
        xLabels.position = XAxis.XAxisPosition.BOTTOM
        xLabels.setDrawGridLines(false)
        leftAxis = findViewById<BarChart>(R.id.chart).axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.axisMinimum = 0f
        val rightAxis = findViewById<BarChart>(R.id.chart).axisRight
        rightAxis.isEnabled = false
        findViewById<BarChart>(R.id.chart).axisLeft.setDrawGridLines(false)
        findViewById<BarChart>(R.id.chart).viewPortHandler.setMaximumScaleX(1f)
        findViewById<BarChart>(R.id.chart).viewPortHandler.setMaximumScaleY(1f) // 限制Y轴缩放
    }

    /**
     * Fetches the coin titles. On success it reveals the scroll view and builds the tabs before
     * loading the all-coin figures, so the first all-coin load always follows tab creation.
     */
    private fun loadTitles() {
        val observable = requestApi.getBlastCoins().compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
        observable.subscribe(object : ErrorHandleSubscriber<List<String>>(
            appComponent.rxErrorHandler()

        ) {
            override fun onNext(titles: List<String>) {
                findViewById<NestedScrollView>(R.id.scorllview).visibility = View.VISIBLE
                setupTabs(titles)
                loadBumpInfo()
            }
        })
    }

    /**
     * Builds one stacked bar per history element at x equal to its index, with stack 0 the sell
     * amount and stack 1 the buy amount; barColors supplies the stack colours in the same order.
     * Later calls reuse the existing data set instead of building a new one.
     */
    private fun initDataChartData(history: List<BlastHistoryVOS>) {
        var xVals = ArrayList<BarEntry>()
        var xtimes = ArrayList<String>()
        for (info in history) {
            // Labels drop the first five characters of dateStr; a dateStr shorter than five
            // characters makes substring throw.
            xtimes.add(info.dateStr.substring(5, info.dateStr.length))
        }

        for (i in history.indices) {
            val vals = FloatArray(2)
            vals[1] = history[i].blastBuyAmount.toFloat()
            vals[0] = history[i].blastSellAmount.toFloat()
            xVals.add(BarEntry(i.toFloat(), vals))
        }
        var set1: BarDataSet
        // Once the chart has a data set, only its entries and the x label formatter are swapped.
        // The other formatters, colours and theme text colours set in the else branch stay as
        // first configured.
        if (findViewById<BarChart>(R.id.chart).data != null &&
            (findViewById<BarChart>(R.id.chart).data as BarData).dataSetCount > 0
        ) {
            // A new x formatter is needed because the old one closes over the previous xtimes
            // list, whose size can differ from the new history's.
            set1 = (findViewById<BarChart>(R.id.chart).data as BarData).getDataSetByIndex(0) as BarDataSet
            set1.values = xVals
            xLabels.valueFormatter = (object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    //X轴下
                    return xtimes.get(value.toInt())
                }
            })


            (findViewById<BarChart>(R.id.chart).data as BarData).notifyDataChanged()
            // BarData has recomputed its bounds just above; the chart now recalculates its axis
            // ranges for the new entries.
            findViewById<BarChart>(R.id.chart).notifyDataSetChanged()
        } else {
            // First call: a new set with no label, a transparent shadow, the two stack colours and
            // no value text drawn on bars.
            set1 = BarDataSet(xVals, null)
            set1.setStackLabels(arrayOf(""))
            set1.barShadowColor = resources.getColor(R.color.transparent)
            set1.colors = barColors().toList()
            set1.setDrawValues(false)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)
            // Left axis labels pass through MoneyUtils.processMoney and then formatAmount with the
            // comma removed; if either step throws, the raw processMoney result is shown instead.
            leftAxis.valueFormatter = (object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return try {
                        //Y轴左侧
                        var processMoney = MoneyUtils.processMoney(value)
                        formatAmount(processMoney.toFloat())!!.replace(",", "")
                    } catch (e: Exception) {
                        MoneyUtils.processMoney(value)
                    }
                }
            })

            // Axis text colour is chosen once, from the theme in effect when the data set is first
            // built.
            if (!SmartSpUtil.isNightTheme()) {
                leftAxis.textColor =
                    getResources().getColor(R.color.chart_text_night)
                xLabels.textColor =
                    getResources().getColor(R.color.chart_text_night)
            } else {
                leftAxis.textColor =
                    getResources().getColor(R.color.chart_text)
                xLabels.textColor =
                    getResources().getColor(R.color.chart_text)
            }

            xLabels.valueFormatter = (object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    //X轴下
                    return xtimes.get(value.toInt())

                }
            })
            val data: BarData = BarData(dataSets)
            // StackedValueFormatter(true, "", 0) formats each stack's value with no suffix and no
            // decimals, though setDrawValues(false) above keeps values from being drawn.
            data.setValueFormatter(object : StackedValueFormatter(true, "", 0) {})
            findViewById<BarChart>(R.id.chart).data = data
            findViewById<BarChart>(R.id.chart).setFitBars(
                true
            )
        }

        // Highlighting must be on for taps to reach the selection listener below.
        val chartData = findViewById<BarChart>(R.id.chart).data as BarData?
        chartData!!.setHighlightEnabled(true)
        findViewById<BarChart>(R.id.chart).setFitBars(true)
        findViewById<BarChart>(R.id.chart).invalidate()
        findViewById<BarChart>(R.id.chart).legend.isEnabled = false
        // 关闭图例

        findViewById<BarChart>(R.id.chart).setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            // Registered again on each call, replacing the previous listener, so it reads the
            // history list from the latest load. e.x is the bar index, which maps straight into
            // that list. Both branches show rlchartinfo and fill the date and the buy and sell
            // amounts of the tapped bar.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (findViewById<RelativeLayout>(R.id.rlchartinfo).visibility ==
                    View.GONE
                ) {
                    findViewById<RelativeLayout>(R.id.rlchartinfo).visibility =
                        View.VISIBLE
                    if (e != null) {
                        // The detail shows the full dateStr, while the axis label shows it without
                        // its first five characters.
                        findViewById<TextView>(R.id.charttime).text =
                            (history.get(e.x.toInt()).dateStr)
                        findViewById<TextView>(R.id.tvlongbmp).text =
                            (getString(R.string.more_bmpinfo) + formatAmount(
                                history.get(e.x.toInt())
                                    .blastBuyAmount
                                    .toFloat()
                            )!!.replace(",", ""))
                        findViewById<TextView>(R.id.tvlongbmp1).text =
                            (getString(R.string.shortbmp) + formatAmount(
                                history.get(e.x.toInt())
                                    .blastSellAmount
                                    .toFloat()
                            )!!.replace(",", ""))
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.rlchartinfo).visibility =
                        View.VISIBLE
                    if (e != null) {
                        findViewById<TextView>(R.id.charttime).text =
                            (history.get(e.x.toInt()).dateStr)
                        findViewById<TextView>(R.id.tvlongbmp).text =
                            (getString(R.string.more_bmpinfo) + formatAmount(
                                history.get(
                                    e.x.toInt()
                                ).blastBuyAmount.toFloat()
                            )!!.replace(",", ""))
                        findViewById<TextView>(R.id.tvlongbmp1).text =
                            (getString(R.string.shortbmp) + formatAmount(
                                history.get(
                                    e.x.toInt()
                                ).blastSellAmount.toFloat()
                            )!!.replace(",", ""))
                    }
                }
            }

            // Deselecting leaves the detail panel as it is; only a tab change hides it.
            override fun onNothingSelected() {}
        })
    }

    /**
     * Two rows of range buttons exist, rl24/rl25/rl26 and rl241/rl251/rl261; each matching pair
     * maps to the same period: 24h, 4h and 1h.
     */
    private fun bindRangeButtons() {
        findViewById<RelativeLayout>(R.id.rl24).setOnClickListener { onRange24Clicked(it) }
        findViewById<RelativeLayout>(R.id.rl241)
            .setOnClickListener { onRange24AltClicked(it) }
        findViewById<RelativeLayout>(R.id.rl25).setOnClickListener { onRange4hClicked(it) }
        findViewById<RelativeLayout>(R.id.rl251).setOnClickListener { onRange4hAltClicked(it) }
        findViewById<RelativeLayout>(R.id.rl26).setOnClickListener { onRange1hClicked(it) }
        findViewById<RelativeLayout>(R.id.rl261).setOnClickListener { onRange1hAltClicked(it) }
    }

    /**
     * Index 2 highlights the 24h buttons in both rows, then the all-coin figures are reloaded for
     * the new period.
     */
    private fun onRange24Clicked(view: View?) {
        updateTimeButtons(2, true)
        timeRange = "24h"
        loadBumpInfo()
    }

    /**
     * Sets timeRange before the highlight, unlike onRange24Clicked; the order has no effect
     * because loadBumpInfo runs last.
     */
    private fun onRange24AltClicked(view: View?) {
        timeRange = "24h"
        updateTimeButtons(2, false)
        loadBumpInfo()
    }

    /**
     * Index 1 highlights the 4h buttons.
     */
    private fun onRange4hClicked(view: View?) {
        timeRange = "4h"
        updateTimeButtons(1, true)
        loadBumpInfo()
    }

    private fun onRange4hAltClicked(view: View?) {
        timeRange = "4h"
        updateTimeButtons(1, false)
        loadBumpInfo()
    }

    /**
     * Index 0 falls into updateTimeButtons' else branch, which highlights the 1h buttons.
     */
    private fun onRange1hClicked(view: View?) {
        timeRange = "1h"
        updateTimeButtons(0, true)
        loadBumpInfo()
    }

    private fun onRange1hAltClicked(view: View?) {
        timeRange = "1h"
        updateTimeButtons(0, false)
        loadBumpInfo()
    }

    /**
     * Creates the three lists: the coin and single-contract lists in three-column vertical grids,
     * and the exchange list in a vertical FixedLinearLayoutManager. The adapters must exist before
     * any all-coin or single-coin response calls setNewData.
     */
    private fun initAdapters() {
        findViewById<RecyclerView>(R.id.rvcoinbmp).layoutManager = (GridLayoutManager(this, 3, 1, false))
        coinBmpAdapter = CoinBmpAdapter()
        findViewById<RecyclerView>(R.id.rvcoinbmp)?.adapter = (coinBmpAdapter)
        findViewById<RecyclerView>(R.id.rvexbump).layoutManager = (FixedLinearLayoutManager(this, 1, false))
        exBumpAdapter = ExBumpAdapter()
        findViewById<RecyclerView>(R.id.rvexbump)?.adapter = (exBumpAdapter)

        findViewById<RecyclerView>(R.id.rvsinglecontract).layoutManager =
            (GridLayoutManager(this, 3, 1, false))
        singleContractAdapter = SingleContractAdapter()
        findViewById<RecyclerView>(R.id.rvsinglecontract)?.adapter =
            (singleContractAdapter)
    }

    /**
     * Requests one coin's figures and fills the same total views as loadBumpInfo, plus the
     * single-contract list. The approximate lines use no ￥ and end with the coin name instead,
     * e.g. "≈12.35万" followed by coin.
     */
    private fun loadSingleCoinInfo(coin: String) {
        val observable = requestApi.getSingleCoinBpInfo(coin).compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
        observable.subscribe(object : ErrorHandleSubscriber<SingleCoinBpInfo>(
            appComponent.rxErrorHandler()

        ) {
            override fun onNext(singleCoinBpInfo: SingleCoinBpInfo) {
                // Same split as in loadBumpInfo: the number with "$" goes here, and the unit
                // suffix goes to the "d" view.
                findViewById<TextView>(R.id.tvbuptotal1).text =
                    "$" + formatAmount(singleCoinBpInfo.blastUsd1hTotal.toFloat())!!.split(",").toTypedArray()[0]
                findViewById<TextView>(R.id.tvbuptotal).text =
                    "$" + formatAmount(singleCoinBpInfo.blastUsd24hTotal.toFloat())!!.split(",").toTypedArray()[0]
                findViewById<TextView>(R.id.tvbuptotal1d).text =
                    formatAmount(singleCoinBpInfo.blastUsd1hTotal.toFloat())!!.split(",").toTypedArray()[1]
                findViewById<TextView>(R.id.tvbuptotald).text =
                    formatAmount(singleCoinBpInfo.blastUsd24hTotal.toFloat())!!.split(",").toTypedArray()[1]
                findViewById<TextView>(R.id.tvbuptotal1cny).text =
                    "≈" + formatAmount(singleCoinBpInfo.blastCny1hTotal.toFloat())!!.replace(
                        ",",
                        ""
                    ) + coin
                findViewById<TextView>(R.id.tvbuptotalcny).text =
                    "≈" + formatAmount(singleCoinBpInfo.blastCny24hTotal.toFloat())!!.replace(
                        ",",
                        ""
                    ) + coin
                singleContractAdapter.setNewData(singleCoinBpInfo.blastOneDetailVOS)
            }

            override fun onError(t: Throwable) {
                super.onError(t)
            }
        })
    }

    /**
     * Adds one tab per title, in order, each with a custom TextView and its index as tag. Tab 0 is
     * labelled with the all string rather than titles[0] and stands for all coins. The listener is
     * attached after the first tab is selected, so that initial selection starts no load;
     * loadTitles starts the all-coin load itself.
     */
    private fun setupTabs(titles: List<String>) {
        // Headings start in all-coin form, matching the first tab.
        findViewById<TextView>(R.id.tv_bmpinfo).text =
            (getString(R.string.all_internet) + getString(R.string.burmpinfo))
        findViewById<TextView>(R.id.tvtitlecoin).text = (getString(R.string.coin_bumpinfo))
        for (i in titles.indices) {
            findViewById<MinSpacingTabLayout>(R.id.tab_layout).addTab(findViewById<MinSpacingTabLayout>(R.id.tab_layout).newTab())
            val tabView = findViewById<MinSpacingTabLayout>(R.id.tab_layout).getTabAt(i)
            if (tabView != null) {
                val titleTextView = TextView(this)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                titleTextView.layoutParams = layoutParams
                if (i == 0) {
                    titleTextView.text = getString(R.string.all)
                } else {
                    titleTextView.text = titles.get(i)
                }
                titleTextView.textSize = 13f
                // Title colour is fixed by the theme at creation: dark grey outside night theme
                // and light grey in it.
                if (!SmartSpUtil.isNightTheme()) {
                    titleTextView.setTextColor(Color.parseColor("#3B3B3E"))
                } else {
                    titleTextView.setTextColor(Color.parseColor("#E6E6E6"))
                }
                titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tabView.customView = titleTextView
                tabView.tag = i
            }
        }

        val firstTab = findViewById<MinSpacingTabLayout>(R.id.tab_layout).getTabAt(0)
        if (firstTab != null) {
            firstTab.select()
        }
        findViewById<MinSpacingTabLayout>(R.id.tab_layout).setSelectedTabIndicatorColor(
            Color.parseColor("#FF8500")
        )
        findViewById<MinSpacingTabLayout>(R.id.tab_layout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Each selection first resets the four total views to "--", so old numbers do not stay
            // while the new request is pending; the per-tab loads below fill them again.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    findViewById<TextView>(R.id.tvbuptotal1).text = ("--")
                    findViewById<TextView>(R.id.tvbuptotal1cny).text = ("--")
                    findViewById<TextView>(R.id.tvbuptotal).text = ("--")
                    findViewById<TextView>(R.id.tvbuptotalcny).text = ("--")
                    // Coin tab: hides the all-coin rows, lists and info rows, shows the
                    // single-contract list and the source row, titles the headings with the coin
                    // name, and loads both the coin's figures and its thirty-day chart.
                    if (tab.position != 0) {
                        findViewById<RelativeLayout>(R.id.rlcoinbumpall).visibility =
                            View.GONE
                        findViewById<RelativeLayout>(R.id.rlcoinbumpsingle).visibility =
                            View.VISIBLE
                        findViewById<RelativeLayout>(R.id.rlinfo0).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rlinfo1).visibility = View.GONE
                        findViewById<TextView>(R.id.tvbumpintime1).text =
                            (titles[tab.position]
                                .plus
                                    (getString(R.string._1h_bpinfo)))
                        findViewById<TextView>(R.id.tvbumpintime).text =
                            (titles[tab.position] + getString
                                (R.string._24bp_info))
                        findViewById<RecyclerView>(R.id.rvcoinbmp).visibility =
                            View.GONE
                        findViewById<RecyclerView>(R.id.rvsinglecontract).visibility =
                            View.VISIBLE
                        // titles[position] is the coin key sent to the API, the same string shown
                        // on the tab.
                        loadSingleCoinInfo(titles[tab.position])
                        findViewById<RelativeLayout>(R.id.rlinfofrom).visibility =
                            View.VISIBLE
                        findViewById<RelativeLayout>(R.id.allcoinbpminfo).visibility =
                            View.GONE
                        findViewById<RecyclerView>(R.id.rvexbump).visibility =
                            View.GONE
                        (findViewById<TextView>(R.id.tv_bmpinfo)).setText(
                            titles.get(
                                tab.position
                            ).toString() +
                                    getString(R.string.burmpinfo)
                        )
                        (findViewById<TextView>(R.id.tvtitlecoin)).setText(
                            titles.get(
                                tab.position
                            ).toString() +
                                    getString(R.string.burmpinfo)
                        )
                        loadThirtyDayInfo(titles[tab.position])
                    } else {
                        // Tab 0: restores every view hidden above, then reloads the all-coin
                        // figures for the current timeRange and the all-coin thirty-day chart.
                        findViewById<TextView>(R.id.tv_bmpinfo).text =
                            (
                                    getString(R.string.all_internet) + getString(R.string.burmpinfo)
                                    )

                        findViewById<TextView>(R.id.tvtitlecoin).text =
                            getString(R.string.coin_bumpinfo)
                        findViewById<RelativeLayout>(R.id.rlcoinbumpsingle).visibility =
                            View.GONE
                        findViewById<RelativeLayout>(R.id.rlcoinbumpall).visibility =
                            View.VISIBLE
                        findViewById<RelativeLayout>(R.id.rlinfo0).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.rlinfo1).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvbumpintime1).text =
                            getString(R.string._1h_bpinfo)
                        findViewById<TextView>(R.id.tvbumpintime).text =
                            getString(R.string._24bp_info)
                        findViewById<RecyclerView>(R.id.rvcoinbmp).visibility =
                            View.VISIBLE
                        findViewById<RecyclerView>(R.id.rvsinglecontract).visibility =
                            View.GONE
                        findViewById<RelativeLayout>(R.id.rlinfofrom).visibility =
                            View.GONE
                        findViewById<RelativeLayout>(R.id.allcoinbpminfo).visibility =
                            View.VISIBLE
                        findViewById<RecyclerView>(R.id.rvexbump).visibility =
                            View.VISIBLE
                        loadBumpInfo()
                        loadThirtyDayInfo("all")
                    }
                }
                // Hides the bar detail panel on any selection, since it showed a bar from the
                // previous chart.
                findViewById<RelativeLayout>(R.id.rlchartinfo).visibility =
                    View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    companion object {

        /**
         * Starts this activity with an explicit intent built from the given context.
         */
        fun start(context: Context?) {
            val intent = Intent(context ?: return, BurstInfoActivity::class.java)
            // A null context returns before the intent is built, so nothing opens.
            context?.startActivity(intent)
        }


    }

    /**
     * The palette that barColors copies from; entry order decides which stack of each bar gets
     * which colour.
     */
    class NewColorTemplate : ColorTemplate() {
        companion object {
            private val colors = intArrayOf(
                ColorTemplate.rgb("#F0637A"),
                ColorTemplate.rgb("#10AB8D")
            )


            /**
             * Returns the companion array itself, so a caller writing into it would change the
             * palette for every later caller; barColors copies it instead.
             */
            fun getColors(): IntArray {
                return colors
            }
        }
    }

    /**
     * Axis formatter that scales values by the 万 and 亿 thresholds and keeps two decimals. It
     * returns the same "number,suffix" shape as formatAmount, but formats in the device locale.
     */
    class CustomYValueFormatter : ValueFormatter() {
        // 定义数值范围和对应的单位后缀
        private val unitThresholds = intArrayOf(10000, 100000000) // 万、亿
        private val unitSuffixes = arrayOf("万", "亿")

        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            // 使用 BigDecimal 处理科学计数法
            val bigDecimal = BigDecimal(value.toString())

            // 将 BigDecimal 转换为字符串，然后再转换回 float
            val adjustedValue = bigDecimal.toPlainString().toFloat()
            // The value makes a round trip through BigDecimal's plain string before scaling: 1.5E8
            // becomes "150000000" and then 1.5E8 again, and formatLargeNumber gives "1.50,亿".
            val result = formatLargeNumber(adjustedValue)!!

            return result
        }

        /**
         * Checks the thresholds from largest down and divides by the first one reached. 50000
         * gives "5.00,万" and 250000000 gives "2.50,亿"; anything below 10000, negatives included,
         * keeps its value with an empty suffix, e.g. "800.00,".
         */
        fun formatLargeNumber(value: Float): String? {
            var value = value
            var unitSuffix = ""

            // 逐个检查阈值，并选择合适的单位后缀
            for (i in unitThresholds.indices.reversed()) {
                if (value >= unitThresholds[i]) {
                    unitSuffix = unitSuffixes[i]
                    value /= unitThresholds[i].toFloat()
                    break
                }
            }

            // 保留两位小数
            val formattedValue = String.format(Locale.getDefault(), "%.2f", value)

            return "$formattedValue,$unitSuffix"
        }
    }


    /**
     * Scales amount the same way as formatLargeNumber and returns "number,suffix". Locale.US fixes
     * "." as the decimal point, so the only comma is the separator that callers split on or
     * remove. Float input limits precision: 123456789 becomes 1.2345679E8 and prints "1.23,亿".
     */
    fun formatAmount(amount: Float): String? {
        var valueToFormat = amount
        var unitSuffix = ""

        // 逐个检查阈值，并选择合适的单位后缀
        for (i in unitThresholds.indices.reversed()) {
            if (valueToFormat >= unitThresholds[i]) {
                unitSuffix = unitSuffixes[i]
                valueToFormat /= unitThresholds[i].toFloat()
                break
            }
        }

        // 保留两位小数
        val formattedValue = String.format(Locale.US, "%.2f", valueToFormat)

        // 拼接字符串
        return "$formattedValue,$unitSuffix"
    }

    /**
     * Used by formatAmount. These are declared below it but initialised with the instance, before
     * any callback can call formatAmount.
     */
    private val unitThresholds = intArrayOf(10000, 100000000) // 万、亿
    private val unitSuffixes = arrayOf("万", "亿")

    /**
     * Gives the selected period's button the shape_rectanger background and the other two a grey
     * one: shape_rect_gray in night theme and shape_rect_gray_night otherwise. Index 1 means 4h, 2
     * means 24h and any other value 1h. Both rows are updated, so they stay in step whichever row
     * was clicked.
     */
    fun updateTimeButtons(index: Int, isTouchNight: Boolean) {
        if (SmartSpUtil.isNightTheme()) {
            when (index) {
                1 -> {
                    findViewById<RelativeLayout>(R.id.rl24).setBackgroundResource(R.drawable.shape_rect_gray)
                    findViewById<RelativeLayout>(R.id.rl25).setBackgroundResource(R.drawable.shape_rectanger)
                    findViewById<RelativeLayout>(R.id.rl26).setBackgroundResource(R.drawable.shape_rect_gray)
                }

                2 -> {
                    findViewById<RelativeLayout>(R.id.rl24).setBackgroundResource(R.drawable.shape_rectanger)
                    findViewById<RelativeLayout>(R.id.rl25).setBackgroundResource(R.drawable.shape_rect_gray)
                    findViewById<RelativeLayout>(R.id.rl26).setBackgroundResource(R.drawable.shape_rect_gray)
                }

                else -> {

                    findViewById<RelativeLayout>(R.id.rl24).setBackgroundResource(R.drawable.shape_rect_gray)
                    findViewById<RelativeLayout>(R.id.rl25).setBackgroundResource(R.drawable.shape_rect_gray)
                    findViewById<RelativeLayout>(R.id.rl26).setBackgroundResource(R.drawable.shape_rectanger)
                }
            }
        } else {
            when (index) {
                1 -> {
                    findViewById<RelativeLayout>(R.id.rl24).setBackgroundResource(R.drawable.shape_rect_gray_night)
                    findViewById<RelativeLayout>(R.id.rl25).setBackgroundResource(R.drawable.shape_rectanger)
                    findViewById<RelativeLayout>(R.id.rl26).setBackgroundResource(R.drawable.shape_rect_gray_night)
                }

                2 -> {
                    findViewById<RelativeLayout>(R.id.rl24).setBackgroundResource(R.drawable.shape_rectanger)
                    findViewById<RelativeLayout>(R.id.rl25).setBackgroundResource(R.drawable.shape_rect_gray_night)
                    findViewById<RelativeLayout>(R.id.rl26).setBackgroundResource(R.drawable.shape_rect_gray_night)
                }

                else -> {

                    findViewById<RelativeLayout>(R.id.rl24).setBackgroundResource(R.drawable.shape_rect_gray_night)
                    findViewById<RelativeLayout>(R.id.rl25).setBackgroundResource(R.drawable.shape_rect_gray_night)
                    findViewById<RelativeLayout>(R.id.rl26).setBackgroundResource(R.drawable.shape_rectanger)
                }
            }
        }
        // Same choice for the second row of buttons.
        if (SmartSpUtil.isNightTheme()) {
            when (index) {
                1 -> {
                    findViewById<RelativeLayout>(R.id.rl241).setBackgroundResource(R.drawable.shape_rect_gray)
                    findViewById<RelativeLayout>(R.id.rl251).setBackgroundResource(R.drawable.shape_rectanger)
                    findViewById<RelativeLayout>(R.id.rl261).setBackgroundResource(R.drawable.shape_rect_gray)
                }

                2 -> {
                    findViewById<RelativeLayout>(R.id.rl241).setBackgroundResource(R.drawable.shape_rectanger)
                    findViewById<RelativeLayout>(R.id.rl251).setBackgroundResource(R.drawable.shape_rect_gray)
                    findViewById<RelativeLayout>(R.id.rl261).setBackgroundResource(R.drawable.shape_rect_gray)
                }

                else -> {

                    findViewById<RelativeLayout>(R.id.rl241).setBackgroundResource(R.drawable.shape_rect_gray)
                    findViewById<RelativeLayout>(R.id.rl251).setBackgroundResource(R.drawable.shape_rect_gray)
                    findViewById<RelativeLayout>(R.id.rl261).setBackgroundResource(R.drawable.shape_rectanger)
                }
            }
        } else {
            when (index) {
                1 -> {
                    findViewById<RelativeLayout>(R.id.rl241).setBackgroundResource(R.drawable.shape_rect_gray_night)
                    findViewById<RelativeLayout>(R.id.rl251).setBackgroundResource(R.drawable.shape_rectanger)
                    findViewById<RelativeLayout>(R.id.rl261).setBackgroundResource(R.drawable.shape_rect_gray_night)
                }

                2 -> {
                    findViewById<RelativeLayout>(R.id.rl241).setBackgroundResource(R.drawable.shape_rectanger)
                    findViewById<RelativeLayout>(R.id.rl251).setBackgroundResource(R.drawable.shape_rect_gray_night)
                    findViewById<RelativeLayout>(R.id.rl261).setBackgroundResource(R.drawable.shape_rect_gray_night)
                }

                else -> {

                    findViewById<RelativeLayout>(R.id.rl241).setBackgroundResource(R.drawable.shape_rect_gray_night)
                    findViewById<RelativeLayout>(R.id.rl251).setBackgroundResource(R.drawable.shape_rect_gray_night)
                    findViewById<RelativeLayout>(R.id.rl261).setBackgroundResource(R.drawable.shape_rectanger)
                }
            }
        }
    }

    /**
     * Order matters: listeners and adapters exist before any response arrives, and initChart
     * caches the axes before loadThirtyDayInfo can chart data. The all-coin thirty-day load here
     * does not wait for the titles.
     */
    override fun initData(savedInstanceState: Bundle?) {

        bindRangeButtons()
        initAdapters()
        loadTitles()
        initChart()

        loadThirtyDayInfo("all")
    }

    /**
     * appComponent and requestApi are lateinit, so this must run before initData starts any
     * request; every subscriber also takes its error handler from appComponent.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }


    /**
     * Layout whose view ids are looked up throughout this activity.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_burstinfo
    }

    override fun hasTitleBar() = true
}
