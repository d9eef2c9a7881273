/*
 * Lists service lines, each with a check mark on the chosen one, its delay text and its name. The
 * delay turns the fall colour on a timeout and the rise colour otherwise.
 */
package io.orange.exchange.mvp.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.ServiceLine

class ServiceLineAdapter() : BaseQuickAdapter<ServiceLine, BaseViewHolder>(R.layout.item_service_line) {
    override fun convert(helper: BaseViewHolder, item: ServiceLine) {
        // isChecked is forced with !!, so every ServiceLine must have it set before it is bound.
        helper.setVisible(R.id.ivSelected, item.isChecked!!)
        // A timeout is recognised by the delay string starting with the localized time_out text,
        // and then it is shown unchanged. Any other value gets the localized Delay prefix.
        if (item.serviceDelayMillisecond.startsWith(mContext.getString(R.string.time_out))) {
            helper.setText(R.id.tvDelayTime, item.serviceDelayMillisecond)
            helper.setTextColor(R.id.tvDelayTime, ContextCompat.getColor(mContext, R.color.fall))
        } else {
            helper.setText(R.id.tvDelayTime, mContext.getString(R.string.Delay) + item.serviceDelayMillisecond)
            helper.setTextColor(R.id.tvDelayTime, ContextCompat.getColor(mContext, R.color.rise))
        }
        helper.setText(R.id.tvServiceName, item.serviceName)
    }
}
