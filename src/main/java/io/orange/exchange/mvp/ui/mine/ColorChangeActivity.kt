/*
 * Lets the user choose which K-line direction colour scheme is used. The choice is kept through
 * SmartSpUtil, shown by marking the matching option, and announced with a ChangeUpColor event on
 * RxBus. Tapping either option saves the boolean, updates the labels, posts the event and closes
 * the screen. The status and navigation bar colours are chosen from the stored theme flag when the
 * screen opens.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.BarUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.sp.SmartSpUtil

import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.entity.ChangeUpColor

import kotlinx.android.synthetic.main.activity_colorchange.*

import java.util.concurrent.TimeUnit

@Deprecated(message = "废弃")
class ColorChangeActivity : BoxExActivity<IPresenter>(),IView{
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_colorchange
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /***
     * isNight : false day
     * isNight : true night
     */
    fun isNightMode(mContext: Context): Boolean {
        // Masking uiMode keeps only the night bits, so other configuration flags do not affect the
        // comparison.
        val type = mContext.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        return type == Configuration.UI_MODE_NIGHT_YES
    }

    fun hideThemeLabels() {
        tv_night.setVisibility(View.GONE)
        tv_day.setVisibility(View.GONE)
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {


        setStatusBar()
        toolbar_title.text = getString(R.string.updowncolor)

        // 重置状态
        hideThemeLabels()
        // After both labels are hidden, only the label matching the stored boolean is shown:
        // tv_night for true and tv_day for false.
        if (SmartSpUtil.getKlineColorGreenUp()) {
            tv_night.setVisibility(View.VISIBLE)
        } else {
            tv_day.setVisibility(View.VISIBLE)
        }
        if (!SmartSpUtil.isNightTheme()) {

            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.home_black4_night))
            BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.home_black4_night))
        } else {

            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.home_black4))
            BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.home_black4))
        }
        // throttleFirst ignores further taps for 500 ms after the first one. A quick double tap
        // therefore saves and posts only once before finish.
        llnight.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            SmartSpUtil.saveKlineColorGreenUp(true)
            tv_night.setVisibility(View.VISIBLE)
            tv_day.setVisibility(View.GONE)
            // The posted event carries the same boolean that was just saved, so listeners receive
            // the new choice without reading storage.
            RxBus.getDefault().post(ChangeUpColor(true))
            this.finish()
        }
        llday.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            SmartSpUtil.saveKlineColorGreenUp(false)
            tv_day.setVisibility(View.VISIBLE)
            tv_night.setVisibility(View.GONE)
            RxBus.getDefault().post(ChangeUpColor(false))
            this.finish()
        }

    }

    companion object{
        fun  start(activity: androidx.fragment.app.FragmentActivity?){

            val intent= Intent(activity,ColorChangeActivity::class.java)
            activity?.startActivity(intent)
        }
    }

}
