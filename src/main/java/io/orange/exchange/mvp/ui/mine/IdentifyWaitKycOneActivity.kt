/*
 * Waiting screen on the same KYC wait layout, serving either a Google-code reset or a basic KYC
 * check. The boolean extra "isgoogle" chooses the title and the message, and the button closes the
 * activity.
 */
package io.orange.exchange.mvp.ui.mine

import android.os.Bundle
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import kotlinx.android.synthetic.main.activity_kyc_wait.*

class IdentifyWaitKycOneActivity : BoxExActivity<IPresenter>(), IView {


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_kyc_wait
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra defaults to false, which shows the basic KYC wording.
        val isgoogle = intent.getBooleanExtra("isgoogle",false)
        if(isgoogle){
            titleView.setTabTitleText(getString(R.string.reset_google_code))
            tv_reason.text = getString(R.string.google_waiting)
        }else{
            titleView.setTabTitleText(getString(R.string.kyc1basic))
            tv_reason.text = getString(R.string.kycone_waits)

        }
        btnSure.setOnClickListener {
            this.finish()
        }
    }

    // Left empty, since the screen needs no injected services.
    override fun setupActivityComponent(appComponent: AppComponent) {

    }
}
