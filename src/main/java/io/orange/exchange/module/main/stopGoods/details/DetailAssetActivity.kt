/*
 * Shows one spot-coin asset's balances, up to three market tickers along the top, and a single
 * buy/sell record tab. start puts the asset into the intent, and onCreate runs initView and then
 * initData. initData binds the balances, hands the asset to the record fragment and renders
 * tickers from MarketDataManager, which fills tickers. onResume registers a socket channel for
 * each entry in tickers and onPause unregisters the same paths, so tickers must be filled before
 * the first onResume. RxBus "update_spot_market" pushes update the shared market data and
 * re-render the slot they match.
 */
package io.orange.exchange.module.main.stopGoods.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.rxbus.RxBus
import com.google.android.material.tabs.TabLayout
import com.jess.arms.di.component.AppComponent
import com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.BaseModelActivity
import io.orange.exchange.databinding.ActivityDetailAssetBinding
import io.orange.exchange.databinding.LayoutSpotgoodsMarketIndexBinding
import io.orange.exchange.kline.KLineActivity
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.module.main.FragmentAdapter
import io.orange.exchange.module.main.contract.ContractPopupUtils
import io.orange.exchange.mvp.dialog.popup.SpotGoodsFreezePopup
import io.orange.exchange.mvp.entity.request.GoSpotGoods
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.ui.main.market.MarketDataManager
import io.orange.exchange.mvp.ui.main.market.buildDetailPath
import io.orange.exchange.mvp.ui.main.market.copyTickerFields
import io.orange.exchange.mvp.ui.mine.ChargeCoinActivity
import io.orange.exchange.mvp.ui.mine.FollowBillActivity
import io.orange.exchange.mvp.ui.mine.TransAssetActivity
import io.orange.exchange.mvp.ui.mine.WithdrawActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.TextViewUtils

/**
 * 币币交易资产详情页
 *
 * 从资产列表进入时，先渲染传入的资产数据；
 * 页面可见期间订阅顶部行情对应的 socket 频道，并通过 RxBus 推送增量刷新顶部行情。
 */
class DetailAssetActivity : BaseModelActivity<ActivityDetailAssetBinding>() {

    /**
     * Stored here but not read anywhere else on this page.
     */
    private lateinit var appComponent: AppComponent

    /** 当前真正渲染到顶部行情 3 个槽位里的市场列表 */
    private val tickers = ArrayList<SocketCoinInfo.TickerBean>()

    /** 当前正在展示的资产信息，后续冻结弹窗直接复用这里的冻结值 */
    private var relationBean: AssetsSpotAllAccountInfo.RelationListBean? = null

    /** 底部仅有“买卖记录”一个 Tab */
    private val buySellRecordFragment = CoinBuySellRecordFragment()

