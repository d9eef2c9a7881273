/*
 * Fills a result layout with its own title, message and button text, hides the status line, and
 * lets the confirm button post a KycHigher event on the default RxBus before closing.
 * setupActivityComponent stores the component and builds the MineApi Retrofit service; because
 * requestApi is lateinit, it can only be used after that call. initData reads the cached user info
 * and wires the views.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.rxbus.RxBus
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import com.jalnedor.common.data.persistence.database.user.UserInfo
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.entity.KycHigher
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.RxCacheUtil

class KycOneSucActivity : BoxExActivity<IPresenter>(), IView {

    private var userInfo: UserInfo? = null

    companion object {

        fun start(activity: FragmentActivity?) {
            val starter = Intent(activity ?: return, KycOneSucActivity::class.java)
            activity?.startActivity(starter)
        }
    }

    private lateinit var appComponent: AppComponent


    private lateinit var requestApi: MineApi

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        requestApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_kyctwosuc
    }

    override fun hasTitleBar() = false

    /**
     * The view parameter only matches the click listener's shape. The event carries an empty
     * string and is posted before finish, so listeners hear of the tap as this screen closes.
     */
    private fun notifyAndFinish(view: View) {
        RxBus.getDefault().post(KycHigher(""))
        finish()
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        userInfo = RxCacheUtil.instance.userInfo

        findViewById<TextView>(R.id.toolbar_title).setText(getString(R.string.kyc2higer))
        // The layout is activity_kyctwosuc, the same one KycTwoSucActivity uses, so the status
        // text is hidden here and the other texts are replaced.
        findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
        findViewById<TextView>(R.id.tv1).text = getString(R.string.passkycone)
        findViewById<TextView>(R.id.btnSure).text = getString(R.string.lets_beginkc2)
        findViewById<TextView>(R.id.btnSure).setOnClickListener { notifyAndFinish(it) }
    }
}
