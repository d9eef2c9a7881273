/*
 * Binds each advert record to one row of the advert management list. It sets the row's time and
 * status label, chooses which of the three buttons appear, picks buy or sell wording and formats
 * the amounts. Clicks on btnNext, startstopoder and reeditad are registered on every row, so the
 * owning screen receives them through the adapter's child click listener and tells them apart by
 * view id. A button hidden by setGone keeps its listener and fires again once it is shown.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.AdvResVo

class OtcAdvsAdapter : BaseQuickAdapter<AdvResVo, BaseViewHolder>(R.layout.item_ad_manger) {

    override fun convert(helper: BaseViewHolder, item: AdvResVo) {
        helper.addOnClickListener(com.mix.app.R.id.btnNext)
        helper.addOnClickListener(R.id.startstopoder)
        helper.addOnClickListener(R.id.reeditad)
        // Every hyphen in createTime becomes a slash, and the rest of the string is shown as it
        // arrives.
        helper.setText(R.id.tvadtime,item.createTime.replace("-","/"))

        // setGone(id, true) shows a view and false removes it. ON and STOP show btnNext and
        // startstopoder and hide reeditad, and OFF does the reverse. Only ON and STOP relabel
        // startstopoder, each with a different string. A status outside these three leaves all of
        // these views as the recycled row last had them.
        when (item.status) {
            "ON" -> {
                helper.setText(R.id.tvstatuss, mContext.getString(R.string.has_uped))
                helper.setGone(R.id.reeditad,false)
                helper.setGone(com.mix.app.R.id.btnNext,true)
                helper.setGone(R.id.startstopoder,true)
                helper.setText(R.id.startstopoder, mContext.getString(R.string.begin_ordered))

                helper.getView<TextView>(R.id.tvstatuss).setTextColor(mContext.resources.getColor(R.color.risenew))

            }
            "OFF" -> {
                helper.setText(R.id.tvstatuss, mContext.getString(R.string.has_offed))
                helper.setGone(R.id.reeditad,true)
                helper.setGone(com.mix.app.R.id.btnNext,false)
                helper.setGone(R.id.startstopoder,false)

                helper.getView<TextView>(R.id.tvstatuss).setTextColor(mContext.resources.getColor(R.color.redfalls))

            }
            "STOP" -> {
                helper.setText(R.id.tvstatuss, mContext.getString(R.string.stop_sell))
                helper.setGone(R.id.reeditad,false)
                helper.setGone(com.mix.app.R.id.btnNext,true)
                helper.setGone(R.id.startstopoder,true)
                helper.setText(R.id.startstopoder, mContext.getString(R.string.begin_record))

                helper.getView<TextView>(R.id.tvstatuss).setTextColor(mContext.resources.getColor(R.color.ff_90_night))

            }

        }


        // Only type "1" takes the buy wording and the rise colour for the completed amount. Every
        // other value, including an unexpected one, takes the sell wording.
        if (item.type != "1") {
            helper.setText(R.id.tvoperate, mContext.getString(R.string.sale_now) + item.symbol)
            helper.setText(R.id.hasbuyunit, mContext.getString(R.string.has_selled) + item.symbol)
            helper.setTextColor(R.id.hasbuyusdt,mContext.resources.getColor(R.color.redfalls))
        } else {
            helper.setText(R.id.tvoperate, mContext.getString(R.string.buyru_now) + item.symbol)
            helper.setText(R.id.hasbuyunit, mContext.getString(R.string.hasbuyed) + item.symbol)
            helper.setTextColor(R.id.hasbuyusdt,mContext.resources.getColor(R.color.risenew))

        }

        // quantity and completeQuantity are rounded to the stored USDT precision, while price goes
        // through its own formatter. A null quantity reaches splitMoneyByPrecise as null.
        helper.setText(R.id.adamouts,MoneyUtils.splitMoneyByPrecise(item.quantity?.toDouble(),SmartSpUtil.getUsdtPrecise()) )
        helper.setText(R.id.singleprices,MoneyUtils.splitMoney4ExZero(item.price?.toDouble()) )

        helper.setText(R.id.tvadvids, item.id )

        helper.setText(R.id.hasbuyusdt,  MoneyUtils.splitMoneyByPrecise(item.completeQuantity?.toDouble(),SmartSpUtil.getUsdtPrecise()))

    }
}
