/*
 * Shows the text passed in the "reasons" extra and offers a button to re-check the user's
 * application status. The button fetches TeacherApplyInfo from FollowOrderApi. When
 * becomeTeacherState is "0" or "2", the info is serialized to JSON, passed to
 * ApplyAsTeacherActivity, and this page closes. Any other state leaves the user on this page.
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
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.entity.response.TeacherApplyInfo
import io.orange.exchange.mvp.model.api.FollowOrderApi
import io.orange.exchange.mvp.ui.followorder.ApplyAsTeacherActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.utils.JSONUtil
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.activity_apply_teacher.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

//申请带单员结果页面
class ApplyTeacherResultActivity : BoxExActivity<IPresenter>(), IView {

    companion object {
        /**
         * reasons may be null and is stored in the extra as it is. A null activity means nothing
         * is started.
         */
        fun start(activity: FragmentActivity?, reasons: String?) {
            val intent =
                Intent(activity ?: return, ApplyTeacherResultActivity::class.java).apply {
                    putExtra("reasons", reasons)
                }
            activity?.startActivity(intent)
        }
    }

    private lateinit var appComponent: AppComponent
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        // followOrderApi is lateinit and is assigned here, before initData can register the click
        // handler that uses it.
        followOrderApi =
            appComponent.repositoryManager().obtainRetrofitService(FollowOrderApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_apply_teacher
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // getStringExtra returns null when the extra is missing, and the TextView then shows
        // nothing.
        val reason = intent.getStringExtra("reasons")
        tv_reason.text = reason
        btnSure.setOnFastClickListener {
            followOrderApi.getCfdTeacherApplyInfo()
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<TeacherApplyInfo>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: TeacherApplyInfo) {
                        // Only states "0" and "2" open the application form. Every other state is
                        // ignored, with no message to the user.
                        if (t.becomeTeacherState.equals("0") || t.becomeTeacherState.equals("2")) {
                            ApplyAsTeacherActivity.start(
                                this@ApplyTeacherResultActivity,
                                JSONUtil.toJson2(t)
                            )
                            // The activity finishes after launching the form, so pressing back
                            // from the form does not come back to this result page.
                            finish()
                        }
                    }
                })
        }
    }

    private lateinit var followOrderApi: FollowOrderApi

}
