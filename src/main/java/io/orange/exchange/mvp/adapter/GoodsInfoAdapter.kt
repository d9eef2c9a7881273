/*
 * Binds redeemable goods rows: each item's image, name, price text, stock state and a time-window
 * status on one action button. bindItem first sets the button from the remaining stock, and then
 * the start and end times may override it. bindCountdown fills the countdown label and reports the
 * item to the constructor callback, with a flag telling whether the label shows a clock or a date.
 * Clicks on the button are registered in convert before the base binding runs.
 */
package io.orange.exchange.mvp.adapter

import android.view.View
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.databinding.ItemGoodsinfoBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.adapter.adapter.BaseBindingViewHolder
import io.orange.exchange.mvp.entity.response.GoodsInfoRes
import io.orange.exchange.mvp.log.Logger
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.StringUtils
import java.util.Locale

class GoodsInfoAdapter(countDownTimer: (res: GoodsInfoRes, isShowSeconds: Boolean) -> Unit) :
    BaseAdapter<GoodsInfoRes, ItemGoodsinfoBinding>(R.layout.item_goodsinfo) {
    /**
     * Called on each bind of an item that is inside its start/end window or not yet started. Ended
     * items never reach it.
     */
    private val countdownCallback = countDownTimer

    override fun bindItem(binding: ItemGoodsinfoBinding, item: GoodsInfoRes, position: Int) {
        ImageViewUtil.loadImageIfNotEmpty(mContext, binding.statusIcon, item.image)
        binding.fiveDays.text = item.name

        // Price text is the score plus a records label, then optionally a coin part. For example,
        // score 100, symbolWorth 5.0 and symbol "usdt" give 100, the label, then "+5USDT". A null
        // or 0.0 worth adds nothing.
        var earnings = MoneyUtils.splitMoney2ExZeroNew(item.score) + mContext.getString(R.string.str_records)
        if (item.symbolWorth != null && item.symbolWorth != 0.0) {
            earnings += ("+" + MoneyUtils.splitMoney2ExZeroNew(item.symbolWorth) + item.symbol?.uppercase(Locale.ROOT))
        }
        // A null exchanged count is shown as 0.
        val exchangeCount = item.exchangedQuantity ?: 0
        binding.earningAmount.text = earnings
        // 已兑换份数
        if ((item.lastQuantity ?: 0) > 0) {
            binding.remainAmount.text = mContext.getString(R.string.items_have_been_redeemed, exchangeCount.toString())
            binding.goodsStatus.text = mContext.getString(R.string.mine_goods_redeem)
            binding.goodsStatus.isEnabled = true
            binding.goodsStatus.setTextColor(mContext.getColor(R.color.white))
            binding.goodsStatus.setBackgroundResource(R.drawable.bg_red_r100)
        } else {
            // A null or non-positive lastQuantity lands here, which disables the button with the
            // gray style.
            binding.remainAmount.text = mContext.getString(R.string.all_quantities_have_been_redeemed)
            binding.goodsStatus.text = mContext.getString(R.string.already_redeemed)
            binding.goodsStatus.isEnabled = false
            binding.goodsStatus.setTextColor(mContext.getColor(R.color.unable_text))
            binding.goodsStatus.setBackgroundResource(R.drawable.bg_item_gray_r100)
        }

        // 设置状态文本
        // 检查是否已结束
        val endTime = StringUtils.parseTimestamp(item.endTime, "yyyy-MM-dd HH:mm:ss")
        // Both times are parsed with the same pattern, and the branches below compare them with
        // the current clock.
        val startTime = StringUtils.parseTimestamp(item.startTime, "yyyy-MM-dd HH:mm:ss")
        // The active branch needs the start reached and the end still ahead; a future start
        // falls through to the not-yet-started branch.
        if (endTime > System.currentTimeMillis() && startTime <= System.currentTimeMillis()) {
            Logger.info("结束时间 endTime = ${item.endTime}：$endTime")
            // Here stock alone decides the button. The text color and background keep what the
            // stock branch above set.
            binding.goodsStatus.isEnabled = (item.lastQuantity ?: 0) > 0
            bindCountdown(endTime, mContext.getText(R.string.str_finished), item, binding)
        } else if (startTime > System.currentTimeMillis()) {
            Logger.info("开始时间 startTime = ${item.startTime} ：$startTime")
            // A future start disables the button even when stock remains, overriding the stock
            // branch.
            binding.goodsStatus.isEnabled = false
            binding.goodsStatus.setTextColor(mContext.getColor(R.color.unable_text))
            binding.goodsStatus.setBackgroundResource(R.drawable.bg_item_gray_r100)
            bindCountdown(startTime, mContext.getText(R.string.str_goodsbegin), item, binding)
        } else {
            // Past the end, or when neither test above holds, any timer held on the item is
            // cancelled and both countdown views are hidden. This way a reused row shows no stale
            // countdown.
            item.countDownTimer?.cancel()
            binding.goodsStatus.text = mContext.getText(R.string.str_hasfinished)
            binding.goodsStatus.setEnabled(false)
            binding.goodsStatus.setTextColor(mContext.getColor(R.color.unable_text))
            binding.goodsStatus.setBackgroundResource(R.drawable.bg_item_gray_r100)

            binding.statusText.visibility = View.GONE
            binding.startTime.visibility = View.GONE
        }
    }

    private fun bindCountdown(
        timestamp: Long,
        tag: CharSequence,
        res: GoodsInfoRes,
        binding: ItemGoodsinfoBinding,
    ) {
        binding.statusText.text = tag
        binding.statusText.visibility = View.VISIBLE
        binding.startTime.visibility = View.VISIBLE
        // less than one day left: show the time left, otherwise as a date
        val timeLeft = timestamp - System.currentTimeMillis()
        // Example: 3,600,000 ms left passes 3600 seconds to the clock formatter and tells the
        // callback that seconds are shown. Two days left shows only the target date and passes
        // false.
        if (timeLeft < 86400000) {
            binding.startTime.text = StringUtils.formatHourMinuteSecond(timeLeft / 1000)
            countdownCallback(res,true)
        } else {
            binding.startTime.text = StringUtils.formatTimestamp(timestamp, "yyyy-MM-dd")
            countdownCallback(res,false)
        }
    }



    override fun convert(bindingBaseBindingViewHolder: BaseBindingViewHolder<ItemGoodsinfoBinding>, res: GoodsInfoRes?) {
        // Registers the action button's click before delegating to the base convert.
        bindingBaseBindingViewHolder.addOnClickListener(R.id.goodsstatus)
        super.convert(bindingBaseBindingViewHolder, res)
    }
}
