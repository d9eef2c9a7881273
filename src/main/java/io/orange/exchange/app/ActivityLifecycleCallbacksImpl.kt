package io.orange.exchange.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import io.orange.exchange.R
import io.orange.exchange.mvp.log.Logger

/**
 * The app's activity lifecycle hooks (registered by GlobalConfiguration): writes each step to the
 * Logger and, once a page has started, fills an empty toolbar title with the activity's title and
 * makes the toolbar's back button close the page.
 */
class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.debug("${activity.localClassName} - onActivityCreated")
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.debug("${activity.localClassName} - onActivityStarted")
        val title = activity.findViewById<View>(R.id.toolbar_title)
        if (title is TextView && TextUtils.isEmpty(title.text) && !TextUtils.isEmpty(activity.title)) {
            title.text = activity.title
        }
        activity.findViewById<View>(R.id.toolbar_back)?.setOnClickListener { activity.onBackPressed() }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.debug("${activity.localClassName} - onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.debug("${activity.localClassName} - onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.debug("${activity.localClassName} - onActivityStopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.debug("${activity.localClassName} - onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.debug("${activity.localClassName} - onActivityDestroyed")
    }
}
