/*
 * Lets the user choose night, day or follow-system display. Each choice switches the skin through
 * SkinCompatManager, saves a night flag with SmartSpUtil, posts an IsNightVersion event on RxBus,
 * and then restarts MainActivity in a cleared task. initData first marks the saved theme by
 * showing one check marker and tinting the status and navigation bars. It then wires three
 * throttled click streams, and each stream repeats the same sequence: skin, flag, event, marker,
 * then restart.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.BarUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.app.MyApplication
import io.orange.exchange.module.main.MainActivity
import io.orange.exchange.mvp.entity.IsNightVersion
import java.util.concurrent.TimeUnit
import skin.support.SkinCompatManager

/**
 * 废弃
 */
@Deprecated("废弃")
class ThemeModeActivity : BoxExActivity<IPresenter?>(), IView {
    /**
     * Masks uiMode down to its night bits and compares the result with UI_MODE_NIGHT_YES. Both
     * UNDEFINED and NO therefore count as light. The check reads the current configuration of the
     * context it is given.
     */
    fun isSystemNightMode(context: Context): Boolean {
        val configuration = context.resources.configuration
        val nightModeFlags = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Hides all three check markers. Callers then show exactly one, so only a single option is
     * ever marked.
     */
    fun hideThemeOptions() {
        findViewById<View>(R.id.tv_night).visibility = View.GONE
        findViewById<View>(R.id.tv_day).visibility = View.GONE
        findViewById<View>(R.id.tv_followsys).visibility = View.GONE
    }

    override fun setupActivityComponent(appComponent: AppComponent) {}
    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar()
        (findViewById<View>(R.id.toolbar_title) as TextView).text = getString(R.string.topic_mode)

        // 隐藏所有主题选项
        hideThemeOptions()
        // 设置当前主题选项的可见性
        if (!SmartSpUtil.isNightTheme()) {
            findViewById<View>(R.id.tv_day).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.tv_night).visibility = View.VISIBLE
        }
        // On entry, the light theme is paired with the home_black4_night bar colour and the night
        // theme with home_black4.
        if (!SmartSpUtil.isNightTheme()) {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.home_black4_night))
            BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.home_black4_night))
        } else {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.home_black4))
            BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.home_black4))
        }

        //夜間模式
        findViewById<View>(R.id.llnight).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                // throttleFirst keeps only the first click in each 500 ms window, so a double tap
                // does not run the restart sequence twice. In this branch, restoring the default
                // skin goes with saving the night flag as true.
                SkinCompatManager.getInstance().restoreDefaultTheme() //皮肤框架，切换到夜间模式
                SmartSpUtil.saveNightTheme(true)
                RxBus.getDefault().post(IsNightVersion(true))
                // 隐藏所有主题选项
                hideThemeOptions()
                // 显示当前选中的主题选项
                findViewById<View>(R.id.tv_night).visibility = View.VISIBLE
                BarUtils.setStatusBarColor(
                    this@ThemeModeActivity,
                    ContextCompat.getColor(this@ThemeModeActivity, R.color.black1f1)
                )
                BarUtils.setNavBarColor(
                    this@ThemeModeActivity,
                    ContextCompat.getColor(this@ThemeModeActivity, R.color.black1f1)
                )

                // 重启MainActivity
                val intent = Intent(MyApplication.application, MainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK wipes the existing task, including the running
                // MainActivity, so the app comes back under the chosen skin. finish then closes
                // this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
        //日间模式
        findViewById<View>(R.id.llday).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                // This branch loads the skin named "night" with strategy 1 and saves the flag as
                // false. The event it posts carries true.
                SkinCompatManager.getInstance().loadSkin("night", 1)
                SmartSpUtil.saveNightTheme(false)
                RxBus.getDefault().post(IsNightVersion(true))
                // 隐藏所有主题选项
                hideThemeOptions()
                // 显示当前选中的主题选项
                findViewById<View>(R.id.tv_day).visibility = View.VISIBLE
                BarUtils.setStatusBarColor(
                    this@ThemeModeActivity,
                    ContextCompat.getColor(this@ThemeModeActivity, R.color.white)
                )
                BarUtils.setNavBarColor(
                    this@ThemeModeActivity,
                    ContextCompat.getColor(this@ThemeModeActivity, R.color.white)
                )
                // 重启MainActivity
                val intent = Intent(MyApplication.application, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // No finish call follows in this branch. CLEAR_TASK still clears the task that
                // holds this screen.
                startActivity(intent)
            }
        //跟随系统
        findViewById<View>(R.id.llfollowsys).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                // Follow-system is turned into a concrete day or night choice once, at click time.
                // For example, a dark system uiMode takes the first branch and saves true. Only
                // the night flag is stored, so on reopening, initData marks day or night rather
                // than follow-system.
                val nightMode = isSystemNightMode(this)
                if (nightMode) {
                    // 系统为深色模式
                    SkinCompatManager.getInstance().restoreDefaultTheme() //皮肤框架，切换到夜间模式
                    SmartSpUtil.saveNightTheme(true)
                } else {
                    // 系统为浅色模式
                    SkinCompatManager.getInstance().loadSkin("night", 1)
                    SmartSpUtil.saveNightTheme(false)
                }
                RxBus.getDefault().post(IsNightVersion(true))
                // 隐藏所有主题选项
                hideThemeOptions()
                // 显示当前选中的主题选项
                findViewById<View>(R.id.tv_followsys).visibility = View.VISIBLE

                // 重启MainActivity
                val intent = Intent(MyApplication.application, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_theme_mode
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    companion object {
        fun start(activity: FragmentActivity?) {
            // A null activity returns before the intent is built, so the safe call on the next
            // line never sees null.
            val starter = Intent(activity ?: return, ThemeModeActivity::class.java)
            activity?.startActivity(starter)
        }
    }
}
