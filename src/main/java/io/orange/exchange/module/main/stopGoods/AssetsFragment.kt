/*
 * Shows spot balances around the current trading pair: the ticker's quote and base coins fill two
 * fixed header rows, and every other coin with a positive available amount goes into a list.
 * setMarketData caches the ticker and account info and redraws at once only if the view is ready.
 * initData sets up the list and then replays the cache, so data that arrives before the view
 * exists is kept. Tapping a header or list row opens DetailAssetActivity for that coin, and
 * ensureUsdtRelation separately prepends a built USDT entry.
 */
package io.orange.exchange.module.main.stopGoods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import io.orange.exchange.R
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentSpotgoodsHomeAssetsBinding
import io.orange.exchange.databinding.LayoutSpotGoodsAssetsBinding
import io.orange.exchange.module.main.stopGoods.details.DetailAssetActivity
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.utils.RegexMatcher
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.ImageViewUtil

class AssetsFragment : BoxExFragment<IPresenter>() {
    private var binding: FragmentSpotgoodsHomeAssetsBinding? = null
    private var info: AssetsSpotAllAccountInfo? = null
    /**
     * The ticker's symbol selects the first header row and its baseSymbol selects the second.
     */
    private var t: SocketCoinInfo.TickerBean? = null
    /**
     * Null when the account list has no entry for the ticker's symbol; the first header is then
     * hidden and its tap does nothing.
     */
    private var quoteRelation: AssetsSpotAllAccountInfo.RelationListBean? = null
    private var baseRelation: AssetsSpotAllAccountInfo.RelationListBean? = null
    /**
     * One list is reused across updates; it is cleared and refilled by updateRelations and then
     * given to the adapter.
     */
    private val relationItems = ArrayList<AssetsSpotAllAccountInfo.RelationListBean>()
    private val adapter = object : BaseAdapter<AssetsSpotAllAccountInfo.RelationListBean, LayoutSpotGoodsAssetsBinding>(R.layout.layout_spot_goods_assets) {
        override fun bindItem(binding: LayoutSpotGoodsAssetsBinding, item: AssetsSpotAllAccountInfo.RelationListBean, position: Int) {
            // An iconId of 0 means there is no local icon, so the round launcher icon serves as
            // the fallback image.
            ImageViewUtil.loadImageWithDefault(binding.roundImage, item.icon, if (0 == item.iconId) R.mipmap.ic_launcher_round else item.iconId)
            binding.relationListBean = item
        }
    }

    private fun initRecyclerView() {
        adapter.setHasStableIds(true)
        binding?.spotAssetsList?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding?.spotAssetsList?.setAdapter(adapter)
        // The empty view appears when no coin outside the pair has a positive available amount.
        adapter.emptyView = createEmptyDataView(mContext)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            openDetail(item)
        }
        binding?.firstAssetsBinding?.container?.setOnFastClickListener {
            // The field is read at tap time, so the tap follows the latest update, and before any
            // match it does nothing.
            val bean = quoteRelation ?: return@setOnFastClickListener
            openDetail(bean)
        }
        binding?.secondAssetsBinding?.container?.setOnFastClickListener {
            val bean = baseRelation ?: return@setOnFastClickListener
            openDetail(bean)
        }
    }

    private fun openDetail(bean: AssetsSpotAllAccountInfo.RelationListBean) {
        DetailAssetActivity.start(mContext, bean)
    }

    /**
     * A null bean hides the whole row instead of leaving the previous coin's values on screen.
     */
    private fun bindRelationRow(header: LayoutSpotGoodsAssetsBinding?, bean: AssetsSpotAllAccountInfo.RelationListBean?) {
        if (bean != null) {
            ImageViewUtil.loadImageWithDefault(
                header?.roundImage,
                bean.icon,
                if (0 == bean.iconId) R.mipmap.ic_launcher_round else bean.iconId
            )
            header?.relationListBean = bean
            header?.root?.visibility = View.VISIBLE
        } else {
            header?.root?.visibility = View.GONE
        }
    }

    /**
     * Example: with ticker symbol A, base B and relations A, B, C with "5" and D with "0", A fills
     * header one, B fills header two, C is listed, and D is dropped. A later duplicate symbol
     * overwrites the earlier match.
     */
    private fun updateRelations(info: AssetsSpotAllAccountInfo?) {
        val relations = info?.relationList
        // Both headers and the list are reset first, so coins missing from this update disappear.
        quoteRelation = null
        baseRelation = null
        relationItems.clear()
        val currentQuote = t?.symbol
        val currentBase = t?.baseSymbol
        if (!relations.isNullOrEmpty()) {
            relations.forEach { bean ->
                when (bean.symbol) {
                    currentQuote -> quoteRelation = bean
                    currentBase -> baseRelation = bean
                    else -> {
                        // A non-numeric available amount fails the regex check and is left out of
                        // the list.
                        if (RegexMatcher.isFloatNumber(bean.availableAmountValue) && bean.availableAmountValue.toDouble() > 0) {
                            relationItems.add(bean)
                        }
                    }
                }
            }
        }
        bindRelationRow(binding?.firstAssetsBinding, quoteRelation)
        bindRelationRow(binding?.secondAssetsBinding, baseRelation)
        // With a null or empty relation list, this shows the empty view and both headers are
        // hidden.
        adapter.setNewData(relationItems)
    }

    private fun applyCachedInfo() {
        // If no info is cached yet, nothing is bound here and the headers keep their layout
        // defaults.
        this.info?.let { updateRelations(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRecyclerView()
        // The list must be set up before the replay, because updateRelations pushes data into the
        // adapter.
        applyCachedInfo()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_spotgoods_home_assets, null)
        // All binding uses are null-safe and do nothing until this assignment runs.
        binding = DataBindingUtil.bind(view)
        return view
    }

    /**
     * Both fields are stored before the readiness check, so initData can replay them later.
     * updateRelations reads the ticker from the field and the info from the argument.
     */
    fun setMarketData(t: SocketCoinInfo.TickerBean?, info: AssetsSpotAllAccountInfo?) {
        this.t = t
        this.info = info
        if (isViewReady()) {
            updateRelations(info)
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    private lateinit var appComponent: AppComponent
}

/**
 * Inserts a USDT entry built from the trade account at the head of a non-empty relation list that lacks one.
 */
fun ensureUsdtRelation(data: AssetsSpotAllAccountInfo) {
    val list = data.relationList
    // An empty list is left untouched, so no USDT entry is added to it.
    if (list.isNotEmpty()) {
        var usdt: AssetsSpotAllAccountInfo.RelationListBean? = null
        // The search stops at the first entry whose symbol is "USDT".
        for (item in list) if (item.symbol == "USDT") {
            usdt = item
            break
        }
        if (usdt == null) {
            usdt = AssetsSpotAllAccountInfo.RelationListBean()
            // The balances are copied from the trade account, so the built entry reflects that
            // account's amounts.
            usdt.availableAmount = data.tradeAccountInfo.availableAmount
            usdt.symbol = "USDT"
            usdt.enName = "USDT"
            usdt.frozenAmount = data.tradeAccountInfo.frozenAmount
            usdt.totalAmount = data.tradeAccountInfo.totalAmount
            usdt.iconId = R.mipmap.icon_usdt
            // Index 0 places the built entry ahead of every existing coin.
            data.relationList.add(0, usdt)
        }
    }
}
