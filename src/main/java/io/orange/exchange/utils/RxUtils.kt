/*
 * Shared RxJava helpers for MVP views: a transformer that runs work off the main thread, shows and
 * hides the view's loading indicator and binds the stream to the view's lifecycle, plus Disposable
 * checks that accept null.
 */
package io.orange.exchange.utils

import com.jess.arms.mvp.IView
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

object RxUtils {
    /**
     * 统一切换线程
     */
    @JvmStatic
    fun <T> applySchedulers(view: IView, isNeedShowLoading: Boolean = true): ObservableTransformer<T, T> {
        // Order matters: the first subscribeOn(io) decides where the upstream subscribes, while
        // the later subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the
        // main thread.
        return ObservableTransformer { observable: Observable<T> ->
            observable.subscribeOn(Schedulers.io())
                .doOnSubscribe { if (isNeedShowLoading) view.showLoading() }//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { if (isNeedShowLoading) view.hideLoading() }//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle<T>(view))
        }
    }

    /**
     * 销毁 Disposable
     */
    fun disposeIfActive(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    fun isActive(disposable: Disposable?): Boolean {
        return disposable != null && !disposable.isDisposed
    }
}
