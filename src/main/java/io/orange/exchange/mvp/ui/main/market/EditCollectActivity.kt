/*
 * Lets the user manage their collected coins across three tabs: perpetual contract, super contract
 * and spot goods. The full list is fetched once from ContractApi into allCoinList. Each tab
 * filters it by type into displayList, which the adapter shows. Row taps and the select-all
 * control set each item's isSelected flag. Delete sends the selected ids to the server and, on
 * success, drops them from both lists. Dragging or "move to top" renumbers tradeSortParam to match
 * list order. The title bar's right action sends the current tab's list to the server and closes
 * the screen once the call succeeds.
 */
package io.orange.exchange.mvp.ui.main.market

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.bean.request.AddCollectCoinInfo
import com.jalnedor.common.data.bean.request.CollectCoinInfo
import com.jalnedor.common.data.bean.request.RemoveCollectCoinInfo
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.ActivityMarketEditCollectBinding
import io.orange.exchange.databinding.AdapterEditCollectBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.adapter.adapter.MyItemTouchHelperCallBack
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.model.api.HomeApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.RxUtils
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.Collections

class EditCollectActivity : BoxExActivity<IPresenter>() {
    private var binding: ActivityMarketEditCollectBinding? = null
    private lateinit var appComponent: AppComponent
    private lateinit var homeApi: HomeApi
    private lateinit var contractApi: ContractApi
    private var touchHelperCallBack: MyItemTouchHelperCallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set before super.onCreate, so any callback the base class runs during its
        // own onCreate already sees a non-null binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_edit_collect)
        super.onCreate(savedInstanceState)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        homeApi = appComponent.repositoryManager().obtainRetrofitService(HomeApi::class.java)
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }

    companion object {
        /**
         * A null context starts nothing. The type travels as a Serializable
         * extra under "collectType", which initData reads back.
         */
        fun start(context: Context?, type: CollectType) {
            val intent = Intent(context ?: return, EditCollectActivity::class.java)
            intent.putExtra("collectType", type)
            context?.startActivity(intent)
        }
    }

    private val allCoinList = arrayListOf<CollectCoinInfo>()
    private val displayList = ArrayList<CollectCoinInfo>()
    /**
     * Built when the activity is constructed; its row click handlers call back into toggleItem and
     * moveToTop on this activity.
     */
    private val adapter = createAdapter()
    /**
     * The default tab; initData replaces it with the type passed in the "collectType" extra when
     * one is present.
     */
    private var collectType = CollectType.PERPETUAL_CONTRACT
    override fun initView(savedInstanceState: Bundle?): Int = 0

    private fun initView() {
        binding?.titleBar?.apply {
            setRightClickListener {
                addCollects()
            }
        }
        binding?.perpetualContractText?.setOnFastClickListener {
            selectTab(0)
        }

        binding?.superContractText?.setOnFastClickListener {
            selectTab(1)
        }

        binding?.spotGoodsText?.setOnFastClickListener {
            selectTab(2)
        }

        binding?.selectAllText?.setOnFastClickListener {
            toggleSelectAll()
        }

        binding?.selectAllIcon?.setOnFastClickListener {
            toggleSelectAll()
        }

        binding?.deleteText?.setOnFastClickListener {
            deleteList()
        }

        binding?.deleteIcon?.setOnFastClickListener {
            deleteList()
        }
        // Nothing is selected yet, so delete starts disabled and greyed out.
        setActionsEnabled(false)

        binding?.itemList?.layoutManager = FixedLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view, binding?.itemList, false))
        binding?.itemList?.adapter = adapter
        // Guards against attaching a second ItemTouchHelper to the same RecyclerView if initView
        // runs again.
        if (touchHelperCallBack == null) {
            // After a drag swaps two rows, every entry's tradeSortParam is rewritten to its new
            // index. For example, swapping rows 0 and 2 of A,B,C gives C,B,A numbered "0","1","2".
            // addCollects later sends this order.
            touchHelperCallBack = MyItemTouchHelperCallBack(adapter) { srcPosition, targetPosition ->
                Collections.swap(displayList, srcPosition, targetPosition)
                // Renumber the sort order after the move
                var tradeSortParam = 0
                for (e in displayList) {
                    e.tradeSortParam = tradeSortParam.toString()
                    tradeSortParam++
                }
            }
            val itemTouchHelper = ItemTouchHelper(touchHelperCallBack!!)
            itemTouchHelper.attachToRecyclerView(binding?.itemList)
        }
    }

    private fun loadCoinList() {
        // Reuses the cached list on tab switches. If the server returned an empty list, the cache
        // stays empty and the next tab switch fetches again.
        if (allCoinList.isNotEmpty()) {
            refreshList()
        } else {
            contractApi.getCollectList()
                .compose(RxUtils.applySchedulers(this as IView, false))
                .compose(RxUtils.applySchedulers(this, true))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<ArrayList<CollectCoinInfo>>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: ArrayList<CollectCoinInfo>) {
                        // Clears first so that a repeated fetch replaces the cache instead of
                        // appending duplicates.
                        allCoinList.clear()
                        if (t.isNotEmpty()) {
                            allCoinList.addAll(t)
                        }
                        refreshList()
                    }
                })
        }
    }

    /**
     * Rebuilds displayList from the cache, keeping only entries whose type equals the current
     * tab's value. An empty result lets the adapter's empty view show.
     */
    private fun refreshList() {
        displayList.clear()
        val refreshList = allCoinList.filter { it.type == collectType.value }
        if (refreshList.isNotEmpty()) {
            displayList.addAll(refreshList)
        }
        adapter.setNewData(displayList)
    }

    private fun toggleSelectAll() {
        if (displayList.isNotEmpty()) {
            // The icon's selected state decides the direction. If it is off, every row is
            // selected; if it is on, every row is cleared. Delete is enabled to match.
            val isSelected = binding?.selectAllIcon?.isSelected == true
            val select = !isSelected
            displayList.forEach {
                it.isSelected = select
            }
            binding?.selectAllIcon?.isSelected = select
            setActionsEnabled(select)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Flips one row. Selecting always enables delete. Deselecting keeps delete enabled only while
     * another row is still selected: with A and B selected, clearing A leaves delete on, and then
     * clearing B turns it off.
     */
    private fun toggleItem(collectCoinInfo: CollectCoinInfo) {
        collectCoinInfo.isSelected = !collectCoinInfo.isSelected
        if (!collectCoinInfo.isSelected) {
            setActionsEnabled(displayList.any { it.isSelected })
        } else {
            setActionsEnabled(true)
        }
    }

    /**
     * Moves the row to index 0 and renumbers the whole list. Topping C in A,B,C gives C,A,B with
     * sort values "0","1","2".
     */
    private fun moveToTop(collectCoinInfo: CollectCoinInfo) {
        collectCoinInfo.tradeSortParam="0"
        displayList.remove(collectCoinInfo)
        displayList.add(0, collectCoinInfo)
        var tradeSortParam=0
        for(e in displayList){
            e.tradeSortParam=tradeSortParam.toString()
            tradeSortParam++
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * isSelected drives the highlighted look, while isEnabled stops taps on both delete views
     * while nothing is chosen.
     */
    private fun setActionsEnabled(isEnabled: Boolean) {
        binding?.deleteText?.isSelected = isEnabled
        binding?.deleteIcon?.isSelected = isEnabled
        binding?.deleteText?.isEnabled = isEnabled
        binding?.deleteIcon?.isEnabled = isEnabled
    }

    /**
     * initView must run first, because initData ends in selectTab, which touches the bound views
     * and feeds the adapter attached there.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun deleteList() {
        // Only rows in the current tab can be selected, so the request carries ids from that tab
        // alone.
        val removeIds = arrayListOf<String>()
        displayList.forEach {
            if (it.isSelected) {
                removeIds.add(it.id)
            }
        }
        val request = RemoveCollectCoinInfo()
        request.ids = removeIds

        contractApi.cancelCollectCoin(request)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                // On success, the ids are removed from both the visible list and the cache.
                // Without the cache removal, switching tabs and back would bring the deleted coins
                // back.
                override fun onNext(t: String) {
                    displayList.removeAll { removeIds.contains(it.id) }
                    allCoinList.removeAll { removeIds.contains(it.id) }
                    adapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Sends the current tab's entries, in their current order and with their tradeSortParam
     * values, as the request's info list. The filter keeps only entries whose type matches the
     * current tab. The activity finishes only after the server accepts the request; errors go to
     * the rxErrorHandler and the screen stays open.
     */
    private fun addCollects() {
        val collectCoinRequest = AddCollectCoinInfo()
        val list = arrayListOf<CollectCoinInfo>()
        displayList.forEach {
            if (it.type == collectType.value) {
                list.add(it)
            }
        }
        collectCoinRequest.info = list
        contractApi.addCollectCoin(collectCoinRequest)
            .compose(RxUtils.applySchedulers(this, true))
            .map(ApiFunc())
            .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                override fun onNext(t: String) {
                    finish()
                }
            })
    }

    private fun createAdapter() =
        object : BaseAdapter<CollectCoinInfo, AdapterEditCollectBinding>(R.layout.adapter_edit_collect) {
            // Rebinds a row each time it is shown. The status icon mirrors isSelected, and a tap
            // flips it and redraws just that position.
            override fun bindItem(binding: AdapterEditCollectBinding, item: CollectCoinInfo, position: Int) {
                binding.tvCoinName.text = item.symbol
                binding.ivStatus.isSelected = item.isSelected
                binding.ivStatus.setOnFastClickListener {
                    toggleItem(item)
                    notifyItemChanged(position)
                }
                binding.ivTopping.setOnFastClickListener {
                    moveToTop(item)
                }
            }
        }

    /**
     * Highlights the chosen tab's text and shows its underline while hiding the other two. The
     * index then maps to a CollectType, where any value other than 1 or 2 falls back to perpetual
     * contract, and the list is reloaded for that type.
     */
    private fun selectTab(index: Int) {
        binding?.perpetualContractText?.isSelected = index == 0
        binding?.perpetualContractLine?.isVisible = index == 0
        binding?.superContractText?.isSelected = index == 1
        binding?.superContractLine?.isVisible = index == 1
        binding?.spotGoodsText?.isSelected = index == 2
        binding?.spotGoodsLine?.isVisible = index == 2
        collectType = when (index) {
            1 -> {
                CollectType.SUPER_CONTRACT
            }
            2 -> {
                CollectType.SPOT_GOODS
            }
            else -> {
                CollectType.PERPETUAL_CONTRACT
            }
        }
        loadCoinList()
    }

    /**
     * Maps the incoming type to its tab index: super contract is 1, spot goods is 2, and anything
     * else is 0. A missing extra, or one that is not a CollectType, opens tab 0.
     */
    private fun initData() {
        val serializableExtra = intent.getSerializableExtra("collectType")
        if (serializableExtra is CollectType) {
            collectType = serializableExtra
            val index = if (collectType == CollectType.SUPER_CONTRACT) {
                1
            } else if (collectType == CollectType.SPOT_GOODS) {
                2
            } else {
                0
            }
            selectTab(index)
        } else {
            selectTab(0)
        }
    }
}
