/*
 * Binds a card-collection row: the card image, loaded only when a path is present, the card name,
 * and a count area that appears only for positive counts.
 */
package io.orange.exchange.mvp.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.MycardsVo
import io.orange.exchange.utils.ImageViewUtil
import q.rorbin.badgeview.Badge

class CardsAdapter : BaseQuickAdapter<MycardsVo, BaseViewHolder>(R.layout.item_mycards) {

    var badge: Badge? = null

    override fun convert(helper: BaseViewHolder, item: MycardsVo) {

        ImageViewUtil.loadImageIfNotEmpty(mContext, helper.getView(R.id.ivcard), item.cardPath)

        helper.getView<TextView>(R.id.cardname).text = item.cardName
        // A count of zero or less hides rlnum with GONE, which removes it from the layout. A
        // positive count sets it VISIBLE again, which a recycled row needs, and then shows the
        // number.
        if (item.cardNum <= 0) {
            helper.getView<RelativeLayout>(R.id.rlnum).setVisibility(View.GONE)
        } else {
            helper.getView<RelativeLayout>(R.id.rlnum).setVisibility(View.VISIBLE);

            helper.getView<TextView>(R.id.tvcard).text = item.cardNum.toString()
        }

    }

}
