/*
 * Shows MenuViewModel items in a dialog that can carry a title, a check mark on the selected item
 * and a search box that filters the list. setItems fills both the shown list and an unfiltered
 * backup; each search edit rebuilds the shown list from the backup and hands it to the adapter.
 * Tapping a row marks it as the only selected item when singleSelect is on, calls the click
 * listener with the item and its row position, then closes the dialog. Title and search settings
 * are applied once at construction, so later changes to them do not update the views.
 */
package io.orange.exchange.mvp.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import io.orange.exchange.R
import io.orange.exchange.databinding.AdapterCheckItemBinding
import io.orange.exchange.databinding.DialogSelectIconCheckBinding
import io.orange.exchange.mvp.dialog.base.BaseDialog
import io.orange.exchange.mvp.dialog.base.BaseRecyclerAdapter
import io.orange.exchange.mvp.dialog.base.DialogUtils
import io.orange.exchange.mvp.entity.MenuViewModel
import io.orange.exchange.mvp.utils.SimpleTextWatcher
import java.util.ArrayList
import java.util.Locale

open class SelectCheckDialog<T: MenuViewModel>(context: Context,var title:String? = null, var dialogRatio:Float = 0f,open var singleSelect: Boolean = true,var showCheck:Boolean = false,var gravity: Int = Gravity.CENTER, var searchEnabled:Boolean = false):BaseDialog(context,R.style.auto_dialog_style) {

    /**
     * Assigned in init rather than here; all other views are reached through it.
     */
    private val binding: DialogSelectIconCheckBinding

    /**
     * Created by a property initializer, which runs before the init block, so initView can attach
     * it to the list.
     */
    private val adapter = Adapter()

    /**
     * Rows currently shown; replaced on every search edit.
     */
    private val items = ArrayList<T>()
    /**
     * Unfiltered copy of the last setItems input, the source each search filters from.
     */
    private val searchItems = ArrayList<T>()
    private var itemClickListener:((T,Int)->Unit)? = null

    var selectedItem:Any? = null

    private var itemIndex = 0

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_icon_check, null, false)
        // The constructor's gravity is not used for the window; it only aligns each row's content.
        DialogUtils.applyWindowLayout(this, binding.root,1f,dialogRatio, Gravity.BOTTOM)
        initView()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initView(){
        binding.list.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = adapter
        binding.cancelText.setOnClickListener {
            dismissWindow()
        }
        if (!TextUtils.isEmpty(title)){
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = title
            binding.line.visibility = View.VISIBLE
        }else{
            binding.titleText.visibility = View.GONE
            binding.line.visibility = View.GONE
        }
        binding.inputLayout.visibility = if (searchEnabled) View.VISIBLE else View.GONE

        if (searchEnabled){
            binding.inputEdit.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    // Typing " btc " trims to "btc" and is upper-cased before a plain contains
                    // check, so rows whose title contains "BTC" stay.
                    val key = s.toString().trim()
                    // Before any setItems with content, search edits leave the list untouched.
                    if (searchItems.isNotEmpty()) {
                        items.clear()
                        if (!TextUtils.isEmpty(key)) {
                            val tempList: MutableList<T> = ArrayList()
                            for (item in searchItems) {
                                if (item.getTitleValue().contains(key.toUpperCase(Locale.ROOT))) {
                                    tempList.add(item)
                                }
                            }
                            items.addAll(tempList)
                        } else {
                            items.addAll(searchItems)
                        }
                        adapter.replaceItems(items)
                    }
                }
            })
        }
    }

    fun setItemClickListener(itemClickListener:((T,Int)->Unit)? = null){
        this.itemClickListener = itemClickListener
    }

    fun setItems(items:List<T>?){
        // Resets itemIndex and the root's minimum height, then copies the input into both lists;
        // null or empty input leaves both empty.
        itemIndex = 0
        binding.rootLayout.minimumHeight = 0
        this.items.clear()
        searchItems.clear()
        if (!items.isNullOrEmpty()){
            this.items.addAll(items)
            searchItems.addAll(items)
        }
        adapter.replaceItems(this.items)
    }



    inner class Adapter:BaseRecyclerAdapter<T,Adapter.ViewHolder>(this@SelectCheckDialog.context){

        override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = inflater.inflate(R.layout.adapter_check_item,parent,false)
            return ViewHolder(itemView)
        }

        /**
         * showCheck is read at bind time; when it is off, the check icon keeps the layout's own
         * visibility.
         */
        override fun bindItem(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            holder.model = item
            // Position in the current, possibly filtered, list, passed to the click listener as
            // is.
            holder.itemPosition = position
            holder.binding?.menuViewModel = item
            if (showCheck){
                holder.binding?.ivSelectStatus?.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            }
        }


        inner class ViewHolder(itemView: View):BaseRecyclerAdapter.ViewHolder(itemView){

            val binding:AdapterCheckItemBinding? = DataBindingUtil.bind(itemView)

            var model: T? = null

            var itemPosition = 0


            init {

                // A holder not yet bound has no model and ignores the tap. Without singleSelect
                // the item's isSelected is left unchanged; in every case the dialog closes after
                // the listener runs.
                binding?.rootLayout?.setOnClickListener {
                    model?:return@setOnClickListener
                    if (singleSelect){
                        selectModel(model!!)
                    }
                    itemClickListener?.invoke(model!!,itemPosition)
                    dismissWindow()
                }

                // For start alignment the content loses its end constraint so it sits at the start
                // edge; this is done once, when the holder is created.
                if (gravity == Gravity.START){
                    binding?.let {
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(it.rootLayout)
                        constraintSet.clear(it.llContent.id,ConstraintSet.END)
                        constraintSet.applyTo(it.rootLayout)
                    }
                }

            }

            /**
             * Clears the old mark in the shown list and redraws that row, then clears every backup
             * item so a selected item hidden by the filter is unmarked too, before marking and
             * redrawing the tapped row. data is the adapter's current list, so indexes are
             * positions in the filtered view.
             */
            private fun selectModel(model: T) {
                val selectedIndex = data.indexOfFirst {
                    it.isSelected
                }
                if (selectedIndex != -1) {
                    data[selectedIndex].isSelected = false
                    this@SelectCheckDialog.adapter.notifyItemChanged(selectedIndex)
                }
                searchItems.forEach { it.isSelected = false }
                model.isSelected = true
                this@SelectCheckDialog.adapter.notifyItemChanged(data.indexOf(model))
            }


        }


    }


}
