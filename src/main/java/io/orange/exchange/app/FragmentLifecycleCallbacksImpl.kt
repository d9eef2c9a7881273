package io.orange.exchange.app

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.orange.exchange.mvp.log.Logger

/**
 * The app's fragment lifecycle hooks (registered by GlobalConfiguration): writes each step of every
 * fragment to the Logger.
 */
class FragmentLifecycleCallbacksImpl : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        Logger.debug("${f.javaClass.simpleName} - onFragmentAttached")
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        Logger.debug("${f.javaClass.simpleName} - onFragmentCreated")
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        Logger.debug("${f.javaClass.simpleName} - onFragmentViewCreated")
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        Logger.debug("${f.javaClass.simpleName} - onFragmentResumed")
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        Logger.debug("${f.javaClass.simpleName} - onFragmentPaused")
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        Logger.debug("${f.javaClass.simpleName} - onFragmentViewDestroyed")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        Logger.debug("${f.javaClass.simpleName} - onFragmentDestroyed")
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        Logger.debug("${f.javaClass.simpleName} - onFragmentDetached")
    }
}
