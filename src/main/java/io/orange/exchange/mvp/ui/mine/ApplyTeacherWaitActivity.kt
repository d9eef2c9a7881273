/*
 * Shows a fixed confirmation page after an application has been submitted. It uses no injected
 * services, and its single button closes it.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView

import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import kotlinx.android.synthetic.main.activity_applyteacher_wait.*

// 等待=> 申请为带单员 申请已提交页面
class ApplyTeacherWaitActivity : BoxExActivity<IPresenter>(), IView {

    companion object {
        fun start(activity: FragmentActivity?) {
            val intent =
                Intent(activity ?: return, ApplyTeacherWaitActivity::class.java).apply {
                }
            activity?.startActivity(intent)
        }
    }

    // Left empty because this page never calls the repository or the error handler.
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_applyteacher_wait
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The button only finishes the activity. No result is sent back to the caller.
        btnSure.setOnFastClickListener {
            finish()
        }
    }

}
