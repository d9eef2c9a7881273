/*
 * Static waiting screen on the shared KYC wait layout. It sets a fixed title, and its button
 * simply closes the activity.
 */
package io.orange.exchange.mvp.ui.mine

import android.os.Bundle
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import kotlinx.android.synthetic.main.activity_kyc_wait.*

class IdentifyWaitActivity : BoxExActivity<IPresenter>(), IView {


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_kyc_wait
    }

    override fun initData(savedInstanceState: Bundle?) {
        toolbar_title.text = getString(R.string.kyc_3viedo)
        btnSure.setOnClickListener {
            this.finish()
        }

    }

    // Left empty, so this screen obtains no component or API and makes no request.
    override fun setupActivityComponent(appComponent: AppComponent) {

    }
}
