/*
 * A bottom popup that shows two amounts, withdrawable and frozen, plus a cancel button that closes
 * it. Callers store the amounts with setValues, and onCreate finds the views and then writes the
 * stored strings into them.
 */
package io.orange.exchange.mvp.dialog.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import io.orange.exchange.R
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

class SpotGoodsFreezePopup(private val mContext: Context) : BottomPopupView(mContext) {
    private var withdrawText: TextView? = null
    private var frozenText: TextView? = null
    private var withdrawValue: String? = null
    private var frozenValue: String? = null
    private fun updateTexts() {
        // A null value is shown as "0.00".
        frozenText?.text = frozenValue ?: "0.00"
        withdrawText?.text = withdrawValue ?: "0.00"
    }

    private fun initView() {
        withdrawText = findViewById(R.id.tvWithdraw)
        frozenText = findViewById(R.id.tvFrozen)
        findViewById<View>(R.id.tvCancel)?.setOnFastClickListener { dismiss() }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.popup_spot_goods_freeze
    }

    /**
     * Only stores the strings and returns this popup for chaining. The views are filled in
     * onCreate, so values set after creation do not reach the screen.
     */
    fun setValues(withdrawValue: String?, frozenValue: String?) = this.apply {
        this.withdrawValue = withdrawValue
        this.frozenValue = frozenValue
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        updateTexts()
    }
}
