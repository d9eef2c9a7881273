/*
 * Drives the home screen's collapsible position list: it fetches positions from several contract
 * endpoints, tags each row with a positionType, merges them into one cache and rebuilds a shown
 * list from it. The host calls start once, then loadData, onResume and onPause; loadData either
 * requests data and subscribes socket topics or resets the view when logged out. Socket pushes
 * arrive through an app-wide bus as "update_position" events and patch the deposit and profit of
 * cached rows matched by orderNo. The positions cache drives the title count, the total profit and
 * the "more" row, while displayList holds what the adapter shows, rebuilt by updateList.
 */
package io.orange.exchange.mvp.ui.main

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ObjectUtils
import com.jess.arms.di.component.AppComponent
import com.jalnedor.common.data.bean.response.UserStorage
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.AdapterHomePositionBinding
import io.orange.exchange.databinding.LayoutHomePositionViewBinding
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.entity.BaseResponse
import io.orange.exchange.mvp.entity.request.GoConract
import io.orange.exchange.mvp.entity.request.GoCrazyContract
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.ui.main.market.getFixedContractKind
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.LanguageUtils
import io.orange.exchange.utils.RxCacheUtil
import io.orange.exchange.utils.RxUtils
import io.orange.exchange.utils.TextViewUtils
import io.orange.exchange.websocket.response.SocketUserStorage
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 首页持仓列表帮助类
 * 负责首页持仓列表的数据加载、WebSocket 实时推送、UI 展示与交互。
 */
