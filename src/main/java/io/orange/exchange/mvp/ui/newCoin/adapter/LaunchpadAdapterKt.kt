/*
 * Fills the shared time block of a launchpad row. Running states count down to the end time,
 * waiting states count down to the start time, and any other state shows a finished label with the
 * end time. showCountDown shows the countdown panel and returns true only when the target time is
 * less than a day ahead. Otherwise showPlainTime shows a labelled timestamp. The row's callback is
 * invoked only when a countdown is shown.
 */
package io.orange.exchange.mvp.ui.newCoin.adapter

import android.view.View
import io.orange.exchange.R
import io.orange.exchange.databinding.LayoutLaunchpadTimeViewBinding
import io.orange.exchange.mvp.entity.newCoin.NewCoinDetailsModel
import io.orange.exchange.mvp.entity.newCoin.NewCoinStatusEnum
import io.orange.exchange.mvp.utils.DateUtils
import io.orange.exchange.mvp.utils.UiUtil
import java.util.Date

fun LayoutLaunchpadTimeViewBinding.bindTimeView(model: NewCoinDetailsModel, handTimerCallback: (NewCoinDetailsModel)->Unit){
    bindTimeState(this, model, handTimerCallback)
}
private fun bindTimeState(binding: LayoutLaunchpadTimeViewBinding, model: NewCoinDetailsModel, handTimerCallback: (NewCoinDetailsModel)->Unit){
    when(model.state){
        NewCoinStatusEnum.IN_PROGRESS, NewCoinStatusEnum.IN_PROGRESS_STOP -> {
            if(showCountDown(model.endTimeValue, R.string.distance_end_time, binding)){
                handTimerCallback(model)
            }else{
                showPlainTime(binding, UiUtil.getCurrentString(R.string.end_time) + ": ${model.endTimeValue}")
            }
        }
        NewCoinStatusEnum.WAIT, NewCoinStatusEnum.WAIT_STOP -> {
            if(showCountDown(model.startTimeValue, R.string.distance_start_time, binding)){
                handTimerCallback(model)
            }else{
                showPlainTime(binding, UiUtil.getCurrentString(R.string.start_time) + ": ${model.startTimeValue}")
            }
        }
        else -> {
            showPlainTime(binding, UiUtil.getCurrentString(R.string.str_hasfinished) + ": ${model.endTimeValue}")
        }
    }
}

// Shows an hours/minutes/seconds countdown when the given time is less than a day ahead
private fun showCountDown(dateString: String, title:Int,
                          binding: LayoutLaunchpadTimeViewBinding
): Boolean {
    // This reads the device clock, so the countdown depends on the phone's time setting.
    val serverTime = System.currentTimeMillis()
    val date: Date? = DateUtils.parseDate(dateString, "yyyy-MM-dd HH:mm:ss")
    // A time string that fails to parse in this format returns false, and the caller then shows
    // the plain text.
    val time = date?.time ?: return false
    val diffSec = (time - serverTime) / 1000
    // The range is 1 to 86399 seconds. Times already past, exactly now, or a day or more ahead
    // fall back to plain text.
    if(diffSec in 1..< 24*3600){
        binding.llCountDownTime.visibility = View.VISIBLE
        binding.tvTime.visibility = View.GONE
        binding.tvSeconds.text = UiUtil.getCurrentString(title)
        // Example: diffSec 3725 gives 3725/3600 = 1 here, then 125/60 = 2 and 125%60 = 5. The
        // three fields therefore show 01, 02 and 05.
        val days = diffSec / (60 * 60)
        var remainingSeconds: Long = diffSec % (60 * 60)
        val hours = remainingSeconds / 60
        remainingSeconds %= 60
        val minutes = remainingSeconds
        binding.tvDays.text = DateUtils.padZero(days)
        binding.tvHours.text = DateUtils.padZero(hours)
        binding.tvMinutes.text = DateUtils.padZero(minutes)
        return true
    }
    return false
}
private fun showPlainTime(binding: LayoutLaunchpadTimeViewBinding, text:String
){
    // The time text and the countdown panel are toggled together, so only one of them is ever
    // visible.
    binding.tvTime.visibility = View.VISIBLE
    binding.llCountDownTime.visibility = View.GONE
    binding.tvTime.text = text
}
