/*
 * Supplies the app's network and lifecycle setup to the framework through ConfigModule.
 * applyOptions sets the base URL, a result handler, an error listener, two request interceptors
 * and an OkHttp hook. Each inject method adds one callback object to the list it is given.
 * setupHttpClient runs inside that hook, so its timeouts, connection pool and progress and URL
 * managers apply to the client the framework builds.
 */
package io.orange.exchange.app

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import com.jess.arms.base.delegate.AppLifecycles
import com.jess.arms.di.module.GlobalConfigModule
import com.jess.arms.http.log.RequestInterceptor
import com.jess.arms.integration.ConfigModule
import com.jalnedor.common.data.persistence.sp.SmartSpUtil

import io.orange.exchange.mvp.model.api.FormBodyInterceptor
import io.orange.exchange.mvp.model.api.RequestEncryptorInterceptor

import java.util.concurrent.TimeUnit

import me.jessyan.progressmanager.ProgressManager
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

/**
 * ================================================
 * App 的全局配置信息在此配置
 * 此类监听 Activity 和 Fragment 的生命周期, 加入框架所需的配置等
 * GlobalConfiguration 以 ConfigModule 的实现类存在
 * ================================================
 */
class GlobalConfiguration : ConfigModule {
    /**
     * 使用 [GlobalConfigModule.Builder] 给框架配置一些配置参数
     *
     * @param context
     * @param builder
     */
    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {
        // Level NONE turns off request and response printing. The base URL is read from
        // SmartSpUtil at the moment applyOptions runs.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE)
                .baseurl(SmartSpUtil.getHttpServiceLine())     //域名
                .globalHttpHandler(GlobalHttpHandlerImpl(context)) //用来处理 http 响应结果
                .responseErrorListener(ResponseErrorListenerImpl()) //用来处理 rxjava 中发生的错误
                .addInterceptor(FormBodyInterceptor())
                .addInterceptor(RequestEncryptorInterceptor())
                .okhttpConfiguration { context, builder -> //这里可以提供一个全局的配置 OkHttpClient
                    setupHttpClient(context, builder)
                }
    }

    override fun injectActivityLifecycle(context: Context, lifecycles: MutableList<Application.ActivityLifecycleCallbacks>) {
        lifecycles.add(ActivityLifecycleCallbacksImpl())
    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        lifecycles.add(AppLifecycleCallbacksImpl())
    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {
        lifecycles.add(FragmentLifecycleCallbacksImpl())
    }

    companion object {
        private fun setupHttpClient(context: Context, okHttpbuilder: OkHttpClient.Builder) {
            // Connect, read and write each time out after 60 seconds. The pool keeps at most 20
            // idle connections and drops any that stays idle for 60 seconds.
            okHttpbuilder.connectTimeout(60, TimeUnit.SECONDS)
            okHttpbuilder.readTimeout(60, TimeUnit.SECONDS)
            okHttpbuilder.writeTimeout(60, TimeUnit.SECONDS)
            okHttpbuilder.connectionPool(ConnectionPool(20, 60, TimeUnit.SECONDS))

            //监听 Retrofit／Okhttp 上传下载进度
            ProgressManager.getInstance()
                    .with(okHttpbuilder)
            //让 Retrofit 同时支持多个 BaseUrl 以及动态改变 BaseUrl

            RetrofitUrlManager.getInstance().with(okHttpbuilder)
        }
    }
}