class HomePositionHelper(
    private val boxExFragment: BoxExFragment<*>,
    val mAppComponent: AppComponent,
    val requestApi: ContractApi,
    val mBinding: LayoutHomePositionViewBinding
) {
    /** 默认每页展示的持仓数量 */
    private var pageSize = "10"

    /** 在非展开状态下默认预览展示的持仓条数 */
    private var previewCount = 3

    /** 标记是否为首次加载，首次有数据时选中持仓标题 */
    private var firstLoad = true

    /** 界面当前实际展示的列表集合 */
    private val displayList = arrayListOf<UserStorage>()

    /** 全量持仓数据缓存集合，支持本地过滤预览与排序 */
    private val positions = arrayListOf<UserStorage>()

    /** 持仓列表适配器 */
    private val adapter: BaseAdapter<UserStorage, AdapterHomePositionBinding>

    /** 当前是否为模拟/体验账户模式 */
    private var testAccount = SmartSpUtil.isTestAccountType()

    /** 当前开启 WebSocket 订阅的 Topic 集合 */
    private val socketTopics = arrayListOf<String>()

    init {
        adapter = createAdapter()
    }

    /**
     * 创建持仓列表的具体 Adapter 实现
     */
    private fun createAdapter(): BaseAdapter<UserStorage, AdapterHomePositionBinding> {
        return object : BaseAdapter<UserStorage, AdapterHomePositionBinding>(R.layout.adapter_home_position) {
            override fun bindItem(
                binding: AdapterHomePositionBinding,
                item: UserStorage,
                position: Int
            ) {
                // cfdCurrency wins over symbol when it is non-null, and the same name also picks
                // how the price is formatted.
                val coinName = item.cfdCurrency ?: item.symbol
                binding.name.text = coinName
                // 设置价格
                binding.openPrice.text = if (ObjectUtils.isNotEmpty(item.positionPrice) && item.type == 0) {
                    // The price shown depends on item.type: 0 shows positionPrice, 1 shows
                    // limitPrice, 2 shows a fixed market-price label; a missing price or any other
                    // type shows "--".
                    MoneyUtils.splitMoneyByCoin(item.positionPrice, coinName)
                } else if (ObjectUtils.isNotEmpty(item.limitPrice) && item.type == 1) {
                    MoneyUtils.splitMoneyByCoin(item.limitPrice, coinName)
                } else if (item.type == 2) {
                    mContext.getString(R.string.market_price1)
                } else {
                    "--"
                }
                // 设置持仓模式文本
                val span = if (LanguageUtils.isChinese()) "" else " "
                // requestPositions tags rows only with 0, 1 and 2; value 3 is matched here and in
                // onItemClick, and any other value leaves the label empty.
                binding.type.text = when (item.positionType) {
                    0 -> "${UiUtil.getCurrentString(R.string.account_all)}$span${UiUtil.getCurrentString(R.string.forever)}"
                    1 -> "${UiUtil.getCurrentString(R.string.follow_account)}$span${UiUtil.getCurrentString(R.string.forever)}"
                    2 -> "${UiUtil.getCurrentString(R.string.follow)}$span${UiUtil.getCurrentString(R.string.account_all)}"
                    3 -> "${UiUtil.getCurrentString(R.string.string_coin_name_crazy)}$span${UiUtil.getCurrentString(R.string.account_all)}"
                    else -> ""
                }
                // 设置浮动盈亏明细及收益率
                binding.tvProfitAndLoss.text = MoneyUtils.splitMoneyStripTrailingZeros(item.profitAndLoss)
                // changeAmount stays 0.0 when either string is empty, so both texts are then
                // coloured as for 0.0.
                var changeAmount = 0.0
                if (ObjectUtils.isNotEmpty(item.profitAndLoss) && ObjectUtils.isNotEmpty(item.depositAmount)) {
                    val amount = item.depositAmount.toDouble()
                    val pl = item.profitAndLoss.toDouble()
                    // Return percentage is profit times 100 over deposit; for example deposit
                    // "200" and profit "-10" give -5.0 with no "+" prefix, and a zero deposit
                    // yields 0.0 instead of a division by zero.
                    changeAmount = if (amount == 0.0) 0.0 else pl * 100 / amount
                    val plus = if (changeAmount > 0) "+" else ""
                    binding.tvChange.text = plus + MoneyUtils.splitMoney(changeAmount) + "%"
                } else {
                    binding.tvChange.text = "--"
                }
                // 按收益率更新盈亏文本颜色
                TextViewUtils.setChangeTextColor(binding.tvChange, changeAmount)
                // Both texts are coloured by the sign of the percentage, not by the raw profit
                // string.
                TextViewUtils.setChangeTextColor(binding.tvProfitAndLoss, changeAmount)
            }
        }
    }

    /**
     * 列表项点击事件处理
     */
    private fun onItemClick(position: Int) {
        val item = adapter.getItem(position) ?: return
        // Type-3 rows post a different navigation event from every other row.
        if (item.positionType == 3) {
            RxBus.getDefault().post(GoCrazyContract(""))
        } else {
            RxBus.getDefault().post(GoConract(""))
        }
    }

    /**
     * 绑定业务相关全局 RxBus 总线事件通知
     */
    private fun registerBusEvents(lifecycleOwner: LifecycleOwner) {
        RxBusUtils.instance.bindEventApp { busEvent: BusEvent ->
            val event = busEvent.obj
            // Only SocketUserStorage payloads posted with this action are applied; every other bus
            // event is ignored.
            if (busEvent.action == "update_position" && event is SocketUserStorage) {
                applySocketUpdate(event)
            }
        }
    }

    /**
     * 初始化内部控件、布局与列表点击监听事件
     */
    private fun initView() {
        // The non-null assertion requires the fragment to be attached when start runs.
        mBinding.rvPosition.layoutManager = LinearLayoutManager(boxExFragment.context!!)
        mBinding.rvPosition.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
        // The title's selected state is the expanded/collapsed flag for the whole section;
        // updateViewVisibility reads it.
        mBinding.tvPositionTitle.setOnFastClickListener {
            mBinding.tvPositionTitle.isSelected = !mBinding.tvPositionTitle.isSelected
            updateViewVisibility()
        }
        adapter.setNewData(displayList)
        mBinding.clEmptyView.btnGoPlaceOrder.setOnFastClickListener {
            RxBus.getDefault().post(GoConract(""))
        }
        // The "more" row switches between the preview and the full list without refetching.
        mBinding.llPositionMoreView.setOnFastClickListener {
            toggleMoreView()
        }
    }

    /**
     * 重置清空列表数据信息
     */
    private fun resetList() {
        // Topics are unsubscribed before the list is cleared, so no subscription is left without a
        // matching entry.
        onPause()
        // Forcing non-test mode means addSocketTopics rebuilds the three regular topics for the
        // next loadData.
        testAccount = false
        socketTopics.clear()
        addSocketTopics()
        displayList.clear()
        adapter.notifyDataSetChanged()
        // The title count here comes from displayList, which was just cleared, so it shows 0; the
        // positions cache is left as it is.
        mBinding.tvPositionTitle.text = mBinding.llPositionContainer.context.getString(R.string.storage_size, displayList.size)
        // The section stays hidden until loadData sees a logged-in user again.
        mBinding.llPositionContainer.visibility = View.GONE
    }

    /**
     * 请求接口拉取指定类型持仓数据
     * @param positionType 持仓类型
     */
    private fun loadPositions(positionType: Int, observable: Observable<BaseResponse<ArrayList<UserStorage>>>) {
        observable
            .compose(RxUtils.applySchedulers(boxExFragment, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<ArrayList<UserStorage>>(mAppComponent.rxErrorHandler()) {
                override fun onNext(t: ArrayList<UserStorage>) {
                    if (t.isNotEmpty()) {
                        t.forEach {
                            // Tagging every row with the requested type lets updateList replace
                            // only that type's rows when this response arrives.
                            it.positionType = positionType
                        }
                    }
                    // Called even for an empty response, so stale rows of this type are removed.
                    updateList(t, positionType)
                }
            })
    }

    /**
     * 从接口请求首页各持仓种类数据
     */
    private fun requestPositions() {
        // Test accounts fetch a single kind, tagged 0; otherwise three requests are issued without
        // waiting for each other, and each response merges on its own, so their arrival order does
        // not matter.
        if (testAccount) {
            loadPositions(0, requestApi.getPositionsByPath(getFixedContractKind(3), "USDT", "1", pageSize))
        } else {
            loadPositions(0, requestApi.getPositionsByPath(getFixedContractKind(0), "USDT", "1", pageSize))
            loadPositions(
                2,
                requestApi.getPositionsByPath(getFixedContractKind(4), "USDT", "1", pageSize)
            )
            loadPositions(1, requestApi.getPositionsByPath(getFixedContractKind(1) + "/exchange", "USDT", "1", pageSize))
        }
    }

    /**
     * 批量发起 WebSocket 实时 Topic 的订阅
     */
    private fun subscribeTopics() {
        // Each stored topic is subscribed; the list is filled by addSocketTopics during start,
        // resetList or setTestAccount.
        if (socketTopics.isNotEmpty()) {
            socketTopics.forEach {
                SocketMsgManager.subscribeAuthorizedChannel(it)
            }
        }
    }

    /**
     * 批量取消 WebSocket 实时 Topic 的订阅
     */
    private fun unsubscribeTopics() {
        if (socketTopics.isNotEmpty()) {
            socketTopics.forEach {
                SocketMsgManager.unsubscribeAuthorizedChannel(it, null)
            }
        }
    }

    /**
     * 更新持仓列表（可先按类型替换缓存数据，再重建展示列表）
     * @param newData 新获取的持仓数据数组
     * @param positionType 持仓类型
     * @param isRemoveAndAdd 是否先移除同类型旧数据并加入新数据
     */
    private fun updateList(newData: ArrayList<UserStorage>, positionType: Int, isRemoveAndAdd: Boolean = true) {
        // The shown list is always rebuilt from scratch out of the cache.
        displayList.clear()
        // 处理全量持仓缓存池刷新
        if (isRemoveAndAdd) {
            if (positions.isNotEmpty()) {
                // Replaces only this type's rows: a cache of two type-0 rows and one type-2 row,
                // updated with a one-row type-0 response, ends with one type-0 row and the type-2
                // row.
                positions.removeAll { it.positionType == positionType }
            }
            if (newData.isNotEmpty()) {
                positions.addAll(newData)
            }
        }
        // 构建界面展示列表
        if (positions.isNotEmpty()) {
            if (positions.size > 1) {
                // 按持仓类型排序
                positions.sortBy {
                    it.positionType
                }
            }
            // With 5 cached rows and previewCount 3, a visible tvOpenMore (collapsed) shows the
            // first 3 sorted rows; otherwise all 5 are shown.
            if (positions.size > previewCount) { // 超过 3 条
                if (mBinding.tvOpenMore.visibility == View.VISIBLE) { // 收起状态（展开更多按钮可见），只展示预览条数
                    displayList.addAll(positions.subList(0, previewCount))
                } else { // 已展开，展示全部
                    displayList.addAll(positions)
                }
            } else { // 不足时直接展示全部
                displayList.addAll(positions)
            }
        }
        // 刷新适配器及数量展示
        adapter.notifyDataSetChanged()
        // 修改持仓标题数量
        mBinding.tvPositionTitle.text = mBinding.llPositionContainer.context.getString(R.string.storage_size, positions.size)
        // Only the first non-empty response expands the section; later responses leave the user's
        // choice alone.
        if (newData.isNotEmpty() && firstLoad) {
            firstLoad = false
            mBinding.tvPositionTitle.isSelected = true
        }
        // 更新展开收起视图及空态缺省视图
        updateViewVisibility()
        // 显示或隐藏总盈亏
        if (positions.isNotEmpty()) {
            // The total row is shown whenever the cache has rows, even while the list is
            // collapsed.
            updateTotalProfitLoss()
            mBinding.llTotalProfitLoss.visibility = View.VISIBLE
        } else {
            mBinding.tvTotalProfitLoss.text = ""
            mBinding.llTotalProfitLoss.visibility = View.GONE
        }
    }

    /**
     * 派发并触发视图展开/收起的切换重绘处理
     */
    private fun toggleMoreView() {
        // tvOpenMore's visibility is the collapsed flag that updateList reads, so it must be
        // flipped before the list is rebuilt below.
        if (mBinding.tvOpenMore.visibility == View.VISIBLE) {
            mBinding.tvOpenMore.visibility = View.GONE
            mBinding.ivOpenMoreView.visibility = View.GONE
            mBinding.closeMoreView.visibility = View.VISIBLE
        } else {
            mBinding.tvOpenMore.visibility = View.VISIBLE
            mBinding.ivOpenMoreView.visibility = View.VISIBLE
            mBinding.closeMoreView.visibility = View.GONE
        }
        // Passing false keeps the cache untouched and only rebuilds displayList; the type argument
        // is unused in that case.
        updateList(positions, 0, false)
    }

    /** 计算更新总盈亏总额 */
    private fun updateTotalProfitLoss() {
        if (positions.isNotEmpty()) {
            var total = BigDecimal(0.0)
            positions.forEach {
                // Rows whose profit is not a float string are left out of the sum.
                if (RegexMatcher.isFloatNumber(it.profitAndLoss)) {
                    total = total.add(BigDecimal(it.profitAndLoss))
                }
            }
            val plus = if (total > BigDecimal.ZERO) "+" else ""
            // RoundingMode.DOWN truncates toward zero: with a precision of 2, a total of 1.239
            // gives "+1.23", and stripTrailingZeros with toPlainString turns 1.50 into "1.5"
            // without scientific notation.
            val report = plus + total.setScale(SmartSpUtil.getUsdtPrecise(), RoundingMode.DOWN).stripTrailingZeros().toPlainString()
            mBinding.tvTotalProfitLoss.text = report
            TextViewUtils.setChangeTextColor(mBinding.tvTotalProfitLoss, total.toDouble())
        }
    }

    /** 根据 WebSocket 真实推送数据，更新已存在的持仓本地缓存项 */
    private fun applySocketUpdate(contract: SocketUserStorage) {
        // The data list is preferred; ticker is used only when data is null or empty.
        val newData = if (!contract.data.isNullOrEmpty()) contract.data else contract.ticker
        if (positions.isNotEmpty() && !newData.isNullOrEmpty()) {
            // Only rows already cached are patched; pushed rows with an unknown orderNo are not
            // added, so the count stays the same.
            positions.forEach { item ->
                newData.find {
                    it.orderNo == item.orderNo
                }?.let {
                    item.depositAmount = it.depositAmount
                    item.profitAndLoss = it.profitAndLoss
                }
            }
            updateTotalProfitLoss()
            // displayList holds the same row objects as the cache, so notifying the adapter shows
            // the patched values.
            adapter.notifyDataSetChanged()
        }
    }

    /** 动态更新界面各项 UI 元素显示状态 */
    private fun updateViewVisibility() {
        val isSelectTitle = mBinding.tvPositionTitle.isSelected
        // The title's selected state decides whether anything below it is visible.
        if (!isSelectTitle) { // 如果当前持仓列表折叠中
            mBinding.llPositionList.visibility = View.GONE
            mBinding.clEmptyView.llEmptyContent.visibility = View.GONE
            mBinding.ivPositionArrow.isSelected = true
        } else { // 如果列表展开中
            mBinding.ivPositionArrow.isSelected = false
            if (displayList.isNotEmpty()) {
                mBinding.llPositionList.visibility = View.VISIBLE
                mBinding.clEmptyView.llEmptyContent.visibility = View.GONE
            } else {
                mBinding.llPositionList.visibility = View.GONE
                mBinding.clEmptyView.llEmptyContent.visibility = View.VISIBLE
            }
            // Based on the cache size, not the shown list, so the toggle stays visible after
            // expanding.
            val showMore = positions.size > previewCount
            mBinding.llPositionMoreView.visibility = if (showMore) View.VISIBLE else View.GONE
        }
    }

    /** 初始化视图、事件，并准备需要订阅的 Topic */
    fun start(lifecycleOwner: LifecycleOwner) {
        // Views and listeners are set up first; the topics gathered here are subscribed only
        // later, by loadData or onResume.
        initView()
        registerBusEvents(lifecycleOwner)
        addSocketTopics()
    }

    /** 按当前账户模式加入需要订阅的 Topic */
    private fun addSocketTopics() {
        if (testAccount) {
            socketTopics.add("market.usdt.mn_cfd_position")
        } else {
            socketTopics.add("market.usdt.cfd_position")
            socketTopics.add("market.usdt.cfd_fixed_position")
            socketTopics.add("market.usdt.cfd_follow_position")
        }
    }

    /** 
     * 执行登陆态检查，刷新数据并建立 Socket 推送订阅或重置为未登录引导界面状态
     */
    fun loadData() {
        // A logged-out user gets resetList instead of any request or subscription.
        if (RxCacheUtil.instance.isLoggedIn()) {
            mBinding.llPositionContainer.visibility = View.VISIBLE
            requestPositions()
            subscribeTopics()
        } else {
            resetList()
        }
    }

    /** fragment on resume生命周期 */
    fun onResume() {
        subscribeTopics()
    }

    /** fragment on pause生命周期 */
    fun onPause() {
        unsubscribeTopics()
    }

    /**
     * 显式设置及更新当前是否为测试模拟账户模式
     * 如果测试模式状态产生变化，将触发数据重新拉取
     */
    fun setTestAccount(value: Boolean) {
        // Setting the same mode again does nothing, so no refetch happens.
        if (testAccount == value) {
            return
        }
        testAccount = value
        // The old mode's topics are unsubscribed before being replaced with the new mode's set.
        if (socketTopics.isNotEmpty()) {
            unsubscribeTopics()
            socketTopics.clear()
            addSocketTopics()
        }
        // The cache is emptied first so rows of the previous mode cannot merge with the new
        // responses that loadData starts.
        clearData()
        loadData()
    }

    /** 清空缓存数据，准备切换账户拉取新账户信息 */
    private fun clearData() {
        // Title text and total are not touched here; they update when updateList handles the new
        // responses.
        displayList.clear()
        positions.clear()
        adapter.notifyDataSetChanged()
    }
}
