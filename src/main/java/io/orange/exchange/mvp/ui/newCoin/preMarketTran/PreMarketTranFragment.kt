/*
 * Drives a pre-market trading screen: it fetches active coins, falls back to expired ones when
 * none are active, shows the selected coin's details and hosts buy, sell and history order lists
 * in a view pager. Selecting a coin through selectCoin and updateSelectedCoin is the hub: it
 * rebinds the header, pushes the coin to every child list, clears the cached sell config and
 * reloads the chart if its panel is open. Account balance and sell config are fetched on demand,
 * cached, and forwarded to the child lists and to a showing create-order popup.
 * setupFragmentComponent must run before any request, and initView before initData.
 */
package io.orange.exchange.mvp.ui.newCoin.preMarketTran

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.jalnedor.common.data.bean.response.AssetsInfo
import com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.customview.newCoin.OverdueCoinListPopup
import io.orange.exchange.customview.newCoin.PreMarketTranCreateOrderPopup
import io.orange.exchange.databinding.FragmentPreMarketTranBinding
import io.orange.exchange.databinding.LayoutTranCoinInfoBinding
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.module.main.FragmentAdapter
import io.orange.exchange.module.main.contract.ContractPopupUtils
import io.orange.exchange.mvp.entity.newCoin.PreMarketCoinDetailsModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketCoinStatusType
import io.orange.exchange.mvp.entity.newCoin.PreMarketCreateOrderModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketOrderViewModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranOrderQueryModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranOrderType
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranSellConfigModel
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.newCoin.adapter.SelectItemAdapter
import io.orange.exchange.mvp.utils.DateUtils
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextViewUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class PreMarketTranFragment : BoxExFragment<IPresenter>() {


    /**
     * Null until initView binds the inflated layout; every UI access uses safe calls, so UI work
     * before that is skipped silently.
     */
    private var binding: FragmentPreMarketTranBinding? = null
    /**
     * The coin whose details, chart and order lists are shown; selectCoin and updateSelectedCoin
     * compare against it by equality to skip re-selecting the same coin.
     */
    private var selectedCoin: PreMarketCoinDetailsModel? = null
    /**
     * Cached USDT spot account from loadAccountInfo, handed straight to a new create-order popup
     * so it need not wait for a request.
     */
    private var accountInfo: AssetsSpotAllAccountInfo? = null
    /**
     * Holds only the most recent popup built by showCreateOrder; async responses update it only
     * while it reports isShow.
     */
    private var createOrderPopup: PreMarketTranCreateOrderPopup? = null
    /**
     * Reset to null on every coin change, so showCreateOrder fetches a fresh config for the new
     * coin.
     */
    private var sellConfig: PreMarketTranSellConfigModel? = null
    private var overduePopup: BasePopupView? = null
    /**
     * Ordinals BUY 0, SELL 1 and HISTORY 2 match the order of the child fragments in the view
     * pager, and updateTabState uses the ordinal as the page index.
     */
    enum class PageType { BUY, SELL, HISTORY }
    private var pageType: PageType = PageType.BUY
    private lateinit var requestApi: ContractApi
    private lateinit var mineApi: MineApi

    /**
     * Cache of expired coins only; active coins live in coinAdapter.data. While this cache is
     * empty, the expired button fetches again.
     */
    private var coinList = ArrayList<PreMarketCoinDetailsModel>()
    private lateinit var appComponent: AppComponent
    /**
     * True selects the 24-hour chart (request type "0", HH:mm labels); false selects the full
     * range (type "1", MM-dd labels).
     */
    private var isIntradayMode: Boolean = true
    private var orderQuery = PreMarketTranOrderQueryModel()
    /**
     * The three lists are created once with the fragment and reused across coin changes; the coin
     * and configs are pushed into them instead of recreating them.
     */
    private val buyListFragment: PreMarketOrderListFragment = PreMarketOrderListFragment(PageType.BUY)
    private val sellListFragment: PreMarketOrderListFragment = PreMarketOrderListFragment(PageType.SELL)
    private val historyListFragment: PreMarketOrderListFragment = PreMarketOrderListFragment(PageType.HISTORY)
    /**
     * Maps a chart slot index to its time label; rebuilt by renderChart and read by the x-axis
     * formatter.
     */
    private val timeMap = HashMap<Int, String>()
    /**
     * Sends a new order. On success it closes the popup, refreshes the opposite side's list and
     * reloads the balance; errors go to the app's rx error handler and leave the popup open.
     */
    private fun submitOrder(param: PreMarketCreateOrderModel) {
        requestApi.addPreMarketOrder(param)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    createOrderPopup?.dismiss()
                    ToastUtils.showShort(getString(R.string.success))

                    if (param.orderType == PreMarketTranOrderType.BUY.type) {
                        // 买单成功后刷新卖单列表
                        sellListFragment.refreshFirstPage()
                    } else {
                        // 卖单成功后刷新买单列表
                        buyListFragment.refreshFirstPage()
                    }
                    // The balance changes after an order, so it is refetched and the cache and
                    // both child lists get the new figures.
                    loadAccountInfo()

                }
            })
    }

    /**
     * Horizontal strip of active coins; an empty data list is what triggers a reload in
     * refreshIfEmpty and what lets an expired coin be auto-selected.
     */
    private val coinAdapter = SelectItemAdapter<PreMarketCoinDetailsModel>()


    /**
     * Configures the combined chart once: no touch interaction, and both value axes start at zero
     * with exactly seven labels so bars and the price line share a baseline.
     */
    private fun setupChart() {

        val chartView = binding?.layoutCoinInfoData?.chartView ?: return

        chartView.setDrawGridBackground(false)
        chartView.description.isEnabled = false
        chartView.setPinchZoom(false)
        chartView.isDragEnabled = false
        chartView.setScaleEnabled(false)


        // x-axis时间
        val xAxis = chartView.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.axisMinimum = 0f
        xAxis.mAxisMinimum = 0f
        xAxis.setLabelCount(6, false)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // Labels are found by truncating the axis value, so values 3.18 and 3 both read slot 3; a
        // slot with no entry shows blank.
        xAxis.valueFormatter = object : IndexAxisValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return timeMap[value.toInt()] ?: ""
            }
        }
        // y轴（左，单价）
        val leftAxis = chartView.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.axisMinimum = 0f
        leftAxis.setLabelCount(7, true)

        // y轴（右，成交量）
        val rightAxis = chartView.axisRight
        rightAxis.enableGridDashedLine(10f, 10f, 0f)
        rightAxis.setLabelCount(7, true)
        rightAxis.axisMinimum = 0f

    }

    private fun subscribeEvents() {
        // Events are bound to the view lifecycle owner; each action string triggers one reload or
        // ends the pull-to-refresh spinner.
        RxBusUtils.instance.bindEvent(viewLifecycleOwner) {
            when (it.action) {
                "refresh_new_coin_sell_config_info" -> loadSellConfig()
                "refresh_pre_market_tran_finish" -> binding?.refreshLayout?.finishRefresh()
                "refresh_spot_goods_account_assets_info" -> loadAccountInfo()
            }
        }
        // Chart setup runs here, after the listeners, because initData calls this method second.
        setupChart()
    }


    /**
     * Each underlined tag opens a one-button info dialog with its own title and explanation.
     */
    private fun initDetailsPrompts(layout: LayoutTranCoinInfoBinding) {
        TextViewUtils.setClickableUnderline(
            layout.tvTranTimeTag,
            { showInfoDialog(R.string.tran_time,R.string.tran_time_intro) })
        TextViewUtils.setClickableUnderline(
            layout.tvDeliveryTimeTag,
            { showInfoDialog(R.string.delivery_time,R.string.delivery_time_intro) })
        TextViewUtils.setClickableUnderline(
            layout.tvMortgageRateTag,
            { showInfoDialog(R.string.mortgage_rate,R.string.mortgage_rate_intro) })
        TextViewUtils.setClickableUnderline(
            layout.tvFeeRateTag,
            { showInfoDialog(R.string.fee_rate,R.string.fee_rate_intro) })
    }

    /**
     * Wires all click handlers, the coin strip, the child pager and pull-to-refresh; called once
     * from initData.
     */
    private fun initViewListeners() {

        binding?.layoutCoinInfo?.apply {
            initDetailsPrompts(this)
        }

        binding?.layoutCoinInfoOrder?.btnCreateOrder?.apply {
            setOnFastClickListener {
                showCreateOrder()
            }
        }

        binding?.layoutCoinInfoOrder?.btnBuy?.apply {
            setOnFastClickListener {
                updateTabState(PageType.BUY)
            }
        }
        binding?.layoutCoinInfoOrder?.btnSell?.apply {
            setOnFastClickListener {
                updateTabState(PageType.SELL)
            }
        }
        binding?.layoutCoinInfoOrder?.btnTran?.apply {
            setOnFastClickListener {
                updateTabState(PageType.HISTORY)
            }
        }
        binding?.layoutCoinInfoData?.tvOpen?.apply {
            setOnFastClickListener {
                // Toggles the chart panel; either way the mode is reset to 24 hours, and
                // setIntradayMode loads chart data only when the panel has just been opened.
                val isOpen = !isSelected
                binding?.layoutCoinInfoData?.tvOpen?.isSelected = isOpen
                binding?.layoutCoinInfoData?.tvAll?.visibility = if (isOpen) View.VISIBLE else View.GONE
                binding?.layoutCoinInfoData?.tv24Hours?.visibility = if (isOpen) View.VISIBLE else View.GONE
                binding?.layoutCoinInfoData?.chartView?.visibility = if (isOpen) View.VISIBLE else View.GONE
                setIntradayMode(true)
            }
        }

        binding?.layoutCoinInfoData?.tv24Hours?.apply {
            setOnFastClickListener {
                setIntradayMode(true)
            }
        }
        binding?.layoutCoinInfoData?.tvAll?.apply {
            setOnFastClickListener {
                setIntradayMode(false)
            }
        }

        binding?.expiredView?.apply {
            setOnFastClickListener {
                // Uses the cached expired list when there is one. Otherwise the list is fetched,
                // cached and shown once it arrives.
                if (coinList.isNotEmpty()) {
                    showOverdueCoinList(coinList)
                }else {
                    doFetchCoinList(true, true)
                }
            }
        }


        binding?.coinListView?.layoutManager = FixedLinearLayoutManager(
            mContext, RecyclerView.HORIZONTAL, false
        )
        // Item animation is off and ids are stable, since each selection calls
        // notifyDataSetChanged on the whole list.
        binding?.coinListView?.itemAnimator = null
        coinAdapter.setHasStableIds(true)
        binding?.coinListView?.adapter = coinAdapter
        coinAdapter.setOnItemClickListener { _, _, position ->
            val item = coinAdapter.getItem(position) ?: return@setOnItemClickListener
            selectCoin(item)
        }

        val fragmentList = listOf(buyListFragment, sellListFragment, historyListFragment)
        val fragmentAdapter = FragmentAdapter(childFragmentManager, fragmentList)
        binding?.layoutCoinInfoOrder?.viewPager?.adapter = fragmentAdapter
        // A page limit equal to the list size keeps all three pages alive, so switching tabs does
        // not recreate the child lists.
        binding?.layoutCoinInfoOrder?.viewPager?.offscreenPageLimit = fragmentList.size

        // Pull-to-refresh reloads the chart even when its panel is collapsed, but only the current
        // tab's list; the spinner ends when the refresh_pre_market_tran_finish event arrives.
        binding?.refreshLayout?.setOnRefreshListener {
            loadOrderList()
            when (pageType) {
                PageType.BUY -> {
                    buyListFragment.refreshFirstPage()
                }
                PageType.SELL -> {
                    sellListFragment.refreshFirstPage()
                }
                PageType.HISTORY -> {
                    historyListFragment.refreshFirstPage()
                }
            }
        }

        // Adds a down arrow to the right of the expired button's text.
        binding?.expiredView?.getTextView()?.apply {
            compoundDrawablePadding = UiUtil.getAppDimensionPixelSize(R.dimen.dp_4)
            UiUtil.setCompoundDrawables(
                mContext,
                this, 0, 0, R.drawable.ic_down_arrow_black, 0
            )
        }
    }

    /**
     * Fetches active coins (flag "0") or expired ones (flag "1"). A non-empty active list fills
     * the strip and keeps the current coin if its symbol is still present, else picks the first.
     * An empty active list triggers an expired fetch instead. An expired result replaces the
     * cache, auto-selects the last expired coin when the strip is empty, and opens the popup when
     * the user asked for it. An empty expired result changes nothing.
     */
    private fun doFetchCoinList(isExpired: Boolean, isExpiredSelected: Boolean = false) {
        val expiredFlag = if (isExpired) "1" else "0"
        requestApi.queryPreMarketCoinList(expiredFlag)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<List<PreMarketCoinDetailsModel>>(appComponent.rxErrorHandler()) {
                override fun onNext(t: List<PreMarketCoinDetailsModel>) {

                    if (t.isNotEmpty()) {

                        if (!isExpired) {
                            coinAdapter.setNewData(t.toMutableList())

                            // 新数据（已存在则尽量保持选择）
                            val newSelected = t.find { it.symbol == selectedCoin?.symbol } ?: t[0]
                            selectCoin(newSelected)


                        } else {
                            coinList.clear()
                            coinList.addAll(t)
                            // Reached only while the strip has no active coins, so the screen
                            // still shows a coin; with expired coins A, B, C, C is shown and the
                            // expired button carries its name.
                            if (coinAdapter.data.isEmpty()) {
                                selectCoin(t.last(), true)
                            }
                            if (isExpiredSelected) {
                                showOverdueCoinList(t)
                            }
                        }
                    } else {

                        if (!isExpired) {
                            // Falls back to expired coins without opening their popup, since
                            // isExpiredSelected keeps its default false.
                            doFetchCoinList(true)
                        }

                    }

                }
            })
    }


    /**
     * Applies a coin change to the header, the BUY tab and every child list. The sell config is
     * dropped because it belongs to the previous coin, and the chart is refetched only while its
     * panel is open.
     */
    private fun updateSelectedCoin(coin: PreMarketCoinDetailsModel) {
        if (selectedCoin == coin) return

        selectedCoin = coin
        bindCoinInfo(coin)

        updateTabState(PageType.BUY, true)
        buyListFragment.setCoinDetails(coin)
        sellListFragment.setCoinDetails(coin)
        historyListFragment.setCoinDetails(coin)

        sellConfig = null
        buyListFragment.setSellConfig(null)
        sellListFragment.setSellConfig(null)

        if (binding?.layoutCoinInfoData?.tvOpen?.isSelected == true) {
            loadOrderList()
        }
    }


    /**
     * Selects one tab button and moves the pager to the matching page. With force at its default
     * true the early return never fires; only an explicit false skips a repeat of the current
     * type.
     */
    private fun updateTabState(type: PageType, force: Boolean = true) {
        if (pageType == type && !force) return
        pageType = type

        when(type) {

            PageType.BUY -> {
                binding?.layoutCoinInfoOrder?.btnBuy?.isSelected = true
                binding?.layoutCoinInfoOrder?.btnSell?.isSelected = false
                binding?.layoutCoinInfoOrder?.btnTran?.isSelected = false
            }
            PageType.SELL -> {
                binding?.layoutCoinInfoOrder?.btnBuy?.isSelected = false
                binding?.layoutCoinInfoOrder?.btnSell?.isSelected = true
                binding?.layoutCoinInfoOrder?.btnTran?.isSelected = false
            }
            PageType.HISTORY -> {
                binding?.layoutCoinInfoOrder?.btnBuy?.isSelected = false
                binding?.layoutCoinInfoOrder?.btnSell?.isSelected = false
                binding?.layoutCoinInfoOrder?.btnTran?.isSelected = true
            }

        }
        binding?.layoutCoinInfoOrder?.viewPager?.currentItem = type.ordinal

    }

    /**
     * Makes no request when there is no coin or coin id. The result goes to the buy and sell
     * lists, not history, and to the popup only while it is showing.
     */
    private fun loadSellConfig() {
        val newCurrencyId = selectedCoin?.newCurrencyId ?: return
        requestApi.getPreMarketSellConfig(newCurrencyId)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<PreMarketTranSellConfigModel>(appComponent.rxErrorHandler()) {
                override fun onNext(t: PreMarketTranSellConfigModel) {
                    sellConfig = t
                    buyListFragment.setSellConfig(sellConfig)
                    sellListFragment.setSellConfig(sellConfig)
                    if (createOrderPopup?.isShow == true) {
                        createOrderPopup?.setSellConfig(t)
                    }
                }
            })
    }

    /**
     * Requests chart data for the selected coin in the current mode and renders it; the coin id is
     * passed as is, even when null.
     */
    private fun loadOrderList() {
        val type = if (isIntradayMode) "0" else "1"
        requestApi.getPreMarketOrderView(selectedCoin?.newCurrencyId, type)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<List<PreMarketOrderViewModel>>(appComponent.rxErrorHandler()) {
                override fun onNext(t: List<PreMarketOrderViewModel>) {
                    renderChart(t)
                }
            })
    }

    /**
     * Builds a fresh popup on every call. A cached account or sell config is given to it at once;
     * a missing one is requested, and its response reaches the popup through loadAccountInfo or
     * loadSellConfig if the popup is showing by then.
     */
    private fun showCreateOrder() {

        if (selectedCoin == null) return

        createOrderPopup = PreMarketTranCreateOrderPopup(mContext) { param ->
            submitOrder(param)
        }

        this.selectedCoin?.let { createOrderPopup?.setCoinDetails(it) }

        accountInfo?.let {
            createOrderPopup?.setAccountInfo(it)
        } ?: run {
            loadAccountInfo()
        }

        sellConfig?.let {
            createOrderPopup?.setSellConfig(it)
        } ?: run {
            loadSellConfig()
        }

        ContractPopupUtils.showPopup(mContext, createOrderPopup, true)
    }

    /**
     * Shows the expired coins in a dropdown anchored below the expired button, without shadow and
     * dismissible by back press or outside touch. Choosing one selects it as an expired coin, so
     * the button shows that coin's name.
     */
    private fun showOverdueCoinList(list: List<PreMarketCoinDetailsModel>) {
        val view = OverdueCoinListPopup(mContext) {
            selectCoin(it, true)
        }
        view.setCoinList(list)

        val builder = XPopup.Builder(mContext)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .hasShadowBg(false)
            .isCenterHorizontal(true)
            .popupPosition(PopupPosition.Bottom)

        this.overduePopup = builder
            .atView(binding?.expiredView)
            .asCustom(view)
            .show()
    }

    private fun showInfoDialog(titleRes: Int, messageRes: Int) {
        ContractPopupUtils.showConfirmPopup(
            mContext,
            getString(titleRes),
            getString(messageRes),
            getString(R.string.knowed)
        )
    }

    /**
     * A non-empty list always yields twelve slots: slots past the list's end get zero values and
     * blank labels, and items past index 11 are not drawn. An empty list renders an empty chart.
     */
    private fun renderChart(list: List<PreMarketOrderViewModel>) {
        val chartView = binding?.layoutCoinInfoData?.chartView ?: return

        val barEntries = ArrayList<BarEntry>()
        val lineEntries = ArrayList<Entry>()
        timeMap.clear()

        if (list.isNotEmpty()) {
            // Bars are spaced 10/11 apart starting at half that: barSpace is about 0.909 and
            // holdingSpace about 0.455, so slot 0 sits at 0.455 and slot 11 at 0.455 + 11 × 0.909
            // ≈ 10.45, while line points sit at whole numbers 0 to 11.
            val count = 11f
            val barSpace = (count - 1f) / count
            val holdingSpace = barSpace / 2f

            for (i in 0..11) {
                val model = list.getOrNull(i)
                barEntries.add(
                    BarEntry(
                        holdingSpace + i * barSpace,
                        model?.avgAmount ?: 0f
                    )
                )
                lineEntries.add(
                    Entry(
                        i.toFloat(),
                        model?.avgPrice ?: 0f
                    )
                )
                // Labels follow the current mode, HH:mm for 24 hours and MM-dd for the full range;
                // a slot without a model or time gets an empty label.
                model?.times?.let {
                    if (isIntradayMode) {
                        val label = DateUtils.reformatDateTime(it, "HH:mm")
                        timeMap[i] = label
                    } else {
                        val label = DateUtils.reformatDate(it, "MM-dd")
                        timeMap[i] = label
                    }
                } ?: run {
                    timeMap[i] = ""
                }

                if (i == 11) {
                    barEntries.last().x = holdingSpace + i * barSpace
                }
            }
        }

        // Bars plot against the right axis and the line against the left, matching the axis roles
        // set in setupChart.
        val barDataSet = BarDataSet(barEntries, getString(R.string.volume))
        barDataSet.axisDependency = YAxis.AxisDependency.RIGHT
        barDataSet.color = Color.parseColor("#0ECB81")
        barDataSet.setDrawValues(false)
        val barData = BarData(barDataSet)

        val lineDataSet = LineDataSet(lineEntries, getString(R.string.average_transaction_price))
        lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineDataSet.valueTextSize = 0f
        lineDataSet.color = Color.parseColor("#FFC700")
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawFilled(true)
        lineDataSet.fillColor = Color.parseColor("#FFEBA7")

        val lineData = LineData(lineDataSet)


        // Both data sets go into one combined chart so volume and price share the x axis.
        val combinedData = CombinedData()
        combinedData.setData(barData)
        combinedData.setData(lineData)

        chartView.setData(combinedData)
        chartView.invalidate()

    }

    /**
     * Updates both mode buttons and refetches the chart only while its panel is open; a closed
     * panel loads nothing.
     */
    private fun setIntradayMode(isIntraday: Boolean) {
        isIntradayMode = isIntraday
        binding?.layoutCoinInfoData?.tv24Hours?.isSelected = isIntraday
        binding?.layoutCoinInfoData?.tvAll?.isSelected = !isIntraday
        if (binding?.layoutCoinInfoData?.tvOpen?.isSelected == true) {
            loadOrderList()
        }
    }

    /**
     * Points the order query at page 1 of the new coin before the binding check, so the query
     * follows the coin even without a view; then fills the header texts, status and icon.
     */
    private fun bindCoinInfo(model: PreMarketCoinDetailsModel) {

        orderQuery.newCurrencyId = model.newCurrencyId
        orderQuery.pageNumber = 1

        val layoutCoin = binding?.layoutCoinInfo ?: return

        layoutCoin.tvCoinName.text = model.coinNameValue
        layoutCoin.tvCoinEnName.text = model.coinEnNameValue

        layoutCoin.tvTranTime.text = model.tranRangeTimeValue
        layoutCoin.tvDeliveryTime.text = model.deliveryTimeValue
        layoutCoin.tvMortgageRate.text = model.mortgageRateValue
        layoutCoin.tvFeeRate.text = model.feeRateValue
        layoutCoin.tvLastTranPrice.text = model.lastTranPriceValue
        layoutCoin.tvHighTranPrice.text = model.highTranPriceValue
        layoutCoin.tvLowTranPrice.text = model.lowTranPriceValue
        bindCoinStatus(model, layoutCoin)
        ImageViewUtil.loadImageWithDefault(layoutCoin.ivCoinIcon, model.coinIconValue, 0)
    }

    private fun selectCoin(model: PreMarketCoinDetailsModel, isExpiredCoinSelected: Boolean = false) {
        if (this.selectedCoin == model) return
        this.selectedCoin?.isSelect = false
        model.isSelect = true
        coinAdapter.notifyDataSetChanged()
        updateSelectedCoin(model)

        binding?.expiredView?.let {
            if (isExpiredCoinSelected) {

                it.isSelected = true
                it.setText(model.coinNameValue)
            } else {

                it.isSelected = false
                it.setText(getString(R.string.expired_projects))
            }
        }
    }

    /**
     * Only IN_PROGRESS shows its own text in green; every other status shows the finished text in
     * grey.
     */
    private fun bindCoinStatus(model: PreMarketCoinDetailsModel, layoutCoin: LayoutTranCoinInfoBinding) {
        val status = model.status
        if (status == PreMarketCoinStatusType.IN_PROGRESS) {
            layoutCoin.tvStatus.text = getString(status.desId)
            layoutCoin.tvStatus.setTextColor(UiUtil.getAppColor(R.color.risenew))
            layoutCoin.tvStatus.setBackgroundResource(R.drawable.bg_green_d6f6ea_r15)
        } else {
            layoutCoin.tvStatus.text = getString(R.string.str_hasfinished)
            layoutCoin.tvStatus.setTextColor(UiUtil.getAppColor(R.color.unable_text))
            layoutCoin.tvStatus.setBackgroundResource(R.drawable.bg_gray_f0f0f0_r15)
        }

    }

    /**
     * Always queries the USDT account. A response without spot info leaves the cache as it was;
     * otherwise the spot data is cached and pushed to the buy and sell lists, and to the popup
     * while it is showing.
     */
    fun loadAccountInfo() {
        mineApi.getAccountInfoBySymbol("USDT")
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<AssetsInfo>(appComponent.rxErrorHandler()) {
                override fun onNext(t: AssetsInfo) {
                    val spot = t.spotAllAccountInfoVO ?: return
                    accountInfo = spot

                    buyListFragment.setAccountInfo(spot)
                    sellListFragment.setAccountInfo(spot)

                    if (createOrderPopup?.isShow == true) {
                        createOrderPopup?.setAccountInfo(spot)
                    }
                }
            })
    }

    /**
     * Runs after initView, so the binding exists; listeners are wired before events are
     * subscribed.
     */
    override fun initData(savedInstanceState: Bundle?) {
        adjustTopMargin(binding?.rootView)
        initViewListeners()
        subscribeEvents()
    }

    /**
     * Inflates the layout and keeps its data binding for every UI method in the fragment.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_pre_market_tran, container, false)
        binding = DataBindingUtil.bind(root)
        return root
    }

    /**
     * The coin list is loaded on resume after a 150 ms delay, not in initData.
     */
    override fun onResume() {
        super.onResume()
        binding?.coinListView?.postDelayed({
            refreshIfEmpty()
        }, 150)
    }

    /**
     * The resumed check drops a callback that fires after the fragment paused during the delay; a
     * strip that already has coins is not reloaded.
     */
    private fun refreshIfEmpty() {
        if (!isResumed) return
        if (coinAdapter.data.isEmpty()) {
            doFetchCoinList(false)
        }
    }

    /**
     * Stores the component and creates both API services; every request method reads these
     * lateinit fields, so this must run before any of them.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager()
            .obtainRetrofitService(ContractApi::class.java)
        mineApi = appComponent.repositoryManager()
            .obtainRetrofitService(MineApi::class.java)
    }


}
