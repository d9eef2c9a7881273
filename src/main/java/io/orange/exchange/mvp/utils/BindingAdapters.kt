package io.orange.exchange.mvp.utils

import android.view.View

/**
 * The static binding adapters the generated *BindingImpl classes call.
 */
object BindingAdapters {
    /** Shown when visible is true, GONE otherwise. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The view's selected state, for selector backgrounds and text colours. */
    @JvmStatic
    fun setSelectedState(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    /** Views that belong to a filled trade (deal price, fee) show only for a deal. */
    @JvmStatic
    fun bindDealState(view: View, deal: Boolean) {
        view.visibility = if (deal) View.VISIBLE else View.GONE
    }

    /** A row's deal flag as the view's selected state, so a deal row can be styled apart. */
    @JvmStatic
    fun setDealState(view: View, deal: Boolean) {
        view.isSelected = deal
    }
}
