/*
 * Shows a paged list of spot orders: entrust history, or trade details when the load type is
 * HISTORY_DEAL. setupViews wires the list, pull-to-refresh, load-more and three filter dialogs.
 * Each dialog writes into the shared query object and calls autoRefresh, which reloads page 1.
 * requestOrders picks the API by load type, and its subscriber fills entrustList and advances
 * query.pageNum. A refresh counter drops replies that a newer refresh has overtaken.
 * setupFragmentComponent must run before initData, because requestOrders reads the lateinit
 * appComponent and requestApi.
 */
package io.orange.exchange.module.main.stopGoods.entrust

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.customview.CustomLoadMoreViewNomore
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.FragmentSpotGoodsHistoryEntrustBinding
import io.orange.exchange.module.main.stopGoods.adapter.HistoryEntrustAdapter
import io.orange.exchange.mvp.dialog.CustomDateDialog
import io.orange.exchange.mvp.dialog.SelectCheckDialog
import io.orange.exchange.mvp.dialog.SpotGoodsHistoryQueryFilterDialog
import io.orange.exchange.mvp.dialog.TYPE
import io.orange.exchange.mvp.entity.MenuViewModel
import io.orange.exchange.mvp.entity.request.stopGoods.QueryOrderEntrustList
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderStatusType
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderType
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsType
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.fragmentArgument
import io.orange.exchange.utils.withArguments
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class SpotGoodsHistoryEntrustFragment() :
    BoxExFragment<IPresenter>() {
    // Kept in the arguments, so a tab the system recreates (no-argument constructor) keeps its type.
    constructor(loadType: LoadType) : this() { withArguments("loadType" to loadType) }
    /**
     * Read back from the arguments under the same key the secondary constructor writes.
     */
    private val loadType: LoadType by fragmentArgument("loadType")

    /**
     * HISTORY calls the entrust-history endpoint; HISTORY_DEAL calls the trade-detail endpoint,
     * which also receives the order status filter.
     */
    enum class LoadType {
        HISTORY,
        HISTORY_DEAL
    }

    private var binding: FragmentSpotGoodsHistoryEntrustBinding? = null
    private lateinit var appComponent: AppComponent
    private var adapter: HistoryEntrustAdapter? = null
    /**
     * The one list the adapter displays: cleared by each fresh load and appended to by each
     * load-more.
     */
    private val entrustList = ArrayList<SpotGoodsOrderEntrustModel>()
    private lateinit var requestApi: ContractApi
    /**
     * Shared filter state mutated by all three dialogs. pageNum is the last page that loaded
     * successfully, and pageSize 20 also marks where the list ends.
     */
    private var query = QueryOrderEntrustList(
        SpotGoodsType.ALL, SpotGoodsOrderType.ALL, SpotGoodsOrderStatusType.ALL,
        pageNum = 1, pageSize = 20
    )
    private var dateDialog: CustomDateDialog? = null
    private var queryFilterDialog: SpotGoodsHistoryQueryFilterDialog? = null
    private var coinListDialog: SelectCheckDialog<MenuViewModel>? = null
    /**
     * Only fresh loads increment this; load-mores capture the current value, so any reply started
     * before the latest refresh is ignored.
     */
    private var refreshGeneration = 0
    /**
     * One entry per spot ticker, titled "symbol/baseSymbol" and checked when it equals the
     * selected trading pair. The list is empty when there are no tickers. It is rebuilt each time
     * the dialog opens, so it follows the latest tickers and selection.
     */
    private fun buildCoinMenu(): List<MenuViewModel> {
        val coinList = ArrayList<MenuViewModel>()
        val tickers = MarketDataManager.instance.getTickers(CollectType.SPOT_GOODS)
        if (tickers.isNotEmpty()) {
            tickers.forEach { item ->
                val title = "${item.symbol}/${item.baseSymbol}"
                coinList.add(
                    MenuViewModel(
                        title,
                        title == query.tradingPair
                    )
                )
            }
        }
        return coinList
    }


    private fun requestFirstPage() {
        requestOrders(true, 1)
    }

    private fun setupViews() {
        adapter = HistoryEntrustAdapter(loadType = loadType)
        binding?.historyList?.layoutManager =
            FixedLinearLayoutManager(mContext!!, RecyclerView.VERTICAL, false)
        adapter?.emptyView =
            LayoutInflater.from(mContext).inflate(R.layout.empty_view, binding?.historyList, false)
        binding?.historyList?.adapter = adapter
        adapter?.setOnLoadMoreListener(
            {
                // Requests the page after the last one loaded, e.g. pageNum 2 asks for 3. pageNum
                // only moves on success, so a failed load-more retries the same page.
                requestOrders(false, query.pageNum + 1)
            }, binding?.historyList
        )
        adapter?.setLoadMoreView(CustomLoadMoreViewNomore())
        adapter?.setNewData(entrustList)

        binding?.refreshLayout?.setOnRefreshListener {
            requestOrders(true, 1)
        }

        binding?.dateTypeView?.setOnFastClickListener {
            showDateDialog()
        }
        binding?.entrustTypeView?.setOnFastClickListener {
            showQueryFilterDialog()
        }
        binding?.treatyTypeView?.setOnFastClickListener {
            showCoinListDialog()
        }

        updateTitle(getString(R.string.all))
    }

    private fun requestOrders(isFresh: Boolean, target: Int) {
        // Example: refreshGeneration 4 becomes 5 for a new refresh, and a load-more that captured
        // 4 is then discarded when it returns.
        val generation = if (isFresh) ++refreshGeneration else refreshGeneration
        val action = if (loadType == LoadType.HISTORY_DEAL) {
            requestApi.getTradeDetailBySpotGoods(
                query.type?.key,
                query.orderType?.key,
                query.tradingPair,
                query.orderStatus?.key,
                startTime = query.startTime,
                endTime = query.endTime,
                pageSize = query.pageSize.toString(),
                pageNumber = target.toString()
            )
        } else {
            // Unlike the trade-detail call, no order status is sent here.
            requestApi.getEntrustHistoryBySpotGoods(
                query.type?.key,
                query.orderType?.key,
                query.tradingPair,
                query.startTime,
                query.endTime,
                query.pageSize.toString(),
                target.toString()
            )
        }
        action
            .compose(
                RxUtils.applySchedulers(
                    this,
                    false
                )
            )
            .map(ApiFunc())
            .subscribe(
                object :
                    ErrorHandleSubscriber<List<SpotGoodsOrderEntrustModel>>(appComponent.rxErrorHandler()) {
                    // The refresh spinner is stopped on every failure of a current request; a reply
                    // overtaken by a newer refresh is dropped. Only a load-more also has to be
                    // marked failed so its footer can retry.
                    override fun onError(t: Throwable) {
                        // Calling the base handler first means the error is still passed to the
                        // handler even when this reply is stale.
                        super.onError(t)
                        if (generation != refreshGeneration) return
                        binding?.refreshLayout?.finishRefresh()
                        if (!isFresh) {
                            adapter?.loadMoreFail()
                        }
                    }

                    override fun onNext(data: List<SpotGoodsOrderEntrustModel>) {
                        if (generation != refreshGeneration) return
                        binding?.refreshLayout?.finishRefresh()
                        if (isFresh) {
                            entrustList.clear()
                        }
                        if (data.isNotEmpty()) {
                            entrustList.addAll(data)
                        }
                        // A fresh load sets this back to 1, and a load-more sets it to the page it
                        // fetched.
                        query.pageNum = target
                        if (isFresh) {
                            adapter?.setNewData(entrustList)
                        } else {
                            adapter?.notifyDataSetChanged()
                            // A short page means no more data, e.g. 13 rows < 20 ends loading. A
                            // full page of 20 keeps load-more active, so an exact multiple needs
                            // one more empty request to reach the end.
                            if (data.size < query.pageSize) {
                                adapter?.loadMoreEnd()
                            } else {
                                adapter?.loadMoreComplete()
                            }
                        }
                    }
                }
            )
    }

    private fun showCoinListDialog() {
        if (coinListDialog == null) {
            coinListDialog = SelectCheckDialog<MenuViewModel>(
                mContext,
                getString(R.string.spot_goods_coin_list),
                dialogRatio = .65f, singleSelect = true, showCheck = true, gravity = Gravity.START,
                searchEnabled = true
            ).apply {
                // Stores the chosen pair and relies on autoRefresh reaching the refresh listener
                // to reload from page 1, then shows the pair in the title.
                setItemClickListener { menu, position ->
                    query.tradingPair = menu.getTitleValue()
                    binding?.refreshLayout?.autoRefresh()
                    updateTitle(menu.getTitleValue())
                }
            }
        }
        coinListDialog?.setItems(buildCoinMenu())
        coinListDialog?.showWindow()
    }

    private fun showDateDialog() {
        if (dateDialog == null) {
            // Created once and reused. The confirm callback stores the chosen range before
            // triggering the reload, so the request sees both ends.
            dateDialog =
                CustomDateDialog(mContext, TYPE.START_END_CANCEL, confirmCallback = { _, date ->
                    query.endTime = date.end
                    query.startTime = date.start
                    binding?.refreshLayout?.autoRefresh()
                })
        }
        dateDialog?.showWindow()
    }

    private fun showQueryFilterDialog() {
        if (queryFilterDialog == null) {
            // The flag tells the dialog whether this is the trade-detail tab.
            queryFilterDialog = SpotGoodsHistoryQueryFilterDialog(
                mContext,
                loadType == LoadType.HISTORY_DEAL
            ) { orderQuery ->
                query.type = orderQuery.type
                query.orderType = orderQuery.orderType
                query.orderStatus = orderQuery.status
                binding?.refreshLayout?.autoRefresh()
            }
            // Reset only when the dialog is first built, so later openings keep the previous
            // choices.
            queryFilterDialog?.resetSelection()
        }
        queryFilterDialog?.showWindow()
    }

    /**
     * 标题更新
     */
    private fun updateTitle(title: String) {
        // Inserts the title into the formatted "all" resource shown on the trading-pair view.
        binding?.treatyTypeView?.setText(
            getString(R.string.property_transaction_all, title))
    }

    /**
     * 初始化数据
     * 请求网络
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Views and adapter are set up before the first request so the reply has a list and
        // adapter to fill.
        setupViews()
        requestFirstPage()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the binding is attached to this root and used through the
        // nullable binding field.
        val view = inflater.inflate(R.layout.fragment_spot_goods_history_entrust, null)
        binding = DataBindingUtil.bind(view)
        return view
    }

    /**
     * Dismisses any dialog that is still open so no window outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        dateDialog?.dismissWindow()
        queryFilterDialog?.dismissWindow()
        coinListDialog?.dismissWindow()
    }

    /**
     * Called before initData, so appComponent and requestApi are ready when the first request
     * runs.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }

}
