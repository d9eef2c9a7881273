/*
 * Opens PagerViewer on a tapped upload image, passing every non-null adapter item's second value
 * as "urls".
 */
package io.orange.exchange.mvp.ui.otc

import android.content.Intent

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import io.orange.exchange.R
import io.orange.exchange.common.PagerViewer

class UploadPreviewOpener(private val activity: OtcOrderDetailUserActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val recyclerView = activity.getCachedView(R.id.recyclerView) as RecyclerView
        val adapter = recyclerView.adapter as UploadImageAdapter
        // Null slots are dropped, but a pair with an empty second value is kept.
        val srcs = adapter.data.mapNotNull { it?.second }
        val intent = Intent(activity, PagerViewer::class.java)
        // "position" is the tapped adapter index, passed unchanged.
        intent.putExtras(bundleOf("urls" to srcs, "position" to index))
        activity.startActivity(intent)
    }
}
