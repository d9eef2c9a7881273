/*
 * Provides a standalone lifecycle and saved-state owner for views that have no Activity or
 * Fragment behind them. Callers drive it by hand through handleLifecycleEvent and restoreState.
 * Both the registry and the controller are bound to this object, so its lifecycle state gates when
 * restoring is allowed.
 */
package io.orange.exchange.router

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

internal class ILifecycleOwner : SavedStateRegistryOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this)

    fun handleLifecycleEvent(event: Lifecycle.Event) = lifecycleRegistry.handleLifecycleEvent(event)
    /**
     * Call this before the lifecycle moves past INITIALIZED.
     */
    fun restoreState(bundle: Bundle?) = savedStateController.performRestore(bundle)

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateController.savedStateRegistry

    override val lifecycle: LifecycleRegistry
        get() = lifecycleRegistry
}
