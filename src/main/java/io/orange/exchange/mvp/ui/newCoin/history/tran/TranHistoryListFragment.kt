/*
 * Shows a paged, refreshable list of the user's pre-market trade orders, either as a
 * current-orders page or as a history page chosen by pageType. initView binds the layout, and
 * initData wires the refresh layout, the RecyclerView and the adapter's load-more before it sets
 * the status filter. Refreshes, resume reloads and load-more all go through loadOrders. loadOrders
 * sends a copy of the shared queryModel with the wanted page number, and on success it writes that
 * page back and either replaces or appends the rows. The filter popups write their choices into
 * queryModel and start a refresh, while the coin and date dialogs pass their picks back into
 * whichever search popup is open.
 */
package io.orange.exchange.mvp.ui.newCoin.history.tran

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.CustomLoadMoreViewNomore
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.customview.newCoin.PreMarketTranCurrentOrderSearchPopup
import io.orange.exchange.customview.newCoin.PreMarketTranOrderSearchPopup
import io.orange.exchange.databinding.AdapterTranHistoryListBinding
import io.orange.exchange.databinding.FragmentTranHistoryListBinding
import io.orange.exchange.module.main.contract.ContractPopupUtils
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.dialog.CustomDateDialog
import io.orange.exchange.mvp.dialog.SelectCheckDialog
import io.orange.exchange.mvp.dialog.TYPE
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.MenuViewModel
import io.orange.exchange.mvp.entity.newCoin.NewCoinDetailsModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranHistoryOrderQueryModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranOrderModel
import io.orange.exchange.mvp.entity.newCoin.PreMarketTranOrderStatusType
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.SystemFunctionUtils
import io.orange.exchange.utils.fragmentArgument
import io.orange.exchange.utils.withArguments
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class TranHistoryListFragment() : BoxExFragment<IPresenter>() {
    // Kept in the arguments, so a page the system recreates (no-argument constructor) keeps its type.
    constructor(pageType: PageType) : this() { withArguments("pageType" to pageType) }
    /**
     * Read from the arguments under the key "pageType", the same key the secondary constructor
     * writes, so the two keys must stay equal.
     */
    private val pageType: PageType by fragmentArgument("pageType")

    /**
     * The current page gets the popup with only status and type, while the history page gets the
     * full popup with coin and time range as well.
     */
    fun showFilter() {
        if (pageType == PageType.CURRENT) {
            showTypeList()
        } else {
            showFilterPopup()
        }
    }

    enum class PageType {
        CURRENT, HISTORY
    }

    /**
     * Both lateinit fields are set here, so loadOrders and loadCoinList must not run before this,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(
            ContractApi::class.java
        )
    }

    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: ContractApi
    private var binding: FragmentTranHistoryListBinding? = null
    /**
     * Built when the fragment is created. Its rows read pageType only when they are bound.
     */
    private var adapter = createAdapter()
    /**
     * coinDialog and dateDialog are built once and reused, but searchPopup is replaced each time
     * showFilterPopup runs.
     */
    private var coinDialog: SelectCheckDialog<MenuViewModel>? = null
    private var searchPopup: PreMarketTranOrderSearchPopup? = null
    private var dateDialog: CustomDateDialog? = null

    /**
     * Shared filter state for every request; its pageNumber also records the last page that loaded
     * successfully.
     */
    private val queryModel = PreMarketTranHistoryOrderQueryModel()

    /**
     * The dialog is made on the first call only, and each later call just swaps in the new items
     * before it shows the window.
     */
    private fun showCoinListDialog(list: List<MenuViewModel>) {
        if (coinDialog == null) {
            coinDialog = SelectCheckDialog<MenuViewModel>(
                mContext,
                getString(R.string.selected_coin),
                .65f,
                true,
                true,
                Gravity.START,
                true
            ).apply {
                // A picked coin is forwarded only while a search popup is showing; symbol rows
                // carry their symbol in typeObj, and loadCoinList sets no typeObj on the "All"
                // row.
                setItemClickListener { coin, position ->
                    if (searchPopup != null && searchPopup!!.isShow) {
                        searchPopup?.setSymbol(coin.typeObj?.toString())
                    }
                }
            }
        }
        coinDialog?.setItems(list)
        coinDialog?.showWindow()
    }

    /**
     * Like the coin dialog, this one is created once, and its confirm callback passes the start
     * and end only to a search popup that is still showing.
     */
    private fun showDateDialog() {
        if (dateDialog == null) {
            dateDialog = CustomDateDialog(mContext, TYPE.START_END_CANCEL, confirmCallback = { _, dateTime ->
                if (searchPopup != null && searchPopup!!.isShow) {
                    searchPopup?.setTimeRange(dateTime.start, dateTime.end)
                }
            })
        }
        dateDialog?.showWindow()
    }

    /**
     * The popup starts from the current queryModel, and on confirm it copies its five fields back
     * and calls autoRefresh, whose refresh listener reloads from page 1.
     */
    private fun showFilterPopup() {
        searchPopup = PreMarketTranOrderSearchPopup(
            mContext = mContext,
            coinListCallback = {
                loadCoinList(it)
            },
            dateCallback = {
                showDateDialog()
            },
            confirmCallback = {
                queryModel.symbol = it.symbol
                queryModel.orderStatus = it.orderStatus
                queryModel.orderType = it.orderType
                queryModel.startTime = it.startTime
                queryModel.endTime = it.endTime
                binding?.refreshLayout?.autoRefresh()
            }
        ).apply {
            setQueryModel(queryModel)
        }
        // Not null here, since it was assigned just above.
        ContractPopupUtils.showPopup(mContext, searchPopup!!)
    }

    /**
     * Only orderStatus and orderType are changed here, so symbol and the time range keep whatever
     * values queryModel already holds.
     */
    private fun showTypeList() {
        PreMarketTranCurrentOrderSearchPopup(
            mContext = mContext,
            confirmCallback = {
                queryModel.orderStatus = it.orderStatus
                queryModel.orderType = it.orderType
                binding?.refreshLayout?.autoRefresh()
            }
        ).apply {
            setQueryModel(queryModel)
            ContractPopupUtils.showPopup(mContext, this)
        }
    }

    private fun createAdapter(): BaseAdapter<PreMarketTranOrderModel, AdapterTranHistoryListBinding> {
        return object :
            BaseAdapter<PreMarketTranOrderModel, AdapterTranHistoryListBinding>(R.layout.adapter_tran_history_list) {
            @SuppressLint("SetTextI18n")
            override fun bindItem(
                binding: AdapterTranHistoryListBinding,
                item: PreMarketTranOrderModel,
                position: Int
            ) {
                binding.tvCoinName.text = item.coinNameValue
                binding.tvPrice.text = "${item.priceValue} ${item.unitValue}"
                binding.tvQuantity.text = item.quantityUnitValue
                binding.tvOrderAmount.text = item.orderAmountValue
                binding.tvMortgageAmount.text = item.mortgageAmountValue
                binding.tvFee.text = item.feeValue
                binding.tvTotalAmount.text = item.totalAmountValue
                binding.tvOrderNo.text = item.orderNoValue
                binding.tvTradingTime.text = item.tradingTimeValue

                // The delivery row shows on the history page only.
                if (pageType == PageType.HISTORY) {
                    binding.tvDelivery.text = item.deliveryValue
                    binding.tvDeliveryTitle.visibility = View.VISIBLE
                    binding.tvDelivery.visibility = View.VISIBLE
                } else {
                    binding.tvDeliveryTitle.visibility = View.GONE
                    binding.tvDelivery.visibility = View.GONE
                }

                // Tapping the order number copies it to the clipboard and shows a short toast.
                binding.tvOrderNo.setOnFastClickListener {
                    SystemFunctionUtils.copyToClipboard(it.context, item.orderNoValue)
                    ToastUtils.showShort(getString(R.string.copy_success))
                }

                // WAIT, DELIVERY_FAIL, CANCEL and REVOKE get the fall colour and every other
                // status gets the rise colour; the label text comes from the status's desId.
                if (item.orderStatus != null) {
                    val desId = item.orderStatus?.desId
                    when (item.orderStatus) {

                        PreMarketTranOrderStatusType.WAIT,
                        PreMarketTranOrderStatusType.DELIVERY_FAIL,
                        PreMarketTranOrderStatusType.CANCEL,
                        PreMarketTranOrderStatusType.REVOKE -> {
                            binding.tvStatus.setTextColor(UiUtil.getAppColor(R.color.fallnew))
                        }

                        else -> {
                            binding.tvStatus.setTextColor(UiUtil.getAppColor(R.color.risenew))
                        }
                    }
                    binding.tvStatus.text = UiUtil.getCurrentString(desId!!)
                }

                // Buy rows hide the mortgage amount and sell rows show it, along with the matching
                // label, colour and background.
                if (item.isBuy) {
                    binding.tvType.text = UiUtil.getCurrentString(R.string.entrust_buy)
                    binding.tvType.setTextColor(UiUtil.getAppColor(R.color.risenew))
                    binding.tvType.setBackgroundResource(R.drawable.shape_contract_type_long_bg)

                    binding.tvMortgageAmountTitle.visibility = View.GONE
                    binding.tvMortgageAmount.visibility = View.GONE
                } else {
                    binding.tvType.text = UiUtil.getCurrentString(R.string.entrust_sell)
                    binding.tvType.setTextColor(UiUtil.getAppColor(R.color.fallnew))
                    binding.tvType.setBackgroundResource(R.drawable.shape_contract_type_short_bg)

                    binding.tvMortgageAmountTitle.visibility = View.VISIBLE
                    binding.tvMortgageAmount.visibility = View.VISIBLE
                }
            }

        }
    }

    // The current-orders page only queries orders that are still waiting
    private fun applyStatusFilter() {
        // For example, the CURRENT page sends status "WAIT" with every request, while HISTORY
        // sends null.
        queryModel.status = if (pageType == PageType.CURRENT) {
            "WAIT"
        } else {
            null
        }
    }

    /**
     * The refresh listener goes through handleRefresh to reload, and the adapter's load-more goes
     * through handleLoadMore, both ending up in loadOrders.
     */
    private fun setupViews() {
        binding?.refreshLayout?.setOnRefreshListener {
            handleRefresh(it)
        }
        // With no item animator, replacing or appending rows shows up at once, without change
        // animations.
        binding?.rvTransHistory?.itemAnimator = null
        binding?.rvTransHistory?.layoutManager = FixedLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding?.rvTransHistory?.adapter = adapter
        adapter.setOnLoadMoreListener({ handleLoadMore() }, binding?.rvTransHistory)
    }

    private fun handleRefresh(it: RefreshLayout) {
        reload()
    }

    /**
     * It asks for the page after the last one that succeeded: after page 2 loads, pageNumber is 2,
     * so this requests 3. A failed page leaves pageNumber unchanged, so retrying asks for the same
     * page.
     */
    private fun handleLoadMore() {
        loadOrders(false, queryModel.pageNumber + 1)
    }

    /**
     * A reload always starts again from page 1, and loadOrders then replaces the adapter's data
     * instead of appending.
     */
    private fun reload() {
        loadOrders(true, 1)
    }

    /**
     * Runs only when isFragmentVisible() reports true.
     */
    private fun handleResumeRefresh() {
        if (isFragmentVisible()) {
            reload()
        }
    }

    /**
     * Builds the coin menu with "All" first, selected when selectValue is null or empty, and then
     * one row per coin. For example, with selectValue "ABC", "All" is unselected and only the ABC
     * row is selected, while a coin with a null symbol shows an empty name.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadCoinList(selectValue: String?) {
        MarketDataManager.instance.loadNewCoins(
            forceRefresh = true,
            newCoinObserver = requestApi.getSubscriptionList("").compose(RxUtils.applySchedulers(this, false))
                as Observable<BaseResponse<MutableList<NewCoinDetailsModel>>>,
            appComponent = appComponent
        ) {
            val list = arrayListOf(
                MenuViewModel(
                    getString(R.string.all),
                    TextUtils.isEmpty(selectValue)
                )
            )
            if (!it.isNullOrEmpty()) {
                for (value in it) {
                    val name = value.symbol ?: ""
                    val selected = selectValue == value.symbol
                    list.add(MenuViewModel(name, selected).apply {
                        typeObj = value.symbol
                    })
                }
            }
            showCoinListDialog(list)
        }
    }

    /**
     * It works on a copy, so the shared queryModel's pageNumber changes only after a successful
     * response.
     */
    private fun loadOrders(refresh: Boolean, pageNumber: Int) {
        val pageQuery = queryModel.copyData()
        pageQuery.pageNumber = pageNumber
        requestApi.getUserPrePublishOrderList(
            pageQuery
        )
            .compose(RxUtils.applySchedulers(this, false))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<List<PreMarketTranOrderModel?>>(
                appComponent.rxErrorHandler()
            ) {


                // It stops the refresh indicator and, if a load-more is in progress, marks it
                // failed so the user can retry.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    binding?.refreshLayout?.finishRefresh()
                    if (adapter.isLoading) {
                        adapter.loadMoreFail()
                    }
                }

                // The page number is saved only here, and this is what keeps handleLoadMore's next
                // request in order.
                override fun onNext(list: List<PreMarketTranOrderModel?>) {
                    binding?.refreshLayout?.finishRefresh()
                    queryModel.pageNumber = pageNumber
                    // The first load or a refresh replaces the list, setting the empty view and
                    // load-more view and dropping null rows, while later pages are appended.
                    if (adapter.isFirstLoad || refresh) {
                        adapter.setEmptyView(createEmptyDataView(mContext))
                        adapter.setNewData(list.filterNotNull().toMutableList())
                        adapter.setLoadMoreView(CustomLoadMoreViewNomore())
                    } else {
                        adapter.addData(list)
                    }

                    // For example, if pageSize were 20 and 12 rows came back, load-more ends; 20
                    // rows mark it complete so the next page can be asked for.
                    if (adapter.isLoading) {
                        if (list.size < queryModel.pageSize) { // 末尾加载完成
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreComplete()
                        }
                    }


                }
            })
    }

    /**
     * Views are wired before the status filter is set, and the first load comes later from
     * onResume's delayed post.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setupViews()
        applyStatusFilter()
    }

    /**
     * Every other access uses binding?., so calls made before this runs do nothing.
     */
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tran_history_list, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    /**
     * After a 150 ms delay posted on the RecyclerView, the list reloads from page 1 each time the
     * fragment resumes and is visible.
     */
    override fun onResume() {
        super.onResume()
        binding?.rvTransHistory?.postDelayed({
            handleResumeRefresh()
        }, 150)
    }

    /**
     * It closes the two cached dialogs; they stay in their fields and are shown again on the next
     * use.
     */
    override fun onStop() {
        super.onStop()
        coinDialog?.dismissWindow()
        dateDialog?.dismissWindow()
    }


}
