/*
 * Shows a paged list of pre-market orders for one selected coin, in buy, sell or history mode as
 * set by the page type argument. The host pushes in the coin, account info and sell config through
 * the public setters. Sort header taps, the search popup and paging all edit the shared
 * orderQuery, and each reload goes through loadPage, which fills the adapter. Tapping a row's
 * button opens a buy/sell popup whose submit sends the order and reloads page one. Both a loaded
 * page and a failed load post a refresh-finished bus event.
 */
package io.orange.exchange.mvp.ui.newCoin.preMarketTran

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.lxj.xpopup.enums.PopupAnimation
import com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.CustomLoadMoreViewNomore
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.customview.newCoin.LaunchpadCoinOrderSearchPopup
import io.orange.exchange.customview.newCoin.PreMarketTranBuyPopup
import io.orange.exchange.databinding.AdapterTranOrderListBinding
import io.orange.exchange.databinding.FragmentPreMarketOrderListBinding
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.module.main.contract.ContractPopupUtils
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.newCoin.PreMarketCoinDetailsModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranOrderModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranOrderQueryModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranOrderType
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranSellConfigModel
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.ui.main.MarketSortEnum
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.utils.fragmentArgument
import io.orange.exchange.utils.withArguments
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class PreMarketOrderListFragment(): BoxExFragment<IPresenter>() {
    // Kept in the arguments, so a page the system recreates (no-argument constructor) keeps its type.
    constructor(pageType: PreMarketTranFragment.PageType) : this() { withArguments("pageType" to pageType) }
    /**
     * Read from the arguments under the same key the secondary constructor stores, so it is only
     * available once the fragment has arguments.
     */
    private val pageType: PreMarketTranFragment.PageType by fragmentArgument("pageType")

    /**
     * Assigned in initView; every use goes through a null check, so setters called before the view
     * exists only update state.
     */
    private var binding: FragmentPreMarketOrderListBinding? = null
    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: ContractApi
    /**
     * The one query state shared by sorting, the search filters and paging; its pageNumber holds
     * the last page actually loaded, not the one requested.
     */
    private val orderQuery = PreMarketTranOrderQueryModel()
    /**
     * Built during field initialisation, before any view exists; bindItem reads pageType only when
     * a row is bound.
     */
    private val adapter = getOrderAdapter()
    private var selectedCoin: PreMarketCoinDetailsModel? = null
    private var accountInfo: AssetsSpotAllAccountInfo? = null
    /**
     * The popup most recently opened; the account and sell-config setters forward to it only while
     * it is showing.
     */
    private var buyPopup: PreMarketTranBuyPopup?=null
    private var sellConfig: PreMarketTranSellConfigModel?=null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pre_market_order_list, container, false)
        binding = DataBindingUtil.bind<FragmentPreMarketOrderListBinding>(view)
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Nothing is fetched until a coin is set, because refreshFirstPage does nothing without
        // one.
        if(isFragmentVisible()) {
            refreshFirstPage()
        }
    }

    fun setCoinDetails(data: PreMarketCoinDetailsModel) {
        selectedCoin = data
        orderQuery.newCurrencyId = data.newCurrencyId
        // Page and filters are reset before the reload, so a newly chosen coin never inherits the
        // previous coin's paging, ranges or sort; the icons are reset to match the cleared sort.
        orderQuery.pageNumber=1
        resetQueryFilters()
        binding?.apply {
            resetSortIndicator(amountTag)
            resetSortIndicator(orderAmountTag)
            resetSortIndicator(priceTag)
        }
        if(isFragmentVisible()) {
            refreshFirstPage()
        }
    }

    fun refreshFirstPage() {
        // Without a coin the query has no currency id, so no request is made.
        if(selectedCoin!=null) {
            loadPage(true, 1)
        }
    }

    fun setAccountInfo(data: AssetsSpotAllAccountInfo) {
        this.accountInfo=data
        if(buyPopup?.isShow==true){
            buyPopup?.setAccountInfo(data)
        }
    }

    fun setSellConfig(sellConfig: PreMarketTranSellConfigModel?){
        this.sellConfig=sellConfig
        if(buyPopup?.isShow==true){
            // A null config is stored but not pushed into an open popup, which keeps its previous
            // config.
            if(sellConfig!=null){
                buyPopup?.setSellConfig(sellConfig)
            }
        }
    }

    private fun setupViews(){
        binding?.apply {
            amountTag.setOnFastClickListener {
                sortByField("trading_count")
            }
            orderAmountTag.setOnFastClickListener {
                sortByField("order_amount")
            }
            priceTag.setOnFastClickListener {
                sortByField("trading_amount")
            }
            searchIcon.setOnFastClickListener {
                showOrderSearchPopup()
            }
        }
        // Item animations are turned off, and load-more always asks for the page after the last
        // one loaded.
        adapter.setHasStableIds(true)
        binding?.orderList?.layoutManager = FixedLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding?.orderList?.adapter = adapter
        binding?.orderList?.itemAnimator = null
        adapter.setOnLoadMoreListener({
            loadPage(false,orderQuery.pageNumber+1)
        },binding?.orderList)
    }

    /**
     * Leaves the currency id and page number untouched; callers set those themselves.
     */
    private fun resetQueryFilters() {
        orderQuery.minOrderAmount=null
        orderQuery.maxOrderAmount=null
        orderQuery.minAmount=null
        orderQuery.maxAmount=null
        orderQuery.minPrice=null
        orderQuery.maxPrice=null
        orderQuery.sortField=null
        orderQuery.sortType=null
    }

    private fun getOrderAdapter()= object : BaseAdapter<PreMarketTranOrderModel, AdapterTranOrderListBinding>(
        R.layout.adapter_tran_order_list) {
        override fun bindItem(binding: AdapterTranOrderListBinding, item: PreMarketTranOrderModel, position: Int) {
            binding.priceText.text=item.priceValue
            binding.priceUnitText.text=item.unitValue
            binding.quantityText.text=item.quantityUnitValue
            binding.amountText.text=item.orderAmountValue

            // BUY and SELL show the action button with their own label and background; any other
            // page type hides it and shows the trading time instead.
            when(pageType){
                PreMarketTranFragment.PageType.BUY->{
                    binding.btnBuy.visibility = View.VISIBLE
                    binding.btnBuy.text=getString(R.string.entrust_buy)
                    binding.btnBuy.setBackgroundResource(R.drawable.bg_pre_market_order_buy)
                    binding.tvTranTime.visibility = View.GONE
                    binding.tvTranTimeTag.visibility = View.GONE
                }
                PreMarketTranFragment.PageType.SELL->{
                    binding.btnBuy.visibility = View.VISIBLE
                    binding.btnBuy.text=getString(R.string.entrust_sell)
                    binding.btnBuy.setBackgroundResource(R.drawable.bg_pre_market_order_sell)
                    binding.tvTranTime.visibility = View.GONE
                    binding.tvTranTimeTag.visibility = View.GONE
                }
                else->{
                    binding.btnBuy.visibility = View.GONE
                    binding.tvTranTime.visibility = View.VISIBLE
                    binding.tvTranTimeTag.visibility = View.VISIBLE
                    binding.tvTranTime.text= item.tradingTimeValue
                }
            }
            // The listener is set on every bind, even when the button is hidden.
            binding.btnBuy.setOnFastClickListener {
                showBuyDialog(item)
            }
        }
    }

    private fun loadPage(init: Boolean,pageNum:Int) {
        // ignore load-more requests that would skip a page
        if(!init&&pageNum-orderQuery.pageNumber>1){
            return
        }
        // Works on a copy, so history-only changes (no order type, renamed sort field) and the
        // requested page never leak into orderQuery; pageNumber only advances once a page arrives.
        val query=orderQuery.copyData()
        query.pageNumber=pageNum
        // History items are converted one by one with convertData and rewrapped in a BaseResponse
        // that keeps the original state, code and message.
        var request=if(pageType==PreMarketTranFragment.PageType.HISTORY){
            query.orderType=null
            query.sortField=mapSortField(orderQuery.sortField)
            requestApi.getAppPreMarketOrderList(query).map {
                val list= mutableListOf<PreMarketTranOrderModel>().apply {
                    it.data.forEach {
                        add(it.convertData())
                    }
                }
                BaseResponse(it.state,it.code,it.message,list)
            }
        }else {
            // The buy page queries BUY orders and the sell page queries SELL orders; the cast only
            // relabels the observable's type.
            query.orderType=if(pageType==PreMarketTranFragment.PageType.BUY) PreMarketTranOrderType.BUY.type else PreMarketTranOrderType.SELL.type
            @Suppress("UNCHECKED_CAST")
            (requestApi.getAllPrePublishOrderList(query) as Observable<BaseResponse<MutableList<PreMarketTranOrderModel>>>)
        }
        // After the schedulers, ApiFunc turns the wrapped response into the plain list the
        // subscriber receives.
        request.compose<BaseResponse<MutableList<PreMarketTranOrderModel>>>(RxUtils.applySchedulers<BaseResponse<MutableList<PreMarketTranOrderModel>>>(this, false)).map(ApiFunc())
            .subscribe(object :
                ErrorHandleSubscriber<MutableList<PreMarketTranOrderModel>>(appComponent.rxErrorHandler()) {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    RxBusUtils.instance.post(BusEvent("refresh_pre_market_tran_finish"))
                    // The footer is marked failed only when a load-more was running, so a failed
                    // first page leaves it alone.
                    if (adapter.isLoading) {
                        adapter.loadMoreFail()
                    }
                }

                override fun onNext(t: MutableList<PreMarketTranOrderModel>) {
                    RxBusUtils.instance.post(BusEvent("refresh_pre_market_tran_finish"))
                    // A first load or a refresh replaces all rows, installs the empty view and
                    // footer, and records the page just loaded.
                    if (adapter.isFirstLoad||init) {
                        adapter.setEmptyView(createEmptyDataView(mContext))
                        adapter.setNewData(t)
                        adapter.setLoadMoreView(CustomLoadMoreViewNomore())
                        orderQuery.pageNumber=pageNum
                    }else {
                        // Appends only pages newer than the last loaded one: with pageNumber 2, a
                        // late result for page 2 gives 2<2, false, and is dropped.
                        if (orderQuery.pageNumber<pageNum) {
                            adapter.addData(t)
                            orderQuery.pageNumber=pageNum
                        }
                    }

                    if (adapter.isLoading) {
                        // A short page ends paging: with a pageSize of 20, a page of 7 rows calls
                        // loadMoreEnd, while 20 rows allow another load-more.
                        if (t.size < orderQuery.pageSize) {
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreComplete()
                        }
                    }
                }

            })
    }

    private fun sortByField(field: String) {
        val binding = this.binding ?: return
        // Retapping the same column continues its cycle from the current sortType; switching to
        // another column passes "", which starts at ascending.
        val previousSortType = if(orderQuery.sortField==field) orderQuery.sortType else ""
        orderQuery.sortField = field
        // Only the tapped column gets a new icon, the other two are reset to default, and the list
        // reloads from page one.
        binding.apply {
            when(field) {
                "trading_count" -> {
                    updateSortIndicator(amountTag, previousSortType)
                    resetSortIndicator(orderAmountTag)
                    resetSortIndicator(priceTag)
                }
                "order_amount" -> {
                    updateSortIndicator(orderAmountTag, previousSortType)
                    resetSortIndicator(amountTag)
                    resetSortIndicator(priceTag)
                }
                "trading_amount" -> {
                    updateSortIndicator(priceTag, previousSortType)
                    resetSortIndicator(orderAmountTag)
                    resetSortIndicator(amountTag)
                }
            }
            refreshFirstPage()
        }
    }

    // cycles the sort order: default -> up -> down -> default
    private fun updateSortIndicator(
        textView: android.widget.TextView,
        previousSortType: String?
    ) {
        // Traced: previous UP sets DOWN with the decline icon; previous DOWN clears sortField and
        // sets DEFAULT; null, "" or DEFAULT set UP. Because DOWN clears sortField, the next tap on
        // that column sees "" and starts at UP again.
        val icon = when (previousSortType) {
            MarketSortEnum.UP.type -> {
                orderQuery.sortType=MarketSortEnum.DOWN.type
                R.drawable.ic_market_select_decline
            }
            MarketSortEnum.DOWN.type -> {
                orderQuery.sortField = null
                orderQuery.sortType=MarketSortEnum.DEFAULT.type
                R.drawable.ic_market_select_default
            }
            else -> {
                orderQuery.sortType=MarketSortEnum.UP.type
                R.drawable.ic_market_select_up
            }
        }
        TextViewUtils.setRightDrawableIfAny(textView,icon)
    }

    /**
     * Changes only the icon; the query's sort state is left as it is.
     */
    private fun resetSortIndicator(textView: android.widget.TextView) {
        TextViewUtils.setRightDrawableIfAny(textView,R.drawable.ic_market_select_default)
    }


    private fun showBuyDialog(model: PreMarketTranOrderModel) {
        // A new popup is built for each tap, and its submit callback sends the chosen order.
        buyPopup=PreMarketTranBuyPopup(mContext) {
            submitBuySellOrder(it)
        }.setOrderModel(model)
        val account = accountInfo
        // Cached values go straight into the popup; if none is cached yet, a bus event asks for a
        // reload, and the setters above forward the result while the popup is showing.
        if (account != null) {
            buyPopup?.setAccountInfo(account)
        } else {
            RxBusUtils.instance.post(BusEvent("refresh_spot_goods_account_assets_info"))
        }
        val config = sellConfig
        if (config != null) {
            buyPopup?.setSellConfig(config)
        } else {
            RxBusUtils.instance.post(BusEvent("refresh_new_coin_sell_config_info"))
        }
        ContractPopupUtils.showPopup(
            mContext,
            buyPopup,
            true,
            PopupAnimation.TranslateFromBottom
        )
    }


    private fun showOrderSearchPopup() {
        // When no coin is selected, both precisions fall back to 2.
        val pricePrecise=selectedCoin?.pricePrecise?:2
        val amountPrecise=selectedCoin?.amountPrecise?:2
        // The callback copies the six range bounds back into orderQuery and reloads page one;
        // currency and sort stay as they are.
        val popup=LaunchpadCoinOrderSearchPopup(mContext,pricePrecise,amountPrecise){
            orderQuery.minOrderAmount=it.minOrderAmount
            orderQuery.maxOrderAmount=it.maxOrderAmount
            orderQuery.maxAmount=it.maxAmount
            orderQuery.minAmount=it.minAmount
            orderQuery.maxPrice=it.maxPrice
            orderQuery.minPrice=it.minPrice
            refreshFirstPage()
        }
        // The popup is handed the live query object, so it starts from the filters currently
        // applied.
        popup.setQueryModel(orderQuery)
        ContractPopupUtils.showPopup(mContext,popup,true)
    }


    private fun submitBuySellOrder(model: PreMarketTranOrderModel) {
        requestApi.buySellPreMarketOrder(model.orderNo?:"")
            .compose(RxUtils.applySchedulers(this,true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                // On success a toast is shown and page one is reloaded so the list reflects the
                // order; failures are left to the shared error handler.
                override fun onNext(t: String) {
                    ToastUtils.showShort(getString(R.string.success))
                    refreshFirstPage()
                }
            })
    }

    // the history list uses different sort field names
    private fun mapSortField(sortField: String?): String? {
        // For example, trading_count becomes amount and trading_amount becomes price, order_amount
        // stays the same, and null or any other value passes through unchanged.
        return when (sortField) {
            "trading_count" -> "amount"
            "order_amount" -> "order_amount"
            "trading_amount" -> "price"
            else -> sortField
        }
    }
}