    override fun initContentViewId(): Int = R.layout.activity_detail_asset

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.background, true)
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        subscribeMarkets()
    }

    override fun onPause() {
        super.onPause()
        unsubscribeMarkets()
    }

    private fun initView() {
        mBinding.assetsMenu.btnRecharge.setOnFastClickListener {
            ChargeCoinActivity.start(this)
        }
        mBinding.assetsMenu.btnWithdraw.setOnFastClickListener {
            WithdrawActivity.start(this)
        }
        mBinding.assetsMenu.btnTransfer.setOnFastClickListener {
            // The second argument is passed through to TransAssetActivity unchanged.
            TransAssetActivity.start(this, 6)
        }

        mBinding.toTradeText.setOnFastClickListener {
            // Posts a buy-direction event on the default RxBus and then closes this page.
            RxBus.getDefault().post(GoSpotGoods("BUY"))
            finish()
        }

        mBinding.freezeTagText.setOnFastClickListener {
            // Nothing opens when no asset was passed. drawAmount goes into the popup's remark
            // parameter and the frozen amount into its amount parameter.
            relationBean?.let {
                showFreezePopup(it.drawAmount, it.getFrozenAmountValue())
            }
        }

        mBinding.historyMoreText.setOnFastClickListener {
            // A null symbol is passed through when relationBean was never set.
            FollowBillActivity.start(
                this,
                7,
                relationBean?.symbol
            )
        }

        setupTabs()
    }

    private fun initData() {
        val data = intent.getSerializableExtra(EXTRA_COIN_ASSETS_INFO)
        // Any other type, or a missing extra, skips the balance binding and leaves relationBean
        // null.
        if (data is AssetsSpotAllAccountInfo.RelationListBean) {
            relationBean = data
            bindBalance(data)
            buySellRecordFragment.setRelationBean(data)
        }

        // Runs in onCreate, before onResume, so tickers is already filled when subscribeMarkets
        // first iterates it.
        renderMarketIndexes(MarketDataManager.instance.getTickers(CollectType.SPOT_GOODS))

        // The subscription is bound to this activity, and other actions or payload types are
        // ignored.
        RxBusUtils.instance.bindEvent(this) { busEvent: BusEvent ->
            val obj = busEvent.obj
            if (busEvent.action == "update_spot_market" && obj is SocketCoinInfo.TickerBean) {
                // The shared store is updated even when no slot on this page matches.
                MarketDataManager.instance.updateTicker(CollectType.SPOT_GOODS, obj)
                // First slot whose symbol and baseSymbol equal, case-insensitively, the pushed
                // ones, e.g. slot "BTC"/"USDT" matches pushed "BTC"/"USDT"; no match skips re-rendering.
                val matchedTicker = tickers.firstOrNull { ticker ->
                    obj.symbol.equals(ticker.symbol, ignoreCase = true) &&
                        obj.baseSymbol.equals(ticker.baseSymbol, ignoreCase = true)
                } ?: return@bindEvent
                // Passes the matched slot object and the pushed ticker to copyTickerFields.
                // renderMarketIndexes(tickers) then redraws every slot from the list.
                copyTickerFields(matchedTicker, obj)
                renderMarketIndexes(tickers)
            }
        }
    }

    private fun setupTabs() {
        val titles = arrayListOf(getString(R.string.property_buy_or_sell))
        val fragments = arrayListOf<Fragment>(buySellRecordFragment)
        mBinding.viewPager.adapter = FragmentAdapter(supportFragmentManager, fragments).apply {
            setTitles(titles)
        }
        // With only one fragment this evaluates to 0.
        mBinding.viewPager.offscreenPageLimit = fragments.size - 1
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.ViewPagerOnTabSelectedListener(mBinding.viewPager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The false argument switches pages without the smooth-scroll animation.
                mBinding.viewPager.setCurrentItem(tab.position, false)
            }
        })
    }

    /** 页面可见时订阅顶部行情对应的 socket 频道 */
    private fun subscribeMarkets() {
        tickers.forEach {
            // Builds each channel path from a "symbol_baseSymbol" key, e.g. "BTC_USDT".
            // unsubscribeMarkets builds the same string so that each pair is removed.
            SocketMsgManager.registerChannel(buildDetailPath(CollectType.SPOT_GOODS, "${it.symbol}_${it.baseSymbol}"))
        }
    }

    /** 页面不可见时取消顶部行情的 socket 订阅 */
    private fun unsubscribeMarkets() {
        tickers.forEach {
            SocketMsgManager.unregisterChannel(buildDetailPath(CollectType.SPOT_GOODS, "${it.symbol}_${it.baseSymbol}"))
        }
    }

    /** 弹出冻结金额说明 */
    private fun showFreezePopup(remark: String?, amount: String?) {
        ContractPopupUtils.showPopupWithDefaults(this, SpotGoodsFreezePopup(this).setValues(remark, amount))
    }

    /** 最多映射到顶部 3 个固定位置 */
    private fun renderMarketIndexes(tickerBeanList: List<SocketCoinInfo.TickerBean>?) {
        // A null list yields no iterations, so the !! below is reached only for a non-null list.
        // For a list of 5, indices 0–2 fill the three slots and indices 3–4 are skipped.
        for (i in tickerBeanList.orEmpty().indices) {
            when (i) {
                0 -> bindMarketIndex(mBinding.marketIndexFirst, tickerBeanList!![i])
                1 -> bindMarketIndex(mBinding.marketIndexSecond, tickerBeanList!![i])
                2 -> bindMarketIndex(mBinding.marketIndexThird, tickerBeanList!![i])
            }
        }
    }

    /** 使用上一个页面传入的资产数据渲染余额信息 */
    private fun bindBalance(bean: AssetsSpotAllAccountInfo.RelationListBean) {
        mBinding.titleBar.setTabTitleText(bean.symbol)
        // The total uses totalAmount directly, while available and frozen come from the bean's
        // getter methods; all three are formatted with the coin symbol.
        mBinding.totalAmountText.text = MoneyUtils.splitAmountByCoin(bean.totalAmount, bean.symbol)
        mBinding.availableAmountText.text =
            MoneyUtils.splitAmountByCoin(bean.getAvailableAmountValue(), bean.symbol)
        mBinding.freezeText.text =
            MoneyUtils.splitAmountByCoin(bean.getFrozenAmountValue(), bean.symbol)
        ImageViewUtil.loadImageWithDefault(mBinding.coinTypeIcon, bean.icon, R.mipmap.ic_launcher_round)
    }

    /** 渲染单个行情槽位，点击进入对应的 K 线页 */
    private fun bindMarketIndex(
        itemBinding: LayoutSpotgoodsMarketIndexBinding,
        bean: SocketCoinInfo.TickerBean
    ) {
        // The contains check keeps re-renders from adding duplicates, because
        // renderMarketIndexes(tickers) passes this same list back in.
        if (!tickers.contains(bean)) {
            tickers.add(bean)
        }
        itemBinding.rootLayout.visibility = View.VISIBLE
        itemBinding.tvMarketName.text = "${bean.symbol}/${bean.baseSymbol}"
        // The price colour follows newchange, while the percentage text below is built from
        // change.
        itemBinding.tvMarketIndex.text = MoneyUtils.splitMoneyByCoin(bean.priceString, bean.symbol)
        TextViewUtils.setSignedPercentText(itemBinding.tvMarketRange, bean.change)
        TextViewUtils.setChangeTextColor(itemBinding.tvMarketIndex, bean.newchange)
        ImageViewUtil.loadImageWithDefault(itemBinding.ivCoinType, bean.logoUrl, R.mipmap.ic_launcher_round)
        itemBinding.rootLayout.setOnFastClickListener {
            // The second argument is passed to KLineActivity unchanged.
            KLineActivity.start(this, bean.symbol, 6)
        }
    }

    companion object {
        private const val EXTRA_COIN_ASSETS_INFO = "coinAssetsInfo"

        /** 启动资产详情页，只传入资产数据 */
        fun start(context: Context?, coin: AssetsSpotAllAccountInfo.RelationListBean) {
            // A null context returns without starting anything, so context is non-null on the
            // following lines.
            val intent = Intent(context ?: return, DetailAssetActivity::class.java)
            intent.putExtra(EXTRA_COIN_ASSETS_INFO, coin)
            context?.startActivity(intent)
        }
    }
}
