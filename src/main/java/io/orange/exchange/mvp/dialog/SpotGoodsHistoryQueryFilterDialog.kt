/*
 * Shows a bottom-anchored filter dialog where the user picks one entry in each of three groups:
 * trade direction, order type and order status. Each group is a list of `Title` items shown in a
 * three-column grid by its own inner `Adapter`. The selected state lives on each `Title`, so the
 * adapters and the dialog share it. When the dialog is closed through cancel or confirm,
 * `collectQuery` copies the selected entities into one reused `OrderQuery` and passes it to
 * `onConfirm`. Cancel first puts every group back to its first entry.
 */
package io.orange.exchange.mvp.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import io.orange.exchange.R
import io.orange.exchange.databinding.DialogSpotgoodsHistoryQueryFilterBinding
import io.orange.exchange.databinding.LayoutItemSelectorBinding
import io.orange.exchange.mvp.dialog.base.BaseDialog
import io.orange.exchange.mvp.dialog.base.BaseRecyclerAdapter
import io.orange.exchange.mvp.dialog.base.DialogUtils
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderStatusType
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderType
import io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsType
import io.orange.exchange.mvp.entity.request.stopGoods.Title
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.OnPreventFastClickListener
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

/**
 * `showAll` is only written into the layout binding and returned by `isShowAll`, while `onConfirm`
 * receives the collected filter.
 */
