/*
 * A RecyclerView adapter that keeps its rows in an ArrayList and can add one optional placeholder
 * row after the last data row. getItemCount, getItemViewType and onCreateViewHolder work together:
 * the count adds a slot only when there is data and an emptyHolder, the type method marks that
 * last slot VIEW_TYPE_EMPTY, and creation hands back the emptyHolder for it. Subclasses supply
 * createItemViewHolder and bindItem for the ordinary rows, and may override getItemType to return
 * more row types.
 */
package io.orange.exchange.mvp.dialog.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

@Deprecated("废弃")
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder?>(
    mContext: Context,
    mData: ArrayList<T> = ArrayList(),
    emptyHolder: EmptyViewHolder? = null
) : RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder>() {
    private var emptyHolder: EmptyViewHolder? = null
    open var data: ArrayList<T> = mData
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(mContext)
        // 初始化 空白布局
        this.emptyHolder = emptyHolder
    }

    /**
     * 获取指定位置的数据
     *
     * @param position position
     * @return item
     */
    fun getItem(position: Int): T {
        return data[position]
    }

    /**
     * 创建不同的 ViewHolder,由子类具体实现
     *
     * @param parent   parent
     * @param viewType viewType
     * @return VH
     */
    abstract fun createItemViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VH

    /**
     * 重置 item的数据, 绑定单个的ViewHolder数据
     *
     * @param holder   holder
     * @param position position
     */
    abstract fun bindItem(holder: VH, position: Int)

    /**
     * 重置 所有ViewHolder数据
     *
     * @param holder   holder
     * @param position position
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The placeholder row has no data behind it, so it is never passed to bindItem.
        if (holder.itemViewType != VIEW_TYPE_EMPTY) {
            @Suppress("UNCHECKED_CAST")
            bindItem(holder as VH, position)
        }
    }

    //-------------------------公用部分开始-----------------------------------
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == VIEW_TYPE_EMPTY) {
            // This line is reached only for VIEW_TYPE_EMPTY. That type appears only at position
            // data.size, and getItemCount includes that position only when emptyHolder is
            // non-null. The same holder instance is returned every time.
            return emptyHolder!!
        } else {
            return createItemViewHolder(inflater, parent, viewType) as ViewHolder
        }
    }

    /**
     * The id is the position itself, so a row's id changes whenever rows before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * 替换列表数据
     *
     * @param data data
     */
    fun replaceData(data: ArrayList<T>) {
        // Swaps the list reference without notifying the RecyclerView, so the caller must trigger
        // a refresh.
        this.data = data
    }

    /**
     * With 3 items and an emptyHolder, the count is 4. With 3 items and no holder, it is 3. With 0
     * items, it is 0 either way, so the placeholder never shows on an empty list.
     */
    override fun getItemCount(): Int {
        var count = 0
        if (data.size == 0) { //没有数据时不显示任何Item
            count = 0
        } else {
            if (emptyHolder != null) { //有空布局时增加一个空Item占位
                count = data.size + 1
            } else {
                count = data.size
            }
        }
        return count
    }

    //判断是否超出 数据范围,超出的Item使用Empty的ViewHolder,
    //不超出的使用子类的ViewHolder(具体由子类复写)
    /**
     * 根据item的位置，判断item的 type类型
     *
     * @param position position
     * @return viewType 具体由子类判断并计算修改
     */
    @CallSuper
    override fun getItemViewType(position: Int): Int {
        // For 3 items, position 3 is the placeholder slot. The position > 0 check keeps position 0
        // from ever counting as the placeholder.
        return if (position > 0 && position == data.size) {
            VIEW_TYPE_EMPTY
        } else getItemType(position)
    }

    /**
     * 具体由子类判断并计算修改，具体决定 使用哪一个ViewHolder
     *
     * @param position position
     * @return viewType 默认 VIEW_TYPE_ITEM
     */
    open fun getItemType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }
    //-------------------------公用部分结束-----------------------------------
    /**
     * 为了方便数据整体更新，直接将 新数据整体替换掉老数据，然后刷新UI
     *
     * @param list list
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun replaceItems(list: List<T>?) {
        // Clears and refills the current list in place, so any outside reference to that list sees
        // the change. A null or empty argument leaves the adapter with no rows.
        data.clear()
        if (list != null && !list.isEmpty()) {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    //-------------------------------ViewHolder基类------------------------------------------------------
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    )

    /**
     * 空布局的holder
     */
    open class EmptyViewHolder(itemView: View) : ViewHolder(itemView)

    //---------------------------------一些公用标识常量---------------------------------------------------
    companion object {
        /**
         * 空数据Item
         */
        const val VIEW_TYPE_EMPTY = 1

        /**
         * 存在的Item
         */
        const val VIEW_TYPE_ITEM = 0
    }
}
