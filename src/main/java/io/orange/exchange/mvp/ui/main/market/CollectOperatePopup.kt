/*
 * Popup whose one button passes the coin stored by setData to the constructor callback; without a
 * stored coin, a tap only closes the popup.
 */
package io.orange.exchange.mvp.ui.main.market

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.jalnedor.common.data.bean.response.SocketCoinInfo
import io.orange.exchange.R
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

class CollectOperatePopup(
    context: Context,
    private val clickItemCallback: (SocketCoinInfo.TickerBean) -> Unit,
) : AttachPopupView(context) {

    private var data: SocketCoinInfo.TickerBean? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.btnAddCollect).setOnFastClickListener {
            // With a coin set, the callback returns Unit so dismiss is skipped and closing is left
            // to the callback.
            data?.let { coin -> clickItemCallback.invoke(coin) } ?: dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_collect_operate
    }

    fun setData(data: SocketCoinInfo.TickerBean) {
        this.data = data
    }
}
