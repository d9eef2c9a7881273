// Stand-in for RxErrorHandler 2.x (me.jessyan:rxerrorhandler, not served here), written from the app's calls:
// an Observer whose subclasses handle onNext; errors go to the RxErrorHandler's ResponseErrorListener.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final ErrorHandlerFactory handlerFactory;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.handlerFactory = rxErrorHandler == null ? null : rxErrorHandler.getHandlerFactory();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        if (handlerFactory != null) handlerFactory.handleError(t);
    }
}
