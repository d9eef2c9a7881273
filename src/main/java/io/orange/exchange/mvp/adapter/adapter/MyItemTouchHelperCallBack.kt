/*
 * Lets rows of a BaseAdapter be dragged up, down, left or right with swiping turned off. Each move
 * notifies the adapter and passes the from and to positions to moveCallBack.
 */
package io.orange.exchange.mvp.adapter.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class MyItemTouchHelperCallBack(
    val adapter: BaseAdapter<*, *>,
    private val moveCallBack: (Int, Int) -> Unit
) : ItemTouchHelper.Callback() {
    /**
     * True by default, so a long press starts a drag until setLongPressDragEnabled(false) is
     * called.
     */
    private var longPressDragEnabled = true
    fun setLongPressDragEnabled(longPressDragEnabled: Boolean) {
        this.longPressDragEnabled = longPressDragEnabled
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )
    }

    override fun isLongPressDragEnabled(): Boolean {
        return longPressDragEnabled
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition //得到拖动ViewHolder的position
        val toPosition = target.adapterPosition
        // This call only tells the adapter that the row moved; the backing list is left to
        // moveCallBack to reorder.
        adapter.notifyItemMoved(fromPosition, toPosition)
        moveCallBack.invoke(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {

    }
}
