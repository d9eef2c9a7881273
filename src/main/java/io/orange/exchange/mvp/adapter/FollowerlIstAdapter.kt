/*
 * Binds a current follower row with only an avatar and a nickname.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.CurrentFollowersTeacher
import io.orange.exchange.utils.ImageViewUtil

class FollowerlIstAdapter : BaseQuickAdapter<CurrentFollowersTeacher, BaseViewHolder>(R.layout.item_current_followers) {

    override fun convert(helper: BaseViewHolder, item: CurrentFollowersTeacher) {
        // a missing icon is passed on as an empty url.
        ImageViewUtil.loadImageUrl(mContext,helper.getView(R.id.userhead),item.icon ?: "")
        // Nickname is assigned directly, so a null value clears the text of a reused row.
        helper.getView<TextView>(R.id.tvfollowername).text = item.nickName
    }
}
