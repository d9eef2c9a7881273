/*
 * Shows an About screen with the app version, plus rows that start a version check or open policy
 * pages in a web view. onCreate sets the data-binding content view before calling super, and
 * initView returns 0 instead of a layout id. initData reads that binding to fill the version text
 * and attach click handlers. Each policy row passes a title string and a URL from WebViewUtils to
 * openWebPage. The companion start method opens the screen from any non-null context.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.AppUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.databinding.ActivityAboutBinding
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.orange.exchange.router.WebViewUtils
import io.orange.exchange.utils.VersionCheckUtil

class AboutActivity : BoxExActivity<IPresenter>() {

    private lateinit var appComponent: AppComponent
    private lateinit var mineApi: MineApi
    private var binding: ActivityAboutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout and binding are set before super.onCreate, so they already exist while super
        // runs and when initData reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about)
        super.onCreate(savedInstanceState)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        mineApi = appComponent
            .repositoryManager()
            .obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A version name of "1.2.3" is shown as "V1.2.3".
        binding?.versionText?.text = "V${AppUtils.getAppVersionName()}"
        binding?.checkVersionLayout?.setOnFastClickListener {
            // 检查版本更新
            VersionCheckUtil.sharedInstance
                .checkVersionUpdate(this, this, true, true)
        }
        // Every policy row follows the same pattern: a title string resource with its matching URL
        // getter from WebViewUtils.
        binding?.privacyPolicyLayout?.setOnFastClickListener {
            // 隐私政策和声明
            WebViewUtils.openWebPage(
                this,
                getString(R.string.user_center_privacy_policy_and_statement),
                WebViewUtils.getProtocolUrl(this)
            )
        }
        binding?.prohibitionPolicyLayout?.setOnFastClickListener {
            // 反洗钱禁入政策
            WebViewUtils.openWebPage(
                this,
                getString(R.string.user_center_prohibition_policy),
                WebViewUtils.getAntiMoneyUrl(this)
            )
        }
        binding?.termsOfServiceLayout?.setOnFastClickListener {
            // 法律声明 / 服务条款
            WebViewUtils.openWebPage(
                this,
                getString(R.string.user_center_terms_of_service),
                WebViewUtils.getLegalNoticeUrl(this)
            )
        }
    }

    companion object {
        fun start(context: Context?) {
            // A null context returns here without starting anything. Past this line context is
            // non-null.
            val intent = Intent(context ?: return, AboutActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
