/*
 * Binds score tasks (ScoreTaskInfo) into item_taskinfo rows. Each row gets a localized title, a
 * points line and a status button. The button shows go-to-finish while the task can still be done
 * and complete otherwise. getTaskTitle turns known type codes into translated strings and falls
 * back to the server-supplied name.
 */
package io.orange.exchange.mvp.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.utils.MoneyUtils

import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.ScoreTaskInfo
import io.orange.exchange.mvp.utils.UiUtil

class VipAdapter : BaseQuickAdapter<ScoreTaskInfo, BaseViewHolder>(R.layout.item_taskinfo) {

    /**
     * Returns the localized title for the five known type codes. A null or unknown type returns
     * the given name unchanged, which is an empty string when the item had no name.
     */
    private fun getTaskTitle(type: String?, name: String): String {
        val result = name
        if (type != null) {
            when (type) {
                "SIGN_IN" -> {
                    return UiUtil.getCurrentString(R.string.str_signits)
                }
                "INVITE_SIGN_UP" -> {
                    return UiUtil.getCurrentString(R.string.str_invitekyc)
                }
                "SCORE_BACK" -> {
                    return UiUtil.getCurrentString(R.string.str_backeds)
                }
                "FIRST_DAILY_DEAL" -> {
                    return UiUtil.getCurrentString(R.string.str_daytradefirst)
                }
                "TRANSACTION_FEE" -> {
                    return UiUtil.getCurrentString(R.string.str_tradessss)
                }
            }
        }
        return result
    }

    override fun convert(helper: BaseViewHolder, item: ScoreTaskInfo) {
        helper.getView<TextView>(R.id.tvdaytradefirst).text = getTaskTitle(item.type, item.name ?: "")
        // Transaction-fee tasks show their scoreMultiple with a separate string. Every other type
        // shows its fixed score.
        if (item.type == "TRANSACTION_FEE") {
            helper.getView<TextView>(R.id.tvaddPoint).text = mContext.getString(R.string.str_addpointss, MoneyUtils.splitMoney2ExZeroNew(item.scoreMultiple))
        } else {
            helper.getView<TextView>(R.id.tvaddPoint).text = mContext.getString(R.string.str_addpoints, MoneyUtils.splitMoney2ExZeroNew(item.score))
        }
        // Still open while fewer tasks are done than the limit, or when the limit is 0 (unlimited)
        if (item.maxLimit?.let { limit -> item.completeCount?.let { limit > it } } == true || item.maxLimit == 0) {
            // A task stays open when completeCount is below maxLimit, or when maxLimit is 0. A
            // null maxLimit, or a null completeCount with a nonzero limit, counts as complete. For
            // example, limit 5 with 3 done is open, and limit 5 with 5 done is complete.
            helper.getView<TextView>(com.mix.app.R.id.tvstatus).text =  mContext.getString(R.string.str_gotofinish)
            // A progress suffix is added only when the limit is above 1. For example, limit 5 with
            // 3 done reads "Title(3/5)". Limits of 0 and 1 keep the plain title already set.
            if (item.maxLimit == 1) {
                helper.getView<TextView>(R.id.tvdaytradefirst).text = getTaskTitle(item.type, item.name ?: "")
            } else if (item.maxLimit == 0) {
                helper.getView<TextView>(R.id.tvdaytradefirst).text = getTaskTitle(item.type, item.name ?: "")
            } else {
                helper.getView<TextView>(R.id.tvdaytradefirst).text = "${getTaskTitle(item.type, item.name ?: "")}(${item.completeCount}/${item.maxLimit})"
            }
            helper.getView<TextView>(com.mix.app.R.id.tvstatus).setTextColor(mContext.resources.getColor(R.color.enable_text))
            helper.getView<View>(com.mix.app.R.id.tvstatus).setBackgroundResource(R.drawable.bg_confirm)
        } else {
            helper.getView<TextView>(com.mix.app.R.id.tvstatus).text =  UiUtil.getCurrentString(R.string.complete)
            helper.getView<TextView>(com.mix.app.R.id.tvstatus).setTextColor(mContext.resources.getColor(R.color.unable_text))
            helper.getView<View>(com.mix.app.R.id.tvstatus).setBackgroundResource(R.drawable.bg_cancel)
        }
        // The status button is registered for child clicks in both states, so taps on a completed
        // task still reach the click listener.
        helper.addOnClickListener(com.mix.app.R.id.tvstatus)
    }
}
