/*
 * Runs app-wide startup through the AppLifecycles hooks: onCreate turns off LogUtils output and
 * initialises RxCache with the application, while attachBaseContext and onTerminate do nothing.
 */
package io.orange.exchange.app

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.jess.arms.base.delegate.AppLifecycles
import io.orange.exchange.utils.RxCacheUtil

class AppLifecycleCallbacksImpl : AppLifecycles{

    override fun attachBaseContext(base: Context) {

    }

    override fun onCreate(application: Application) {

        LogUtils.getConfig().setLogSwitch(false)



        RxCacheUtil.instance.initRxCache(application)

    }

    override fun onTerminate(application: Application) {

    }
}
