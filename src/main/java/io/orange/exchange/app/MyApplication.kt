/*
 * Application entry point that sets up app-wide services, in the main process only.
 * attachBaseContext installs MultiDex, and getResources applies the saved language's locale on
 * every resource lookup. onCreate wires up logging, skins, the WebSocket, network monitoring, the
 * kline preferences, the global toast collector, the refresh header, RxJava error routing, crash
 * reporting and SSL handling. Memory callbacks trim Glide caches, and onTerminate unsubscribes
 * sockets, unregisters from RxBus and stops network monitoring.
 */
package io.orange.exchange.app

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import androidx.multidex.MultiDex

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.github.norvero.Holder
import com.jess.arms.base.BaseApplication
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport

import io.orange.exchange.manager.NetworkManager
import io.orange.exchange.manager.SocketMsgManager
import io.orange.exchange.manager.WebSocketManager
import io.orange.exchange.mvp.log.Logger
import io.orange.exchange.mvp.ui.main.CustomRefreshHeader
import io.orange.exchange.mvp.utils.AppManager
import io.orange.exchange.utils.LanguageUtils
import io.reactivex.plugins.RxJavaPlugins

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import skin.support.SkinCompatManager
import skin.support.app.SkinAppCompatViewInflater
import skin.support.app.SkinCardViewInflater
import skin.support.constraint.app.SkinConstraintViewInflater
import skin.support.design.app.SkinMaterialViewInflater

class MyApplication : BaseApplication() {

    private val tag = "MyApplication"

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex has to be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(base)
    }

    override fun getResources(): Resources {
        val resource = super.getResources()
        // Starts from default values rather than the current configuration, so only the saved
        // locale, when there is one, is applied, and settings such as font scale are reset to
        // their defaults.
        val newConfig = Configuration()
        newConfig.setToDefaults()
        val language = LanguageUtils.getSavedLanguage(this)
        if (language != null) {
            newConfig.setLocale(language.locale)
        }
        // This updates the shared Resources object in place on every call, so each lookup
        // re-applies the saved language.
        resource.updateConfiguration(newConfig, resource.displayMetrics)
        return resource
    }


    override fun onCreate() {
        super.onCreate()
        // Any other process of the app skips all of this setup.
        if (ProcessUtils.isMainProcess()) {
            initLogger()
            AppManager.instance.init(this)
            // Until this assignment the companion holds a separately constructed MyApplication
            // that was never attached to a context.
            application = this
            SkinCompatManager.withoutActivity(this)
                .addInflater(SkinAppCompatViewInflater()) // 基础控件换肤初始化
                .addInflater(SkinMaterialViewInflater()) // material design 控件换肤初始化[可选]
                .addInflater(SkinConstraintViewInflater()) // ConstraintLayout 控件换肤初始化[可选]
                .addInflater(SkinCardViewInflater()) // CardView v7 控件换肤初始化[可选]
                .setSkinStatusBarColorEnable(false)
                .setSkinWindowBackgroundEnable(true)
                .loadSkin()
            WebSocketManager.start(this)
            NetworkManager.startNetworkMonitoring()
            Holder.setApplicationContext(this)
            val sharedPreferences = getSharedPreferences("kline.sp", Context.MODE_PRIVATE)
            Holder.setSharedPreferences(sharedPreferences)

            // Collects toastFlow in GlobalScope for the life of the process; each emitted string
            // is shown as a short toast.
            toastFlow.onEach {
                ToastUtils.showShort(it)
            }.launchIn(GlobalScope)

            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                CustomRefreshHeader(context)
            }
            initRxJavaErrorHandler()
            // false selects the non-test crash-report app ID.
            initCrashReport(false)
            HandleSSLHandshake.handleSSLHandshake()
        }
    }

    /**
     * isDebug: true 使用测试 App ID
     */
    private fun initCrashReport(isDebug: Boolean) {
        val strategy = CrashReport.UserStrategy(applicationContext)
        if (isDebug) {
            CrashReport.initCrashReport(applicationContext, "BUGLY_APP_ID_TEST", true, strategy);
        } else {
            CrashReport.initCrashReport(applicationContext, "BUGLY_APP_ID", true, strategy);
        }
    }



    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        SocketMsgManager.unsubscribeAll()
        RxBus.getDefault().unregister(this)
        NetworkManager.stopNetworkMonitoring()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // TRIM_MEMORY_UI_HIDDEN means the app's UI is no longer visible, so Glide's memory cache
        // is emptied entirely; every level is then also passed to Glide's own trimming.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }

    private fun initLogger() {
        val loggerBuilder = Logger.Builder()
        // Console output is turned off before the built config is applied to the shared Logger
        // instance.
        loggerBuilder.setConsoleEnabled(false)
        val config = loggerBuilder.config
        val logger = Logger.getInstance()
        logger.setConfig(config)
    }


    private fun initRxJavaErrorHandler() {
        // Sends RxJava errors that reach no subscriber to crash reporting instead of letting
        // RxJava rethrow them; if reporting itself throws, the error is only logged.
        RxJavaPlugins.setErrorHandler { e ->
            try {
                CrashReport.postCatchedException(e)
            } catch (e: Throwable) {
                Logger.error(e)
            }
        }
    }


    companion object {
        @JvmField
        var application: Application = MyApplication()
    }

}
