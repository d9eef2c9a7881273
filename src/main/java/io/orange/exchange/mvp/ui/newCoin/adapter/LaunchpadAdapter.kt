/*
 * Binds each NewCoinDetailsModel into a launchpad list row. The buy button appears only for the
 * two in-progress states, and it is disabled when the user can no longer apply. The row then shows
 * either IDO fields (amount range and total amount) or ICO fields (price, minimum and maximum
 * quantity, and total number). The time block is filled by bindTimeView, and tapping buy opens
 * NewCoinBuyActivity for that row's item.
 */
package io.orange.exchange.mvp.ui.newCoin.adapter

import android.view.View
import io.orange.exchange.R
import io.orange.exchange.databinding.AdapterLaunchpadListBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.entity.newCoin.NewCoinDetailsModel
import io.orange.exchange.mvp.entity.newCoin.NewCoinStatusEnum
import io.orange.exchange.mvp.ui.newCoin.buy.NewCoinBuyActivity
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.ImageViewUtil

/**
 * handTimerCallback is passed unchanged to bindTimeView, which calls it only for rows that show a
 * countdown.
 */
class LaunchpadAdapter(private val handTimerCallback: (NewCoinDetailsModel)->Unit) :
    BaseAdapter<NewCoinDetailsModel, AdapterLaunchpadListBinding>(R.layout.adapter_launchpad_list) {

    override fun bindItem(binding: AdapterLaunchpadListBinding, item: NewCoinDetailsModel, position: Int) {
        binding.tvCoinName.text = item.coinNameValue
        binding.tvIdNum.text = item.noValue
        // Rows are recycled, so each branch sets the button's visibility explicitly; otherwise a
        // hidden button could stay hidden on an in-progress row.
        when(item.state){
            NewCoinStatusEnum.IN_PROGRESS, NewCoinStatusEnum.IN_PROGRESS_STOP -> {
                binding.btnBuyNow.visibility = View.VISIBLE
                // An item that is no longer available to apply keeps its visible button, but it is
                // relabelled as already applied and cannot be tapped.
                if(item.isNotAvailableApply()){
                    binding.btnBuyNow.text = UiUtil.getCurrentString(R.string.new_coin_status_already_apply)
                    binding.btnBuyNow.isEnabled = false
                }else{
                    binding.btnBuyNow.text = UiUtil.getCurrentString(R.string.buy_now)
                    binding.btnBuyNow.isEnabled = true
                }
            }
            else -> {
                binding.btnBuyNow.visibility = View.GONE
            }
        }
        // Both branches set the same tag texts and the visibility of price and max views, so a
        // recycled row never keeps fields from the other type.
        if(item.isIDOApplyType){
            binding.tvType.text = UiUtil.getCurrentString(R.string.ido_apply)
            binding.tvType.setBackgroundResource(R.drawable.bg_ido_apply)
            binding.tvSingleRangeTag.text = UiUtil.getCurrentString(R.string.single_transaction_amount_range)
            binding.tvApplyTotalTag.text = UiUtil.getCurrentString(R.string.new_coin_apply_total_amount)
            binding.tvSingleRange.text = item.singleRangeValue
            binding.tvApplyTotal.text = item.applyTotalAmountValue
            binding.tvPriceTag.visibility = View.GONE
            binding.tvPrice.visibility = View.GONE
            binding.tvMaxValueTag.visibility = View.GONE
            binding.tvMaxValue.visibility = View.GONE
        }else{
            binding.tvType.text = UiUtil.getCurrentString(R.string.ico_apply)
            binding.tvType.setBackgroundResource(R.drawable.bg_ico_apply)
            binding.tvPrice.text = item.unitPriceAndUnitValue
            binding.tvSingleRangeTag.text = UiUtil.getCurrentString(R.string.minimum_quantity_per_transaction)
            binding.tvApplyTotalTag.text = UiUtil.getCurrentString(R.string.apply_total_number)
            binding.tvSingleRange.text = item.minNumberValue
            binding.tvMaxValue.text = item.maxNumberValue
            binding.tvApplyTotal.text = item.applyTotalNumberValue
            binding.tvPriceTag.visibility = View.VISIBLE
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvMaxValueTag.visibility = View.VISIBLE
            binding.tvMaxValue.visibility = View.VISIBLE
        }
        ImageViewUtil.loadImageWithDefault(binding.ivIcon, item.coinIconValue, 0)
        binding.clTimeView.bindTimeView(item, handTimerCallback)
        // The listener is replaced on every bind, so a tap always opens the item currently shown
        // in that row.
        binding.btnBuyNow.setOnFastClickListener {
            NewCoinBuyActivity.start(mContext, item)
        }
    }
}