class SpotGoodsHistoryQueryFilterDialog constructor(
    ctx: Context,
    private val showAll: Boolean = true,
    private val onConfirm: ((OrderQuery) -> Unit)? = null
) :
    BaseDialog(ctx, R.style.auto_dialog_style) {
    /**
     * Inflated with no parent because `applyWindowLayout` in `init` attaches the root view to the
     * dialog window.
     */
    private val binding: DialogSpotgoodsHistoryQueryFilterBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_spotgoods_history_query_filter, null, false)
    /**
     * Each adapter shows exactly one of the lists below: `typeAdapter` takes `typeTitles`,
     * `orderAdapter` takes `orderTitles` and `statusAdapter` takes `statusTitles`.
     */
    private val typeAdapter = Adapter()
    private val orderAdapter = Adapter()
    private val statusAdapter = Adapter()
    /**
     * The `ALL` entry must stay at index 0 because `resetSelection` selects index 0 as the
     * default.
     */
    private val typeTitles: ArrayList<Title<*>>? =
        arrayListOf(
            Title(
                entity = SpotGoodsType.ALL,
            ),
            Title(
                entity = SpotGoodsType.BUY,
            ),
            Title(
                entity = SpotGoodsType.SELL,
            )
        )
    private val statusTitles: ArrayList<Title<*>>? =
        arrayListOf(
            Title(
                entity = SpotGoodsOrderStatusType.ALL,
            ),
            Title(
                entity = SpotGoodsOrderStatusType.COMPLETE_TRANSACTION,
            ),
            Title(
                entity = SpotGoodsOrderStatusType.REVOKED_SUCCESSFULLY,
            ),
            Title(
                entity = SpotGoodsOrderStatusType.PARTIAL_TRANSACTION,
            )
        )
    private val orderTitles: ArrayList<Title<*>>? =
        arrayListOf(
            Title(
                entity = SpotGoodsOrderType.ALL,
            ),
            Title(
                entity = SpotGoodsOrderType.MARKET_PRICE,
            ),
            Title(
                entity = SpotGoodsOrderType.LIMIT_PRICE,
            )
        )

    /**
     * One instance is reused on every close, so a group with nothing selected keeps the value from
     * the previous collection, or null the first time.
     */
    private val query = OrderQuery()

    fun isShowAll(): Boolean {
        return showAll
    }

    /**
     * Each list is scanned in full, so if several entries were selected the last one would win,
     * but `toggleSelection` leaves at most one per group.
     */
    private fun collectQuery(): OrderQuery {
        orderTitles?.forEach { title ->
            if (title.isSelected) {
                query.orderType = title.entity as SpotGoodsOrderType
            }
        }
        typeTitles?.forEach { title ->
            if (title.isSelected) {
                query.type = title.entity as SpotGoodsType
            }
        }
        statusTitles?.forEach { title ->
            if (title.isSelected) {
                query.status = title.entity as SpotGoodsOrderStatusType
            }
        }
        return query
    }

    /**
     * This block comes after the lists and `query` in the source, so they are already initialized
     * when `initViews` binds them.
     */
    init {
        DialogUtils.applyWindowLayout(this, binding.root, 1f, 0f, Gravity.BOTTOM)

        initViews()
    }

    private fun initViews() {
        binding.selected = showAll
        binding.closeIcon.setOnFastClickListener {
            dismissWindow()
        }
        // Cancel still reports a query: after the reset it reports the `ALL` entry of every group.
        binding.cancelButton.setOnFastClickListener {
            resetSelection()
            dismissWindow()
            onConfirm?.invoke(collectQuery())
        }
        binding.confirmButton.setOnFastClickListener {
            dismissWindow()
            onConfirm?.invoke(collectQuery())
        }

        binding.statusList.adapter = statusAdapter
        statusAdapter.replaceData(statusTitles as ArrayList<Title<*>>)
        // With three columns, the four status entries take two rows (3 + 1).
        binding.statusList.layoutManager = GridLayoutManager(context, 3);

        // The order-type entries are shown in `typeList`, and the direction entries are shown in
        // `directionList` below.
        binding.typeList.adapter = orderAdapter
        orderAdapter.replaceData(orderTitles as ArrayList<Title<*>>)
        binding.typeList.layoutManager = GridLayoutManager(binding.typeList.context, 3);


        binding.statusList.adapter = statusAdapter
        statusAdapter.replaceData(statusTitles as ArrayList<Title<*>>)
        binding.statusList.layoutManager = GridLayoutManager(context, 3);


        binding.directionList.adapter = typeAdapter
        typeAdapter.replaceData(typeTitles as ArrayList<Title<*>>)
        binding.directionList.layoutManager = GridLayoutManager(context, 3);
    }

    /**
     * Clears every flag and then selects index 0 in each group, so each group ends with exactly
     * one selection.
     */
    fun resetSelection() {
        orderTitles?.forEach { title ->
            title.isSelected = false
        }
        typeTitles?.forEach { title ->
            title.isSelected = false
        }
        statusTitles?.forEach { title ->
            title.isSelected = false
        }
        orderTitles?.get(0)?.isSelected = true
        typeTitles?.get(0)?.isSelected = true
        statusTitles?.get(0)?.isSelected = true

        // The adapters hold these same `Title` objects, so a redraw is enough to show the new
        // flags.
        typeAdapter.notifyDataSetChanged()
        orderAdapter.notifyDataSetChanged()
        statusAdapter.notifyDataSetChanged()
    }


    /**
     * Inner class so it can use the dialog's `context`, and so its holders can reach the adapter's
     * `data` and notify methods.
     */
    inner class Adapter : BaseRecyclerAdapter<Title<*>, Adapter.ViewHolder>(context) {
        override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder {
            val view = inflater.inflate(R.layout.layout_item_selector, parent, false)
            return ViewHolder(view)
        }

        override fun bindItem(holder: ViewHolder, position: Int) {
            val title = getItem(position) as Title<*>
            holder.title = title
            // Stored so the click handler knows which entry in `data` this row shows.
            holder.setPosition(position)
            // The label comes from `desc` for direction and order type, but from `value` for
            // status.
            when (title.entity) {
                is SpotGoodsType -> {
                    holder.binding?.tvSelector?.text = UiUtil.getCurrentString((title.entity as SpotGoodsType).desc)
                }
                is SpotGoodsOrderType -> {
                    holder.binding?.tvSelector?.text = UiUtil.getCurrentString((title.entity as SpotGoodsOrderType).desc)
                }
                is SpotGoodsOrderStatusType -> {
                    holder.binding?.tvSelector?.text = UiUtil.getCurrentString((title.entity as SpotGoodsOrderStatusType).value)
                }
            }
            // The row's selected view state mirrors the model flag on every bind.
            holder.itemView.isSelected = title.isSelected
        }

        inner class ViewHolder(itemView: View) : BaseRecyclerAdapter.ViewHolder(itemView) {
            private var position = 0
            var title: Title<*>? = null
            val binding: LayoutItemSelectorBinding? = DataBindingUtil.bind(itemView)

            init {
                // `title` is null until the first bind, and in that case a tap does nothing.
                binding?.tvSelector?.setOnClickListener(OnPreventFastClickListener({ title?.let { toggleSelection(it) } }))
            }

            // Single choice: clears every item, then toggles the one at this position
            private fun toggleSelection(title: Title<*>) {
                // Read before clearing so that tapping the already selected item turns it off. For
                // example, if item 1 is selected and is tapped, every item ends false, and
                // `collectQuery` then keeps the previous value for that group.
                val currentState = data[position].isSelected
                data.forEach {
                    it.isSelected = false
                }
                data[position].isSelected = !currentState
                // A full refresh is needed because the previously selected row changes too.
                notifyDataSetChanged()
            }

            fun getItemIndex(): Int {
                return position
            }

            fun setPosition(position: Int) {
                this.position = position
            }
        }
    }


    /**
     * A null field means no selection has been collected for that group yet.
     */
    class OrderQuery constructor(

    ) {
        var orderType: SpotGoodsOrderType? = null
        var type: SpotGoodsType? = null
        var status: SpotGoodsOrderStatusType? = null
    }
}
