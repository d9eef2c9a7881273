/*
 * Lists selectable legal currency strings and marks with a tick the one that equals the currency
 * given at construction.
 */
package io.orange.exchange.mvp.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R

class Otcnew(curLegalStr: String) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_otc_select) {

    /**
     * This is a val, so it stays fixed for the adapter's life and marking a different currency
     * takes a new adapter instance.
     */
    private val curLegal = curLegalStr

    override fun convert(helper: BaseViewHolder, item: String?) {

        helper.setText(R.id.tvMultiple,item)

        // == compares values, so the tick shows whenever item equals curLegalStr, whatever the
        // String instance.
        if(item == curLegal){
            helper.getView<ImageView>(R.id.iv_select).visibility = View.VISIBLE
        }else{
            // Both branches set the visibility, so a recycled row never keeps a stale tick. A null
            // item always lands here because curLegal is non-null.
            helper.getView<ImageView>(R.id.iv_select).visibility = View.GONE
        }

    }

}
