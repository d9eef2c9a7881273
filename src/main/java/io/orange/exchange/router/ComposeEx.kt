/*
 * Hosts Jetpack Compose content inside plain Android views by giving each new ComposeView its own
 * lifecycle owner, ViewModel store, saved-state owner and Recomposer. setContentEx reuses or adds
 * a full-size ComposeView child of a FrameLayout, while setContentInPopEx prepares a given
 * ComposeView, for example one shown in a popup. Both wrap the content in AppTheme. The Recomposer
 * and its coroutine scope are cancelled when the view detaches from its window.
 */
package io.orange.exchange.router

import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.compositionContext
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import io.orange.exchange.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

private fun initComposeView(layout: ComposeView): ComposeView {
    val lifeOwner = ILifecycleOwner().apply {
        // Restoring with null starts an empty saved-state registry, and it has to happen while the
        // lifecycle is still INITIALIZED, which is why it comes before ON_CREATE.
        restoreState(null)
        // No later event is sent to this owner here, so it stays in CREATED.
        handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    layout.setViewTreeLifecycleOwner(lifeOwner)

    // The store is new for each view, so ViewModels resolved inside are scoped to this view and
    // are not shared with the host screen.
    layout.setViewTreeViewModelStoreOwner(object : ViewModelStoreOwner {
        override val viewModelStore = provideViewModelStore()
    })

    layout.setViewTreeSavedStateRegistryOwner(lifeOwner)

    val currentThread = AndroidUiDispatcher.CurrentThread
    val coroutineScope = CoroutineScope(currentThread)
    // CurrentThread binds to the calling thread's Looper, so this must run on the main thread or
    // another Looper thread.
    val recomposer = Recomposer(currentThread)
    // With its own compositionContext, the view composes with this Recomposer and not with one
    // taken from the window.
    layout.compositionContext = recomposer
    coroutineScope.launch {
        // Drives recomposition for this view until the Recomposer is closed.
        recomposer.runRecomposeAndApplyChanges()
    }
    // Both end when the view leaves its window: its popup is dismissed or its screen destroyed.
    layout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            recomposer.cancel()
            coroutineScope.cancel()
        }
    })

    return layout
}

private fun provideViewModelStore(): ViewModelStore = ViewModelStore()

fun FrameLayout.setContentEx(content: @Composable BoxScope.() -> Unit) {
    // The first ComposeView child is reused, so repeated calls replace the content in place, and
    // only a newly created view is initialised and added.
    val layout = children.find { it is ComposeView } as? ComposeView ?: let {
        val layout = ComposeView(context)
        initComposeView(layout)
        addView(layout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        layout
    }

    layout.setContent {
        AppTheme {
            Box(content = content, modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * Each call runs initComposeView again on this view, installing new owners and another Recomposer.
 */
fun ComposeView.setContentInPopEx(content: @Composable () -> Unit): ComposeView {
    initComposeView(this).setContent {
        AppTheme {
            content()
        }
    }
    return this
}

/**
 * Reciprocal of the range width, for example start 2 and end 6 give 0.25. Equal bounds divide by
 * zero and give Infinity.
 */
@Stable
fun inverseSpan(start: Int, end: Int): Float = 1f / (end - start)
