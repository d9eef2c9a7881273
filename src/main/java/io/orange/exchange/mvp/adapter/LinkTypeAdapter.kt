/*
 * Shows each coin's series as a tab. Checked items get orange text on the selected background
 * image. Unchecked items get grey text on a plain rounded shape.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.CoinInfo

class LinkTypeAdapter : BaseQuickAdapter<CoinInfo, BaseViewHolder>(R.layout.item_linktypes) {
    override fun convert(helper: BaseViewHolder, item: CoinInfo) {
        (helper.getView(R.id.linkname) as TextView).setText(item.series)
        // Both branches set colour and background, so a recycled view never keeps the previous
        // item's checked styling.
        if(item.ischecked){
            (helper.getView(R.id.linkname) as TextView).setTextColor(mContext.getResources().getColor(R.color.orange_8500))
            (helper.getView(R.id.linkname) as TextView).setBackgroundResource(R.mipmap.bglink_selct)
        }else{
            (helper.getView(R.id.linkname) as TextView).setTextColor(mContext.getResources().getColor(R.color.gray10charge))
            (helper.getView(R.id.linkname) as TextView).setBackgroundResource(R.drawable.shape_f8_3dp);
        }
    }

}
