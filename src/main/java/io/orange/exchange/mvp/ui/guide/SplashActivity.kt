/*
 * Shows the splash layout, waits 1500 ms after each onStart, then finishes and routes to
 * GuideActivity on first install or MainActivity otherwise. onStop removes the pending message, so
 * leaving early cancels the navigation and coming back restarts the full wait.
 */
package io.orange.exchange.mvp.ui.guide

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.module.main.MainActivity

class SplashActivity : BoxExActivity<IPresenter>(), IView {

    private lateinit var appComponent: AppComponent

    // Message code of the delayed navigation message
    private val splashMsgWhat: Int = 10 * 1000
    /**
     * Every message, whatever its what value, triggers navigateNext on the main thread.
     */
    private val delayHandler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            navigateNext()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun initData(p0: Bundle?) {

    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    override fun onStart() {
        super.onStart()


        BarUtils.transparentStatusBar(this)
        // Each onStart posts a fresh delayed message, and onStop's removal keeps these from piling
        // up.
        delayHandler.sendEmptyMessageDelayed(
            splashMsgWhat, 1500
        )
    }

    override fun onStop() {
        super.onStop()

        delayHandler.removeCallbacksAndMessages(null)
    }

    private fun navigateNext() {
        val sp = SPUtils.getInstance()

        // 首次安装
        if (sp.getBoolean("is_first_install", true)) {

            // 跳转到引导页
            GuideActivity.start(this@SplashActivity)

        } else {
            // 跳转到主页
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        }

        // Finishes in both branches, so Back never returns to the splash screen.
        finish()
    }

    override fun initView(p0: Bundle?): Int {
        return R.layout.activity_splash
    }

}
