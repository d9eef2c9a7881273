/*
 * Keeps a stack of soft references to the app's BoxExActivity pages, filled and trimmed by
 * lifecycle callbacks that init registers, so other code can query the top page, count pages or
 * finish pages from the top down. init must run first: getAppContext, and through it
 * loadStatusBarHeight and goHome, dereference the stored Application with !!. Status bar height is
 * measured from a resumed activity's visible frame, persisted through SpUtil and cached in a field
 * by getStatusBarHeight. A single refresh listener can be set and notified, and the one instance
 * comes from the lazily created companion property.
 */
package io.orange.exchange.mvp.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.log.Logger
import io.orange.exchange.utils.SpUtil
import java.lang.ref.SoftReference
import java.util.Stack

// 应用程序管理类
class AppManager private constructor()
{
    // 页面栈, 用于监视页面状态
    private val activityStack = Stack<SoftReference<Activity>?>()


    // 应用上下文
    private var application: Application? = null


    // 页面刷新通知的监听者
    private var refreshInitCallback: OnRefreshInitCallback? = null


    // 状态栏高度
    private var statusBarHeight = 0


    /**
     * 添加页面到页面栈
     *
     * @param activity 页面
     */
    private fun addActivity(activity: Activity)
    {
        // Other activities never enter the stack, so counts and top-page queries ignore them.
        if (activity is BoxExActivity<*>)
        {
            // Soft references let a page be reclaimed while still listed here; getTopActivity
            // later drops such cleared entries.
            activityStack.push(SoftReference<Activity>(activity))
            Logger.debug("添加页面：size = ${activityStack.size} -- ${activity.getLocalClassName()}")
        }
    }


    /**
     * 移除出栈页面
     */
    private fun popActivity()
    {
        if (activityStack.isNotEmpty())
        {
            // Removes only the stack entry; the activity itself is not finished.
            activityStack.pop()
        }
    }


    // 退出应用程序
    fun exitApp()
    {
        // Pages are finished first so each gets its normal close before the process is terminated.
        finishAllActivities()
        System.exit(0)
    }


    /**
     * 判断页面是否栈顶页面
     *
     * @param clazz 页面类名
     * @param <T>   页面类
     */
    fun <T> isTopActivity(clazz: Class<T>): Boolean
    {
        var index = 0
        for (aStack in activityStack)
        {
            // Only the last element can match, and its class must be exactly clazz, so a subclass
            // of clazz on top gives false.
            if (aStack?.get()?.javaClass == clazz && index == activityStack.size - 1)
            {
                return true
            }
            index++
        }

        return false
    }


    // 关闭所有的Activity页面
    fun finishAllActivities()
    {
        finishActivitiesUntil(null)
    }


    // 从栈顶依次关闭页面，直到栈顶为指定的Activity
    fun finishActivitiesUntil(activity: Activity?)
    {
        while (activityStack.isNotEmpty())
        {
            var reference: SoftReference<Activity>? = activityStack.lastElement()

            // The target page stays on the stack and is not finished.
            if (reference?.get() == activity)
            {
                return
            }
            // The entry is popped before finish(), so the later onActivityDestroyed call to
            // removeActivity finds no match and leaves the stack unchanged.
            reference = activityStack.pop()

            reference?.get()?.finish()
        }
    }


    // 获取应用内页面数量
    fun getActivityCount() = activityStack.size


    // 获取应用上下文
    fun getAppContext(): Context = application!!.applicationContext


    /**
     * 获取状态栏高度
     *
     * @return 大小，单位像素，获取不到时返回默认值 60dp
     */
    fun getStatusBarHeight(activity: Activity): Int
    {
        // Zero means not yet measured; the field is set only from a positive result, so later
        // calls return it without measuring again.
        if (statusBarHeight == 0)
        {
            val height = loadStatusBarHeight(activity)
            if (height <= 0)
            {
                // This fallback is not cached, so the next call tries to measure again.
                return UiUtil.getAppDimensionPixelSize(R.dimen.dp_60)
            }
            statusBarHeight = height
        }

        return statusBarHeight
    }


