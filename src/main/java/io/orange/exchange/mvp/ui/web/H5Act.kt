/*
 * Shows a web page in an embedded AgentWeb view, using the URL, title and splash flag read from
 * intent extras. Before loading, it makes sure an effect domain is stored: if none is saved, it
 * fetches one from the system config API, saves it and then loads the page; otherwise it loads at
 * once. Link clicks pass through overrideUrl: slide-data links from the launched host post their
 * decoded data on RxBus and close the screen, and openWX links start another app. Pressing back on
 * a screen opened from splash also opens the main activity.
 */
package io.orange.exchange.mvp.ui.web

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.LogUtils
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.just.agentweb.AgentWeb
import com.jalnedor.common.data.constant.UrlConstant
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.data.MsgSecurityData
import io.orange.exchange.module.main.MainActivity
import io.orange.exchange.mvp.entity.response.C2cConfig
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.mvp.utils.view.TabBarView
import io.orange.exchange.utils.RxUtils
import io.victoralbertos.jolyglot.GsonSpeaker
import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.intent.IntentExtra
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class H5Act: BoxExActivity<IPresenter>() {

    companion object : ActivityCompanion<IntentOptions>(IntentOptions, H5Act::class)

    /**
     * Set in parseIntent, which initData calls first, and may later be rewritten by
     * webUrlReplaceHost; isLoadedOrigin compares against whatever value it holds then.
     */
    private lateinit var url: String
    private var title: String? = null
    private var isFromSplash: Boolean = false

    private lateinit var mineApi: MineApi
    private lateinit var appComponent: AppComponent

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Both lateinit fields are assigned here, so this must run before initData uses them.
        mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
        this.appComponent = appComponent
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_h5
    }

    private fun parseIntent() {
        with(IntentOptions) {
            // Missing extras become "" and false, so url is never null, though an empty url is
            // still passed to go().
            url = intent.url ?: ""
            title = intent.title ?: ""
            isFromSplash = intent.isFromSplash ?: false
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        parseIntent()
        val tabBarView = findViewById<TabBarView>(R.id.titleView)
        tabBarView.setTabTitleText(title ?: "")
        LogUtils.i("H5Act -- $url")

        val effectDomain = SmartSpUtil.getEffectDomain()
        // A null or empty stored domain starts a network fetch, and the page is only built inside
        // onNext, so if the request fails no page is loaded.
        if (effectDomain.isNullOrEmpty()) {

            mineApi.getSystemConfig("EFFECT_DOMAIN")
                    .compose(RxUtils.applySchedulers(this, false))
                    .map(ApiFunc<C2cConfig>())
                    .subscribe(object : ErrorHandleSubscriber<C2cConfig>(appComponent.rxErrorHandler()) {

                        override fun onError(t: Throwable) {
                            super.onError(t)
                        }


                        override fun onNext(c2cConfig: C2cConfig) {
                            SmartSpUtil.saveEffectDomain(c2cConfig.value)

                            // Only URLs containing "/hc" get their host replaced, and here this
                            // happens after the fetched domain is saved; other URLs load
                            // unchanged.
                            if (url.contains("/hc")) {
                                url = UrlConstant.webUrlReplaceHost(url)
                            }
                            val agentWeb = AgentWeb.with(this@H5Act)
                                    .setAgentWebParent(findViewById<LinearLayout>(R.id.container), ViewGroup.LayoutParams(-1, -1))
                                    .useDefaultIndicator()
                                    .setWebViewClient(object : com.just.agentweb.WebViewClient() {
                                        // Older string-based callback: the URL is parsed and
                                        // overrideUrl is tried first, falling back to default
                                        // handling when it declines.
                                        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                                            if (overrideUrl(view, Uri.parse(url))) return true
                                            return super.shouldOverrideUrlLoading(view, url)
                                        }

                                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                                            if (request != null) {
                                                // request.url needs API 21; below that, false lets
                                                // the WebView load the link itself, and a null
                                                // request goes to the superclass.
                                                if (Build.VERSION.SDK_INT >= 21) return overrideUrl(view, request.url)
                                                else return false
                                            }
                                            return super.shouldOverrideUrlLoading(view, request as WebResourceRequest?)
                                        }
                                    })
                                    .createAgentWeb()
                                    .ready()
                                    .go(url)
                            // The marker is appended only when absent, so it never stacks, e.g.
                            // "Mozilla/5.0 ..." becomes "Mozilla/5.0 ...;BigBaBol-Android".
                            val webSettings = agentWeb.agentWebSettings.webSettings
                            val oldUA = webSettings.userAgentString
                            if (!oldUA.contains("BigBaBol-Android")) {
                                webSettings.userAgentString = oldUA + ";BigBaBol-Android"
                            }

                        }
                    })
        } else {

            // Same setup as the success path above, run at once because a domain is already
            // stored.
            if (url.contains("/hc")) {
                url = UrlConstant.webUrlReplaceHost(url)
            }
            val agentWeb = AgentWeb.with(this@H5Act)
                    .setAgentWebParent(findViewById<LinearLayout>(R.id.container), ViewGroup.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setWebViewClient(object : com.just.agentweb.WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                            if (overrideUrl(view, Uri.parse(url))) return true
                            return super.shouldOverrideUrlLoading(view, url)
                        }

                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            if (request != null) {
                                if (Build.VERSION.SDK_INT >= 21) return overrideUrl(view, request.url)
                                else return false
                            }
                            return super.shouldOverrideUrlLoading(view, request as WebResourceRequest?)
                        }
                    })
                    .createAgentWeb()
                    .ready()
                    .go(url)
            val webSettings = agentWeb.agentWebSettings.webSettings
            val oldUA = webSettings.userAgentString
            if (!oldUA.contains("BigBaBol-Android")) {
                webSettings.userAgentString = oldUA + ";BigBaBol-Android"
            }
        }
    }

    /**
     * Returns true when the link was consumed. Slide data is read from the "data" query parameter
     * as JSON, posted on RxBus for subscribers, and then the activity finishes. The openWX check
     * looks at the whole URI string, so the text can appear anywhere in it.
     */
    fun handleUri(uri: Uri?): Boolean {
        if (uri == null) return false
        if (isSlideData(uri)) {
            val data = uri.getQueryParameter("data")
            val msgSecurityData = GsonSpeaker().fromJson(data, MsgSecurityData::class.java)
            RxBus.getDefault().post(msgSecurityData)
            finish()
            return true
        } else if (uri.toString().contains("bigbabol://openWX")) {
            val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
            startActivity(intent)
            return true
        }
        return false
    }

    private fun isSlideData(uri: Uri?): Boolean {
        if (uri == null) return false
        return "ted".equals(uri.scheme, ignoreCase = true) && "getSlideData".equals(uri.host, ignoreCase = true)
    }

    /**
     * Compares the host of the page now shown with the host of url; false when no page is loaded
     * yet or url has no host.
     */
    private fun isLoadedOrigin(view: WebView?): Boolean {
        val current = view?.url ?: return false
        val host = Uri.parse(url).host ?: return false
        return host.equals(Uri.parse(current).host, ignoreCase = true)
    }

    private fun overrideUrl(view: WebView?, uri: Uri?): Boolean {
        if (isSlideData(uri) && !isLoadedOrigin(view)) return true
        return handleUri(uri)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed runs first, then the main activity starts only when the screen was
        // opened from splash.
        if (isFromSplash) openMainActivity()
    }

    private fun openMainActivity() {
        val intent = MainActivity.createIntent(this)
        startActivity(intent)
    }


    /**
     * Intent extension properties used both to fill extras when building the intent and to read
     * them back in parseIntent.
     */
    object IntentOptions {
        var Intent.isFromSplash by IntentExtra.Boolean()
        var Intent.title by IntentExtra.String()
        var Intent.url by IntentExtra.String()
    }
}
