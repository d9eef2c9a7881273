/*
 * Connects a BaseQuickAdapter list to data binding. createBaseViewHolder gets a binding from
 * createBinding, which by default inflates it unattached to the parent, and stores it on a
 * BaseBindingViewHolder. convert then skips null items and passes the holder's binding, the item
 * and its adapter position to the subclass's bindItem. Subclasses must supply bindItem and may
 * override createBinding to inflate differently.
 */
package io.orange.exchange.mvp.adapter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseAdapter<T, BINDING : ViewDataBinding>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseBindingViewHolder<BINDING>>(layoutResId) {
    /**
     * Starts true and is cleared by the first setNewData call, even one with a null list; nothing
     * here sets it back to true.
     */
    var isFirstLoad = true

    public override fun convert(bindingBaseBindingViewHolder: BaseBindingViewHolder<BINDING>, `object`: T?) {
        if (`object` == null) {
            return
        }
        bindItem(bindingBaseBindingViewHolder.mDataBinding, `object`, bindingBaseBindingViewHolder.adapterPosition)
    }

    public override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseBindingViewHolder<BINDING> {
        val binding = createBinding(layoutResId, parent)
        val viewHolder =
            BaseBindingViewHolder<BINDING>(binding.root)
        viewHolder.attachBinding(binding)
        return viewHolder
    }

    open fun createBinding(layout: Int, parent: ViewGroup): BINDING {
        return DataBindingUtil.inflate<BINDING>(
            LayoutInflater.from(parent.context),
            layout,
            parent,
            false
        )
    }

    abstract fun bindItem(binding: BINDING, `object`: T, position: Int)
    /**
     * Returns the position as the id, so an item that moves gets a new id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<BINDING>, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    override fun setNewData(data: MutableList<T>?) {
        super.setNewData(data)
        isFirstLoad = false
    }

    open fun getPlaceholderIds(): IntArray {
        return IntArray(0)
    }

    val defaultIds: IntArray
        get() = IntArray(0)
}