    // 获取栈顶页面
    fun getTopActivity(): Activity?
    {
        if (!activityStack.isEmpty())
        {
            val reference: SoftReference<Activity>? = activityStack.lastElement()
            return when (reference?.get())
            {
                null ->
                {
                    // A cleared reference means the page was reclaimed; it is popped and the
                    // search repeats on the entry below until a live page is found or the stack is
                    // empty, giving null.
                    popActivity()
                    return getTopActivity()
                }
                else -> reference?.get()
            }

        }
        return null
    }


    // 初始化
    fun init(application: Application)
    {
        this.application = application

        // Only creation, destruction and resume are handled; the other callbacks are empty.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks
                                                       {
                                                           override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
                                                           {
                                                               addActivity(activity)
                                                           }


                                                           override fun onActivityDestroyed(activity: Activity)
                                                           {
                                                               removeActivity(activity)
                                                           }


                                                           override fun onActivityPaused(activity: Activity)
                                                           {
                                                           }


                                                           override fun onActivityResumed(activity: Activity)
                                                           {
                                                               // Called for its side effect: the first positive
                                                               // measurement is saved through SpUtil, where
                                                               // getStatusBarHeight later finds it.
                                                               loadStatusBarHeight(activity)
                                                           }


                                                           override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle)
                                                           {
                                                           }


                                                           override fun onActivityStarted(activity: Activity)
                                                           {
                                                           }


                                                           override fun onActivityStopped(activity: Activity)
                                                           {
                                                           }
                                                       })
    }


    /**
     * 加载状态栏高度
     *
     * @param activity 页面
     *
     * @return 大小，单位像素
     */
    fun loadStatusBarHeight(activity: Activity): Int
    {
        // A stored positive value wins, so once one positive reading is saved every later call
        // returns it regardless of the activity passed.
        var statusBarTopHeight = SpUtil.getInt(getAppContext(), "statusBarTopHeight", 0)
        if (statusBarTopHeight > 0)
        {
            return statusBarTopHeight
        }

        val frame = Rect()
        // frame.top is the top edge of the window's visible area; a result of 0 or less is
        // returned but not saved.
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        statusBarTopHeight = frame.top
        if (statusBarTopHeight > 0)
        {
            SpUtil.putInt(getAppContext(), "statusBarTopHeight", statusBarTopHeight)
        }

        Logger.debug("statusBarTopHeight -- $statusBarTopHeight")

        return frame.top
    }


    /**
     * 通知页面刷新
     *
     * @param from 调用来源
     */
    fun notifyRefreshInit(from: String?)
    {
        // With no listener set the call does nothing; only one listener is held, and
        // setRefreshInitCallback replaces it.
        if (refreshInitCallback != null)
        {
            refreshInitCallback!!.onRefreshInit(from)
        }
    }


    /**
     * 移除页面
     *
     * @param activity 页面
     */
    fun removeActivity(activity: Activity)
    {
        if (activity is BoxExActivity<*>)
        {
            // Searching from the top picks the newest entry for this activity; SoftReference keeps
            // identity equality, so remove drops exactly that entry.
            val reference: SoftReference<Activity>? = activityStack.lastOrNull { it?.get() == activity }
            if (reference != null)
            {
                activityStack.remove(reference)
            }
            Logger.debug("删除页面：size = ${activityStack.size} -- ${activity.getLocalClassName()}")
        }
    }


    // 设置页面刷新通知的监听者
    fun setRefreshInitCallback(callback: OnRefreshInitCallback?)
    {
        refreshInitCallback = callback
    }


    fun goHome()
    {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        // Needed because the home screen is started from the application context rather than from
        // an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        getAppContext().startActivity(intent)
    }


    /**
     * notifyRefreshInit passes its from argument to the registered implementation unchanged.
     */
    interface OnRefreshInitCallback
    {
        /**
         * 通知页面刷新
         *
         * @param from 调用来源
         */
        fun onRefreshInit(from: String?)
    }


    companion object
    {
        // Synchronized lazy initialization creates the single AppManager on first access, even
        // when several threads reach it at once.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppManager() }
    }
}
