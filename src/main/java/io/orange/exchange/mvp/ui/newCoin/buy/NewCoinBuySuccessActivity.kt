/*
 * Shows the confirmation screen after a new-coin purchase and gives two ways out. Each button
 * posts its own named event on the app's Rx bus and then closes the screen. The screen needs no
 * injected services, so component setup stays empty.
 */
package io.orange.exchange.mvp.ui.newCoin.buy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jess.arms.di.component.AppComponent
import io.orange.exchange.R
import io.orange.exchange.app.BaseModelActivity
import io.orange.exchange.databinding.ActivityNewCoinBuySuccessBinding
import io.orange.exchange.manager.BusEvent
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

class NewCoinBuySuccessActivity : BaseModelActivity<ActivityNewCoinBuySuccessBinding>() {

    companion object {
        /**
         * A null context makes this a no-op, because it returns before the intent is built.
         */
        fun start(context: Context?) {
            val intent = Intent(context ?: return, NewCoinBuySuccessActivity::class.java)
            context?.startActivity(intent)
        }
    }

    private fun initView() {
        // Posting before finish lets whichever listener handles the event switch its view while
        // this screen closes. The two buttons differ only in the event name they post.
        mBinding.btnReturnHome.setOnFastClickListener {
            RxBusUtils.instance.post(BusEvent("switch_new_coin_home"))
            this.finish()
        }
        mBinding.btnLookOrder.setOnFastClickListener {
            RxBusUtils.instance.post(BusEvent("switch_new_coin_apply_list"))
            this.finish()
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun initContentViewId(): Int =  R.layout.activity_new_coin_buy_success

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
