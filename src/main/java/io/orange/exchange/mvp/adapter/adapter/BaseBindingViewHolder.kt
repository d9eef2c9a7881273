/*
 * Holds the binding for one inflated row; attachBinding must run before mDataBinding is read, or
 * the lateinit access throws.
 */
package io.orange.exchange.mvp.adapter.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder

class BaseBindingViewHolder<BINDING : ViewDataBinding>(view: View) :
    BaseViewHolder(view) {
    lateinit var mDataBinding: BINDING

    fun attachBinding(dataBinding: BINDING) {
        this.mDataBinding = dataBinding
    }

}
