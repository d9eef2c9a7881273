/*
 * Provides a process-wide event bus built on a serialized PublishSubject. post pushes a BusEvent
 * to it. bindEvent and bindEventApp run a callback for each BusEvent on the Android main thread.
 * bindEvent ends its subscription with the LifecycleOwner through AutoDispose, while bindEventApp
 * leaves disposal to the caller. Subscribers never see events posted before they bound.
 */
package io.orange.exchange.manager

import androidx.lifecycle.LifecycleOwner

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class RxBusUtils private constructor() {
    private val bus: Subject<Any>

    init {
        // toSerialized lets post be called from several threads without breaking the subject's
        // one-at-a-time onNext rule.
        bus = PublishSubject.create<Any>().toSerialized()
    }

    /**
     * 接收事件分发，带生命周期管理
     */
    fun bindEvent(owner: LifecycleOwner, callback: (BusEvent) -> Unit): Disposable = bus
        .ofType(BusEvent::class.java)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .`as`(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(owner)
            )
        )
        .subscribe({
            // A throwing callback is printed and swallowed, so the subscription keeps receiving
            // events. The empty error lambda absorbs upstream errors.
            try {
                callback(it as BusEvent)
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
        }, { })

    /**
     * 接收事件分发
     *
     */
    fun bindEventApp(callback: (BusEvent) -> Unit): Disposable = bus
        .ofType(BusEvent::class.java)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            try {
                callback(it as BusEvent)
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
        }, { })

    /**
     * 事件发射
     *
     */
    fun post(event: BusEvent) {
        // With no subscribers the event is simply dropped, not queued.
        if (bus.hasObservers()) {
            bus.onNext(event)
        }
    }

    companion object {
        /**
         * The SYNCHRONIZED mode creates exactly one bus even if instance is first read from
         * several threads.
         */
        private val lazyInstance: Lazy<RxBusUtils> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                RxBusUtils()
            }

        val instance: RxBusUtils by lazyInstance
    }
}
