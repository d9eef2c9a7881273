/*
 * Shows an attached popup that lists coins by symbol and reports the tapped coin to the caller.
 * The caller fills the list with setCoinList. onCreate then wires the RecyclerView and pushes the
 * stored list into the adapter once, so the list must be set before the popup is first created. A
 * tap dismisses the popup and then invokes clickItemCallback with the coin at that position.
 */
package io.orange.exchange.customview.newCoin

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.AttachPopupView
import io.orange.exchange.R
import io.orange.exchange.customview.FixedLinearLayoutManager
import io.orange.exchange.databinding.AdapterTextItemBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.entity.newCoin.PreMarketCoinDetailsModel

class OverdueCoinListPopup(
    mContext: Context,
    private val clickItemCallback: (PreMarketCoinDetailsModel) -> Unit,
) : AttachPopupView(mContext) {

    private val context: Context = mContext
    /**
     * Owned list that setCoinList clears and refills, so later structural changes to the caller's
     * list are not seen here.
     */
    private var coinList: ArrayList<PreMarketCoinDetailsModel> = arrayListOf()
    private var recyclerView: RecyclerView? = null
    /**
     * Built during construction, before onCreate attaches it to the RecyclerView. Each row binds
     * only the coin's symbol, which shows as empty when the symbol is null.
     */
    private val adapter: BaseAdapter<PreMarketCoinDetailsModel, AdapterTextItemBinding> = this.getAdapter()

    fun setCoinList(coinList: List<PreMarketCoinDetailsModel>) {
        this.coinList.clear()
        if (coinList.isNotEmpty()) {
            this.coinList.addAll(coinList)
        }
    }

    private fun refreshAdapterData() {
        adapter.setNewData(coinList)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_overdue_coin_list
    }

    override fun onCreate() {
        super.onCreate()
        this.initView()
        this.refreshAdapterData()
    }

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item ends the click without dismissing the popup or calling back.
        val coin = this.adapter.getItem(position) ?: return
        this.dismiss()
        this.clickItemCallback.invoke(coin)
    }

    private fun getAdapter(): BaseAdapter<PreMarketCoinDetailsModel, AdapterTextItemBinding> {
        return object : BaseAdapter<PreMarketCoinDetailsModel, AdapterTextItemBinding>(R.layout.adapter_text_item) {
            override fun bindItem(
                binding: AdapterTextItemBinding,
                item: PreMarketCoinDetailsModel,
                position: Int,
            ) {
                binding.itemText.text = item.symbol.orEmpty()
            }
        }
    }

    private fun initView() {
        this.recyclerView = findViewById(R.id.rlvList)
        this.recyclerView?.layoutManager = FixedLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        this.recyclerView?.adapter = this.adapter
        this.adapter.setOnItemClickListener { adapter, view, position -> this.handleItemClick(adapter, view, position) }
    }
}
