/*
 * Binds red packet cover choices. The name line is the sender nickname followed by a fixed suffix
 * string. The content and cover name are shown as given. The avatar goes through
 * loadImageIfNotEmpty, and the cover picture is loaded as the row layout's background.
 */
package io.orange.exchange.mvp.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.CoverInfo
import io.orange.exchange.utils.ImageViewUtil

class LuckMoneyBAdapter : BaseQuickAdapter<CoverInfo, BaseViewHolder>(R.layout.item_redcover) {

    override fun convert(helper: BaseViewHolder, item: CoverInfo) {

        helper.setText(R.id.tvname,item.nickName+mContext.getString(R.string.sluckmoney))
        helper.setText(R.id.tvcontens,item.mineContents)
        helper.setText(R.id.tvcovername,item.coverName)
        val rlbg = helper.getView<RelativeLayout>(R.id.rlbg)
        val ivhead = helper.getView<ImageView>(R.id.ivhead)

        ImageViewUtil.loadImageIfNotEmpty(mContext,ivhead,item.icon)
        ImageViewUtil.loadBackground(mContext,rlbg,item.coverPicture)

    }
}
