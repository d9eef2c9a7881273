/*
 * Binds notification messages. Unread items show the unread marker and a title colour that depends
 * on the theme; read items hide the marker and use gray10_999. The title goes through
 * trimDelimiter with a double quote and the content has every double quote removed, which fails
 * with !! when content is null. Hyphens in the time become slashes. Taps on the bottom area reach
 * the owner through the adapter's child click listener.
 */
package io.orange.exchange.mvp.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.MessageInfos
import io.orange.exchange.utils.TextViewUtils

class MessageInfoAdapter : BaseQuickAdapter<MessageInfos, BaseViewHolder>(R.layout.item_messagenotice) {


    override fun convert(helper: BaseViewHolder, item: MessageInfos) {
        helper.addOnClickListener(R.id.llbottoms)
        // Only the exact value "UNREAD" counts as unread; any other status, including an
        // unexpected one, is treated as read.
        if (item.status.equals("UNREAD")) {
            helper.getView<View>(R.id.rlunread).setVisibility(View.VISIBLE)
            // The night check picks white_3b_night for the day theme and white_3b for the night
            // theme.
            if(!SmartSpUtil.isNightTheme()){
                (helper.getView(com.mix.app.R.id.tvTitle) as TextView).setTextColor(mContext.getResources().getColor(R.color.white_3b_night));
            }else{
                (helper.getView(com.mix.app.R.id.tvTitle) as TextView).setTextColor(mContext.getResources().getColor(R.color.white_3b));
            }

        }else{
            // Visibility and colour are reset in this branch too, so a recycled row does not keep
            // a previous unread marker.
            helper.getView<View>(R.id.rlunread).setVisibility(View.GONE)
            (helper.getView(com.mix.app.R.id.tvTitle) as TextView).setTextColor(mContext.getResources().getColor(R.color.gray10_999));
        }
        (helper.getView(com.mix.app.R.id.tvTitle) as TextView).setText(TextViewUtils.trimDelimiter(item.title.toString(),"\""))
        (helper.getView(com.mix.app.R.id.tvcontents) as TextView).setText(item.content!!.replace("\"",""))
        (helper.getView(com.mix.app.R.id.tvtimes) as TextView).setText(item.createTime?.replace("-","/"))

    }
}
