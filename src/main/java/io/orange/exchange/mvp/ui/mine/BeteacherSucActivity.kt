/*
 * Shows a success page whose button saves "BTC" as the current coin name, posts a GoConract event
 * with an empty string on the default RxBus, and closes the page. The coin name is saved before
 * the event is posted. Cached user info is read when the page starts, and mineApi is obtained
 * during setup.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.blankj.rxbus.RxBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.database.user.UserInfo
import com.jalnedor.common.data.persistence.sp.SmartSpUtil

import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.entity.request.GoConract
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxCacheUtil
import kotlinx.android.synthetic.main.activity_beteachersuc.*

//成为带单员成功页面
class BeteacherSucActivity : BoxExActivity<IPresenter>(), IView {

    companion object {
        /**
         * If activity is null, this returns without starting anything.
         */
        fun start(activity: FragmentActivity?) {
            val intent =
                Intent(activity ?: return, BeteacherSucActivity::class.java).apply {
                }
            activity?.startActivity(intent)
        }
    }

    private lateinit var appComponent: AppComponent
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        mineApi =
            appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_beteachersuc
    }

    private var userInfo: UserInfo? = null

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // The cached user info is read once here and may be null, which is why the field is
        // nullable.
        userInfo = RxCacheUtil.instance.userInfo
        btnSure.setOnClickListener {
            // This is saved before the post so that the stored coin name is already set when the
            // event is sent.
            SmartSpUtil.saveCurrentCoinName("BTC")
            RxBus.getDefault().post(GoConract(""))
            finish()
        }
    }


    private lateinit var mineApi: MineApi



    // Returns false, so this page is built without a title bar.
    override fun hasTitleBar(): Boolean {
        return false
    }
}
