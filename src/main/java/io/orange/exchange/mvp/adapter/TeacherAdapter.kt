/*
 * Binds a plain string list to the teacher/follower row. The same string serves as the avatar
 * image URL and as the text of the name, description, earning-rate and earning-credit views.
 */
package io.orange.exchange.mvp.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.utils.ImageViewUtil

class TeacherAdapter() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_teacher_follower) {
    override fun convert(
        helper: BaseViewHolder,
        item: String,
    ) {
        // The image goes into ivTeacher, whereas TeacherFollowerAdapter loads ivStudent in the
        // same layout.
        val ivhead = helper.getView<ImageView>(R.id.ivTeacher)
        ImageViewUtil.loadImageUrl(
            mContext,
            ivhead,
            item,
        )
        helper.setText(com.mix.app.R.id.tvTeacherName, item)
        helper.setText(com.mix.app.R.id.tvTeacherDesc, item)
        helper.setText(R.id.tvTotalEarningRate, item)
        helper.setText(R.id.tvTotalEarningCredit, item)
    }
}
