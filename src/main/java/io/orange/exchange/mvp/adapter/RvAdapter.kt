/*
 * Shows a list of media URLs as thumbnails loaded with Glide, with a play icon over entries whose
 * URL ends in mp4.
 */
package io.orange.exchange.mvp.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R

class RvAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_otc_img) {
    override fun convert(
        helper: BaseViewHolder,
        item: String,
    ) {
        // The check ignores case and looks only at the end of the string. "clip.MP4" shows the
        // icon, but a URL with a query string after ".mp4" does not.
        if (item.endsWith("mp4", ignoreCase = true)) {
            helper.getView<ImageView>(R.id.ivplay).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.ivplay).visibility = View.GONE
        }
        // DiskCacheStrategy.RESOURCE keeps the decoded, transformed image on disk rather than the
        // original downloaded data.
        Glide.with(mContext).load(item).apply(
            RequestOptions().diskCacheStrategy(
                DiskCacheStrategy.RESOURCE,
            ),
        ).into(helper.getView<ImageView>(R.id.itemIv))
    }
}
