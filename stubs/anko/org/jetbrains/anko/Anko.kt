// Stand-in for Anko 0.10 (org.jetbrains.anko:anko-commons / anko-sdk, not served here), written from the app's
// calls: doAsync on a background executor, startActivity with extras, and the textColor / backgroundResource
// view properties.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val backgroundExecutor: ExecutorService =
    Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors())

fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = { it.printStackTrace() },
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> {
        try {
            context.task()
        } catch (thr: Throwable) {
            exceptionHandler?.invoke(thr) ?: Unit
        }
    }
}

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        // Unlike Anko, which has branches of its own for Char, Short and array values, this stub
        // sends those values to the Serializable branch, and an unsupported type throws
        // IllegalArgumentException here where Anko throws its AnkoException.
        when (value) {
            null -> intent.putExtra(key, null as Serializable?)
            is String -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
    startActivity(intent)
}

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var View.backgroundResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("'View.backgroundResource' property does not have a getter")
    set(v) = setBackgroundResource(v)
