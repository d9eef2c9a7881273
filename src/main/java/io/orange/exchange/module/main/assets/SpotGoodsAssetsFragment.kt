/*
 * Shows the spot account's total assets, their yuan estimate and a per-coin list, all fed by the
 * host through updateAssetsInfo. That call caches the parsed totals in fields, redraws the amount
 * text and hands the coin list to showCoinList. The eye toggle and the hide-zero toggle both
 * redraw from these cached values and from assetsInfo without new data. The hide state is saved
 * under the value 6 and mirrored into the adapter. initView must bind the layout before initData
 * attaches listeners, because every view access goes through binding.
 */
package io.orange.exchange.module.main.assets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ObjectUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jalnedor.common.data.bean.response.AssetsInfo
import com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.AdapterSpotGoodsCoinAssetsBinding
import io.orange.exchange.databinding.FragmentSpotGoodsAssetsBinding
import io.orange.exchange.module.main.stopGoods.ensureUsdtRelation
import io.orange.exchange.module.main.stopGoods.details.DetailAssetActivity
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.entity.request.GoSpotGoods
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.mine.TransAssetActivity
import io.orange.exchange.mvp.utils.view.createEmptyDataView
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.runIfNotTestAccount
import io.orange.exchange.utils.toDoubleOrZero

class SpotGoodsAssetsFragment : BoxExFragment<IPresenter>() {
    /**
     * Null until initView binds the layout; before then, safe calls turn every view update into a
     * no-op.
     */
    private var binding: FragmentSpotGoodsAssetsBinding? = null

    /**
     * The four amounts below hold the values from the last non-null updateAssetsInfo call, so
     * updateAmountText can redraw after the eye toggles without fresh data.
     */
    private var totalAssets = 0.0

    private var spotCnyValue = 0.0

    private var spotTotalAmount = 0.0

    private var availableAmount = 0.0

    private var appComponent: AppComponent? = null

    private var mineApi: MineApi? = null

    /**
     * Kept so the hide-zero toggle can filter the last relationList again.
     */
    private var assetsInfo: AssetsInfo? = null

    /**
     * One adapter per fragment object; setHasStableIds is called on it in bindClickListeners.
     */
    private val coinAdapter = SpotAssetsCoinAdapter()

