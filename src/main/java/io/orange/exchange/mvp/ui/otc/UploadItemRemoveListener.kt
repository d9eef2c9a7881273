/*
 * Removes an upload item by position, then rebuilds the list from the activity's validUploadItems
 * and refreshes the recycler view.
 */
package io.orange.exchange.mvp.ui.otc

import androidx.recyclerview.widget.RecyclerView

import io.orange.exchange.R

class UploadItemRemoveListener(private val activity: OtcOrderDetailUserActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.uploadItems.removeAt(index)
        var validItems: List<Pair<String, String>?> = activity.validUploadItems
        // With fewer than five items, a null slot is appended; if there are still fewer than two,
        // an ("example","") pair follows, so zero valid items become [null, ("example","")].
        if (validItems.size < 5) {
            validItems = validItems + null
        }
        if (validItems.size < 2) {
            validItems = validItems + ("example" to "")
        }
        activity.uploadItems.clear()
        activity.uploadItems.addAll(validItems)
        val recyclerView = activity.getCachedView(R.id.recyclerView) as RecyclerView?
        recyclerView?.adapter?.notifyDataSetChanged()
    }
}
