/*
 * Binds the live trade list of the kline screen from socket ticker entries. Price, time and amount
 * use the digit font. The price colour follows the trade direction combined with the stored colour
 * preference. Price and amount are formatted per coin symbol through MoneyUtils. Each item's id is
 * simply its position in the list.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.utils.MoneyUtils
import com.jalnedor.common.utils.Sputilsnew
import io.orange.exchange.R
import io.orange.exchange.utils.TextFontUtil
import io.orange.exchange.websocket.response.SocketNowtrade

class KlineNowtradedapter : BaseQuickAdapter<SocketNowtrade.TickerBean, BaseViewHolder>(R.layout.item_klinenowtrade) {


    override fun convert(helper: BaseViewHolder, item: SocketNowtrade.TickerBean) {
        TextFontUtil.applyDigitFont(helper.getView(R.id.tvprice) as TextView,mContext)
        TextFontUtil.applyDigitFont(helper.getView(R.id.tvtime) as TextView,mContext)
        TextFontUtil.applyDigitFont(helper.getView(com.mix.app.R.id.tvamout) as TextView,mContext)
        // "greenup" decides whether rising prices are shown in green or in red
        if(item.type == "RISE") {
            // The preference defaults to true when unset. With true, a RISE trade gets wsgreen;
            // with false it gets wsred.
            if(Sputilsnew.getBoolean(mContext,"greenup",true)) {
                (helper.getView(R.id.tvprice) as TextView).setTextColor(mContext.getResources().getColor(R.color.wsgreen))
            }else{
                (helper.getView(R.id.tvprice) as TextView).setTextColor(mContext.getResources().getColor(R.color.wsred))
            }
        } else  {
            // Any type other than "RISE" takes this branch, and gets the colour a rise would get
            // under the opposite preference.
            if(Sputilsnew.getBoolean(mContext,"greenup",true)) {
                (helper.getView(R.id.tvprice) as TextView).setTextColor(mContext.getResources().getColor(R.color.wsred))
            }else{
                (helper.getView(R.id.tvprice) as TextView).setTextColor(mContext.getResources().getColor(R.color.wsgreen))
            }
        }

        (helper.getView(R.id.tvtime) as TextView).setText(item.timeString)
        (helper.getView(R.id.tvprice) as TextView).setText(MoneyUtils.splitMoneyByCoin(item.getPriceString(), item.symbol))
        (helper.getView(com.mix.app.R.id.tvamout) as TextView).setText(MoneyUtils.splitAmountByCoin(item.getAmountString(), item.symbol))
    }

    /**
     * The id is the adapter slot, not anything from the trade, so a trade moving to another
     * position changes its id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
