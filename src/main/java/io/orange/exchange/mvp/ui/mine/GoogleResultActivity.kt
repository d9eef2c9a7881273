/*
 * Shows why a Google verification reset needs attention, using the text passed in the "reason"
 * extra. Its button opens ResetGoogleActivity and closes this screen. start is the entry point
 * that sets the extra.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.ui.otc.ResetGoogleActivity
import kotlinx.android.synthetic.main.activity_google_result.*

class GoogleResultActivity : BoxExActivity<IPresenter>(), IView {
    companion object {
        fun start(activity: FragmentActivity?,reason :String ?) {
            // A null activity returns early. A null reason is still stored, and the label then
            // shows no text.
            val intent = Intent(activity ?: return, GoogleResultActivity::class.java)
            intent.putExtra("reason",reason)
            activity?.startActivity(intent)
        }

    }

    private lateinit var appComponent: AppComponent
    private lateinit var requestApi: MineApi
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_google_result
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        toolbar_title.text = getString(R.string.reset_googlevery)
        tv_reason.text = intent.getStringExtra("reason")
        btnSure.setOnClickListener {
            ResetGoogleActivity.start(this)
            // Finishing after the launch means Back from the reset screen does not return here.
            this.finish()

        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Stores the component and builds the MineApi service. The shown screen logic makes no
        // request.
        this.appComponent = appComponent
        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

}
