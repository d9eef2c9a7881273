/*
 * Hosts the new-coin buy screen. onCreate places one NewCoinBuyInputFragment in the flFragment
 * container, then reads the NewCoinDetailsModel sent under the "coinInfo" extra to set the title
 * bar and pass the model to that fragment. Each time the screen resumes, it checks the cached
 * user's transaction-password state and shows a confirm popup until a password is set. The
 * companion start method packs the model into the launching intent under the same key.
 */
package io.orange.exchange.mvp.ui.newCoin.buy

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.jess.arms.di.component.AppComponent

import io.orange.exchange.R
import io.orange.exchange.app.BaseModelActivity
import io.orange.exchange.databinding.ActivityNewCoinBuyBinding
import io.orange.exchange.module.main.contract.ContractPopupUtils
import io.orange.exchange.mvp.entity.newCoin.NewCoinDetailsModel
import io.orange.exchange.mvp.ui.mine.TransPwdActivity
import io.orange.exchange.utils.RxCacheUtil

/**
 * 新币购买页
 */
class NewCoinBuyActivity : BaseModelActivity<ActivityNewCoinBuyBinding>() {

    private lateinit var activityComponent: AppComponent

    private var coinDetailsModel: NewCoinDetailsModel? = null
    /**
     * Created with the activity, so initData can call setCoinInfo on this same instance right
     * after the replace is committed.
     */
    private var inputFragment: NewCoinBuyInputFragment = NewCoinBuyInputFragment()

    override fun initContentViewId(): Int = R.layout.activity_new_coin_buy

    override fun setupActivityComponent(appComponent: AppComponent) {
        activityComponent = appComponent
    }

    private fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.flFragment, inputFragment)
            .commit()
    }

    private fun initData() {
        val data = intent.getSerializableExtra("coinInfo")
        // A missing or differently typed extra leaves coinDetailsModel null, the title unchanged
        // and the fragment without coin info.
        if (data is NewCoinDetailsModel) {
            coinDetailsModel = data
            mBinding.titleBar.setTabTitleText(data.coinNameValue)
            inputFragment.setCoinInfo(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Running in onResume re-checks after the user returns from TransPwdActivity.
        checkTransPassword()
    }

    // Prompts to set a transaction password when the user has none (or no user info is cached)
    private fun checkTransPassword() {
        val user = RxCacheUtil.instance.userInfo
        // The != true test treats a null transPassState the same as false.
        if (user == null || user.transPassState != true) {
            ContractPopupUtils.showConfirmPopupWithDefaults(
                this@NewCoinBuyActivity,
                title = getString(R.string.string_tips),
                content = getString(R.string.not_set_transpassword),
                confirmButtonText = getString(R.string.go_setting),
                onCancel = {
                    finish()
                }) {
                TransPwdActivity.start(this@NewCoinBuyActivity)
            }
        }
    }

    companion object {
        fun start(context: Context?, model: NewCoinDetailsModel?) {
            // A null context returns before anything is started.
            val starter = Intent(context ?: return, NewCoinBuyActivity::class.java)
            starter.putExtra("coinInfo", model)
            context?.startActivity(starter)
        }
    }
}
