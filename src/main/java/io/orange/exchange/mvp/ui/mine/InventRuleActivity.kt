/*
 * Shows a static rule screen: the activity only supplies its layout and asks for a title bar,
 * keeps the injected AppComponent in a nullable field, and leaves initData empty.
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

@Deprecated(message = "废弃")
class InventRuleActivity : BoxExActivity<IPresenter>(), IView {


    companion object {

        /**
         * If the activity is null, nothing is started.
         */
        fun start(activity: FragmentActivity?) {
            // The elvis return leaves before the Intent is built, so the later safe call always
            // sees a non-null activity.
            val starter = Intent(activity ?: return, InventRuleActivity::class.java)
            activity?.startActivity(starter)
        }

    }

    private var appComponent: AppComponent? = null

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the transparent status bar is reapplied each time the screen
        // becomes visible again.
        BarUtils.transparentStatusBar(this)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_invite_rule
    }

    override fun hasTitleBar() = true
}
