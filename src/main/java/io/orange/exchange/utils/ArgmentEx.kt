/*
 * Helpers for passing extras. The lazy delegates read a key from an Activity's intent extras or a
 * Fragment's arguments on first access and cast it to T. The flag helpers return the same Intent
 * for chaining, and withArguments merges a bundle built from pairs into the existing arguments or
 * installs it.
 */
package io.orange.exchange.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

inline fun <reified T> Activity.activityArgument(key: String): Lazy<T> = lazy {
    intent.extras?.get(key) as T
}

inline fun <reified T> Fragment.fragmentArgument(key: String): Lazy<T> = lazy {
    arguments?.get(key) as T
}

fun Intent.addNewTaskFlag() = apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

fun Intent.addClearTaskFlag() = apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) }

inline fun <reified T : Activity> Context.startActivity(
    vararg params: Pair<String, Any?>,
) {
    val intent = Intent(this, T::class.java)
    if (params.isNotEmpty()) intent.putExtras(bundleOf(*params))
    startActivity(intent)
}

fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>) = apply {
    val b = bundleOf(*params)
    if (arguments != null) {
        arguments!!.putAll(b)
    } else {
        arguments = b
    }
}
