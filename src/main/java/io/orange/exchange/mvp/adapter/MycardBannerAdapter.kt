/*
 * Binds card pages in a banner. Each page shows the card image, one tip drawn from the card's
 * content, and a button whose visibility depends on position and whose action depends on card
 * count. A button tap posts a SendCardToFriend event on the default RxBus rather than calling back
 * into the adapter, so subscribers to that event handle it.
 */
package io.orange.exchange.mvp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.request.SendCardToFriend
import io.orange.exchange.mvp.entity.response.MycardsVo
import io.orange.exchange.utils.ImageViewUtil
import java.util.Random

class MycardBannerAdapter : BaseQuickAdapter<MycardsVo, BaseViewHolder>(R.layout.item_mycardbanner) {

    companion object {
        /**
         * The first flag is true here, which is used when the user holds at least one card.
         */
        private fun postCardToFriend(item: MycardsVo, view: View) {
            RxBus.getDefault().post(SendCardToFriend(true, item.cardId, item.cardName, item.cardPath, item.content))
        }

        private fun postGiveCardToFriend(item: MycardsVo, view: View) {
            // The give event is posted only when cardName is non-null; otherwise the tap does
            // nothing.
            item.cardName?.let {
                RxBus.getDefault().post(SendCardToFriend(false, item.cardId, item.cardName, item.cardPath, item.content))
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MycardsVo) {
        val ivCard = helper.getView<ImageView>(R.id.iv_card)
        ImageViewUtil.loadImageIfNotEmpty(mContext, ivCard, item.cardPath)

        // several tips are joined by "&"; one of them is picked at random
        if (item.content.contains("&")) {

            // For example, "a&b#c" splits into "a" and "b#c". If the second is drawn, it shows as
            // "b" and "c" on two lines. A new random pick is made on each bind, so the tip can
            // change when the row is rebound.
            val list = item.content.split("&")
            (helper.getView<TextView>(R.id.tv_cardtip)).text = list[Random().nextInt(list.size)].replace("#", "\n")

        } else {

            (helper.getView<TextView>(R.id.tv_cardtip)).text = item.content.replace("#", "\n")
        }

        // The page at position zero never shows the button; every later page does.
        if (helper.layoutPosition == 0) {
            (helper.getView<TextView>(R.id.tvgivetofri)).visibility = View.GONE
        } else {
            (helper.getView<TextView>(R.id.tvgivetofri)).visibility = View.VISIBLE
        }

        // A count above zero gives the send label and the true event. Zero or less gives the give
        // label and the false event. The listener is replaced on each bind, so a recycled view
        // acts on its current card.
        if (item.cardNum > 0) {
            (helper.getView<TextView>(R.id.tvgivetofri)).text = mContext.getString(R.string.sendtofri)
            (helper.getView<TextView>(R.id.tvgivetofri)).setOnClickListener { view ->
                postCardToFriend(item, view)
            }
        } else {
            (helper.getView<TextView>(R.id.tvgivetofri)).text = mContext.getString(R.string.givetofri)
            (helper.getView<TextView>(R.id.tvgivetofri)).setOnClickListener { view ->
                postGiveCardToFriend(item, view)
            }
        }
    }
}