    companion object {
        @JvmStatic
        fun getInstance(): SpotGoodsAssetsFragment {
            return SpotGoodsAssetsFragment()
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun setData(data: Any?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        bindClickListeners()
        restoreAmountHideStatus()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_spot_goods_assets, container, false)

        // The binding is created from the inflated view here, and initData needs it to attach its
        // listeners.
        binding = DataBindingUtil.bind(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getDefault().unregister(this)
    }

    fun updateAssetsInfo(info: AssetsInfo?) {
        assetsInfo = info
        // A null info still clears assetsInfo, so a later hide-zero toggle shows an empty list,
        // but the totals and rows already on screen stay.
        info ?: return

        totalAssets = toDoubleOrZero(info.totalAsserts)

        val usdtPriceStr = info.cnyPrice
        // The exchange line is hidden when cnyPrice is null or empty.
        val isEmpty = ObjectUtils.isEmpty(usdtPriceStr)

        binding?.assetsInfoBinding?.tvTotalAssetsExchange?.visibility = if (isEmpty) View.GONE else View.VISIBLE

        val spotInfo = info.spotAllAccountInfoVO
        if (spotInfo != null && ObjectUtils.isNotEmpty(spotInfo)) {
            spotTotalAmount = toDoubleOrZero(spotInfo.totalAmount)
            // For example, totalAmount "2.5" with cnyPrice "7" gives spotCnyValue 17.5.
            spotCnyValue = spotTotalAmount * toDoubleOrZero(usdtPriceStr)
            availableAmount = toDoubleOrZero(spotInfo.availableAmount)

            // Runs before relationList is read below, so whatever it changes in spotInfo is in
            // place when the list is shown.
            ensureUsdtRelation(spotInfo)
        } else {
            spotTotalAmount = 0.0
            spotCnyValue = 0.0
            availableAmount = 0.0
        }
        // The eye icon's selected state is the live source for hiding, not the saved preference.
        val isHide = (binding?.assetsInfoBinding?.ivAssetsEye?.isSelected == true)

        updateAmountText(isHide)

        showCoinList(spotInfo?.relationList)
    }

    private fun bindClickListeners() {
        // Flips the eye, saves the new state, masks or unmasks the totals, then rebinds every row,
        // because bindItem reads the adapter's flag.
        binding?.assetsInfoBinding?.ivAssetsEye?.setOnFastClickListener {
            it.isSelected = !it.isSelected
            SmartSpUtil.saveAssetAmountHideStatus(
                6,
                it.isSelected
            )
            updateAmountText(it.isSelected)
            coinAdapter.setAmountHidden(it.isSelected)
            coinAdapter.notifyDataSetChanged()
        }

        binding?.spotGoodsMenuBinding?.btnBuyCoin?.setOnFastClickListener {
            // The host activity is finished first, then GoSpotGoods("BUY") is posted on the
            // default RxBus for a subscriber elsewhere.
            runIfNotTestAccount {
                finishHostActivity()
                RxBus.getDefault().post(GoSpotGoods("BUY"))
            }
        }

        binding?.spotGoodsMenuBinding?.btnSellCoin?.setOnFastClickListener {
            runIfNotTestAccount {
                finishHostActivity()
                RxBus.getDefault().post(GoSpotGoods("SELL"))
            }
        }

        binding?.spotGoodsMenuBinding?.btnTransfer?.setOnFastClickListener {
            runIfNotTestAccount {
                finishHostActivity()
                TransAssetActivity.start(mContext, 6)
            }
        }

        // Only the toggle's selected state changes here; showCoinList reads it to decide whether
        // to filter.
        binding?.hideZeroText?.setOnFastClickListener {
            it.isSelected = !it.isSelected

            val coinList = assetsInfo?.spotAllAccountInfoVO?.relationList

            showCoinList(coinList)
        }

        // RecyclerView rejects a stable-ids change once the adapter has observers, so this must
        // precede attaching it.
        coinAdapter.setHasStableIds(true)
        binding?.recyclerList?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding?.recyclerList?.adapter = coinAdapter
        coinAdapter.emptyView = createEmptyDataView(mContext)
        coinAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = coinAdapter.getItem(position) ?: return@setOnItemClickListener
            DetailAssetActivity.start(mContext, bean)
        }
    }

    private fun restoreAmountHideStatus() {
        val isHidden = SmartSpUtil.getAssetAmountHideStatus(6)
        binding?.assetsInfoBinding?.ivAssetsEye?.isSelected = isHidden
        (mContext as AssetsAccountActivity).refresh()
        coinAdapter.setAmountHidden(isHidden)
    }

    private fun updateAmountText(isHidden: Boolean) {
        val infoBinding = this.binding?.assetsInfoBinding

        if (isHidden) {
            infoBinding?.tvTotalAssets?.text = "******"
            infoBinding?.tvTotalAssetsExchange?.text = "******"
        } else {
            // A zero totalAssets shows "0"; otherwise the spot total is shown with the USDT
            // precision, so the check and the value shown use different fields.
            if (totalAssets == 0.0) {
                infoBinding?.tvTotalAssets?.text = "0"
            } else {
                infoBinding?.tvTotalAssets?.text = MoneyUtils.splitMoneyByPrecise(
                    spotTotalAmount,
                    SmartSpUtil.getUsdtPrecise()
                )
            }
            if (spotCnyValue == 0.0) {
                // With no spotInfo or no cnyPrice, spotCnyValue is 0 and the text is "≈￥0".
                infoBinding?.tvTotalAssetsExchange?.text = "≈￥0"
            } else {
                infoBinding?.tvTotalAssetsExchange?.text = "≈￥${MoneyUtils.splitMoney(spotCnyValue)}"
            }
        }
    }

    // Leaves out coins with a zero total when the hide-zero toggle is selected
    private fun showCoinList(coinList: List<AssetsSpotAllAccountInfo.RelationListBean>? = null) {

        // With a null or empty list, or with hide-zero off, the list is passed on unfiltered; null
        // stays null.
        if (coinList.isNullOrEmpty() || binding?.hideZeroText?.isSelected != true) {
            coinAdapter.setNewData(coinList?.toMutableList())
            return
        }

        val newList = arrayListOf<AssetsSpotAllAccountInfo.RelationListBean>()
        coinList.forEach { bean ->
            val totalAmount = toDoubleOrZero(bean.totalAmount)
            // Only strictly positive totals stay: totals "0" and "0.001" keep just the second.
            if (totalAmount > 0) {
                newList.add(bean)
            }
        }
        coinAdapter.setNewData(newList)
    }


    /**
     * Binds each RelationListBean to its row and masks the amount when amountHidden is set.
     */
    class SpotAssetsCoinAdapter : BaseAdapter<AssetsSpotAllAccountInfo.RelationListBean, AdapterSpotGoodsCoinAssetsBinding>(R.layout.adapter_spot_goods_coin_assets) {

        private var amountHidden = false

        override fun bindItem(
            binding: AdapterSpotGoodsCoinAssetsBinding,
            item: AssetsSpotAllAccountInfo.RelationListBean,
            position: Int
        ) {
            binding.relationListBean = item
            val currentImage =
                if (item.iconId == 0) R.mipmap.ic_launcher_round else item.iconId

            ImageViewUtil.loadImageWithDefault(binding.roundImageView, item.icon, currentImage)

            // Only the hidden case writes firstTextView; otherwise the row shows whatever the
            // bound item supplies.
            if (amountHidden) {
                binding.firstTextView.text = "******"
            }
        }

        fun isAmountHidden(): Boolean {
            return amountHidden
        }

        fun setAmountHidden(amountHidden: Boolean) {
            this.amountHidden = amountHidden
        }
    }

}
