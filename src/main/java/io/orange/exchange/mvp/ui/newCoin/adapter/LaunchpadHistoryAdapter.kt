/*
 * Binds the user's launchpad applications into history rows. Every row gets the name, number,
 * icon, shared time block, subscription time and applied amount. IDO rows then hide the price,
 * total number and my-number fields, while ICO rows show and fill them.
 */
package io.orange.exchange.mvp.ui.newCoin.adapter

import android.view.View
import io.orange.exchange.R
import io.orange.exchange.databinding.AdapterLaunchpadHistoryListBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.entity.newCoin.NewCoinDetailsModel
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.utils.ImageViewUtil

/**
 * The callback is only forwarded to bindTimeView, which calls it when the row's time is under a
 * day away.
 */
class LaunchpadHistoryAdapter(private val handTimerCallback: (NewCoinDetailsModel)->Unit) :
    BaseAdapter<NewCoinDetailsModel, AdapterLaunchpadHistoryListBinding>(R.layout.adapter_launchpad_history_list) {
    override fun bindItem(binding: AdapterLaunchpadHistoryListBinding, item: NewCoinDetailsModel, position: Int) {
        binding.tvCoinName.text = item.coinNameValue
        binding.tvIdNum.text = item.noValue
        ImageViewUtil.loadImageWithDefault(binding.ivIcon, item.coinIconValue, 0)
        binding.clTimeView.bindTimeView(item, handTimerCallback)
        // A null subscription time becomes an empty string, which clears any text left from a
        // recycled row.
        binding.tvSubscriptionTime.text = item.subscriptionTime ?: ""
        binding.tvMyApplyTotalAmount.text = item.myApplyTotalAmountValue
        // Both branches set all six views' visibility, because a recycled row may come from the
        // other apply type.
        if (item.isIDOApplyType){
            binding.tvApplyStatus.text = UiUtil.getCurrentString(R.string.ido_apply)
            binding.tvApplyStatus.setBackgroundResource(R.drawable.bg_ido_apply)
            binding.tvPrice.visibility = View.GONE
            binding.tvPriceTag.visibility = View.GONE
            binding.tvApplyTotalTag.visibility = View.GONE
            binding.tvApplyTotal.visibility = View.GONE
            binding.tvMyApplyNumberTag.visibility = View.GONE
            binding.tvMyApplyNumber.visibility = View.GONE
        }else{
            binding.tvApplyStatus.text = UiUtil.getCurrentString(R.string.ico_apply)
            binding.tvApplyStatus.setBackgroundResource(R.drawable.bg_ico_apply)
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvPriceTag.visibility = View.VISIBLE
            binding.tvApplyTotalTag.visibility = View.VISIBLE
            binding.tvApplyTotal.visibility = View.VISIBLE
            binding.tvMyApplyNumberTag.visibility = View.VISIBLE
            binding.tvMyApplyNumber.visibility = View.VISIBLE
            binding.tvPrice.text = item.unitPriceValue
            binding.tvApplyTotal.text = item.applyTotalNumberValue
            binding.tvMyApplyNumber.text = item.myApplyNumberValue
        }
    }
}
