/*
 * Shows the activity_power_spec layout under a transparent status bar. start opens it from a host
 * activity with an int "type" extra, and does nothing when the host is null.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.BarUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity

class PowerRuleActivity : BoxExActivity<IPresenter>(), IView {

    private lateinit var appComponent: AppComponent

    companion object {
        fun start(activity: FragmentActivity?, type: Int) {
            val intent = Intent(activity ?: return, PowerRuleActivity::class.java)
            intent.putExtra("type", type)
            activity?.startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart rather than once, so the transparent bar is restored each time the
        // screen returns to the foreground.
        BarUtils.transparentStatusBar(this)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_power_spec
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {

    }

}
