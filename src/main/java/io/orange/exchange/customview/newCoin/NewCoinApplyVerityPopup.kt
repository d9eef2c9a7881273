/*
 * Bottom sheet that asks for the trading password before a new-coin purchase. onCreate binds the
 * layout and wires three controls: close, a visibility toggle for the password field, and a buy
 * button. The buy button passes the entered text to the callback, or shows a toast when the field
 * is empty.
 */
package io.orange.exchange.customview.newCoin

import android.content.Context
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import io.orange.exchange.R
import io.orange.exchange.databinding.PopupNewCoinBuyVerityBinding
import io.orange.exchange.mvp.utils.UiUtil
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.TextViewUtils

class NewCoinApplyVerityPopup(
    private val mContext: Context,
    private val confirmCallback: (verifyCode: String) -> Unit
) : BottomPopupView(mContext) {
    private var binding: PopupNewCoinBuyVerityBinding? = null

    private fun initView() {
        binding?.ivClose?.setOnFastClickListener { dismiss() }
        binding?.ivHideOrShowTransPwd?.setOnFastClickListener {
            // The non-null assertion holds because this listener is only set in onCreate, after
            // the binding exists.
            TextViewUtils.togglePasswordVisibility(binding?.etTransPwd!!, it as ImageView)
        }
        binding?.btnBuy?.setOnFastClickListener {
            val verifyCode = binding?.etTransPwd?.text.toString()
            if (verifyCode.isEmpty()) {
                ToastUtils.showShort(UiUtil.getCurrentString(R.string.please_input_trans_pwd))
            } else {
                // The popup is not dismissed here, so it stays open after the callback returns
                // unless something else closes it.
                confirmCallback(verifyCode)
            }

        }
    }


    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_new_coin_buy_verity
    }


}
