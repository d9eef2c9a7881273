package io.orange.exchange.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Runs onNext on the main thread every intervalMs milliseconds (first time after one interval),
 * or only once after intervalMs when loop is false. The tick count starts at 0. Dispose the
 * result to stop.
 */
fun intervalSubscribe(intervalMs: Long, loop: Boolean = true, onNext: (Long) -> Unit): Disposable {
    val source = if (loop) {
        Observable.interval(intervalMs, intervalMs, TimeUnit.MILLISECONDS)
    } else {
        Observable.timer(intervalMs, TimeUnit.MILLISECONDS)
    }
    return source.observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onNext(it) }, { it.printStackTrace() })
}

/**
 * Runs onTick every intervalSeconds seconds (first time after one interval), on the main thread
 * when onMainThread is true, otherwise on an io thread, so a tick may block (pings). Dispose the
 * result to stop.
 */
fun intervalSubscribe(intervalSeconds: Int, onMainThread: Boolean, onTick: (Long) -> Unit): Disposable {
    val source = Observable.interval(intervalSeconds.toLong(), intervalSeconds.toLong(), TimeUnit.SECONDS, Schedulers.io())
    return (if (onMainThread) source.observeOn(AndroidSchedulers.mainThread()) else source)
        .subscribe({ onTick(it) }, { it.printStackTrace() })
}
