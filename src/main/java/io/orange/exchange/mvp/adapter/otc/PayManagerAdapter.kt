/*
 * Binds OtcPayAway payment methods to swipeable rows from item_pay_manager. Each row shows the
 * account, an enable switch, and a name and icon chosen by paymentType. Clicks on edit, delete,
 * the switch and the swipe menu are passed to the adapter's child click listener. The openleft
 * field decides whether each row's menu is open.
 */
package io.orange.exchange.mvp.adapter.otc

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kyleduo.switchbutton.SwitchButton
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.OtcPayAway

class PayManagerAdapter : BaseQuickAdapter<OtcPayAway, BaseViewHolder>(R.layout.item_pay_manager) {

    override fun convert(helper: BaseViewHolder, item: OtcPayAway) {
        helper.setText(R.id.tvCardNo, item.account)
        helper.setText(R.id.tvCardNo, item.account)
        val ivBankIcon = helper.getView<ImageView>(R.id.ivBankIcon)
        val swipeMenu = helper.getView<SwipeMenuLayout>(R.id.swipeMenu)
        helper.addOnClickListener(R.id.tvEdit).addOnClickListener(R.id.tvdelete).addOnClickListener(com.mix.app.R.id.switchButtonWithdraw).addOnClickListener(R.id.swipeMenu)

        // A null openleft counts as false. Only true expands the menu, with animation; every other
        // case closes it at once, so a reused row does not stay open.
        if (item.openleft != null) {
            if (item.openleft!!)
                swipeMenu.smoothExpand()
            else
                swipeMenu.quickClose()
        } else {
            swipeMenu.quickClose()
        }
        (helper.getView<View>(com.mix.app.R.id.switchButtonWithdraw) as SwitchButton).setAnimationDuration(0L)

        (helper.getView<View>(com.mix.app.R.id.switchButtonWithdraw) as SwitchButton).isChecked = item.enable
        // Codes "01", "02" and "03" pick the bank name, the Alipay string or the WeChat string,
        // each with its icon. Any other code changes neither the text nor the icon.
        when (item.paymentType) {
            "01" -> {
                helper.setText(R.id.tvBankName, item.bankName)
                ivBankIcon.setImageResource(R.drawable.ic_pay_bank)
            }
            "02" -> {
                helper.setText(R.id.tvBankName, mContext.getString(R.string.way_alipay))
                ivBankIcon.setImageResource(R.drawable.ic_pay_alipay)
            }
            "03" -> {
                helper.setText(R.id.tvBankName, mContext.getString(R.string.str_wechat))
                ivBankIcon.setImageResource(R.drawable.ic_pay_wechat)
            }
            else -> {

            }
        }
    }
}
