// Stand-in for RxErrorHandler 2.x (me.jessyan:rxerrorhandler, not served here), written from the app's calls:
// hands an error, with the context, to the configured ResponseErrorListener.
package me.jessyan.rxerrorhandler.handler;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ErrorHandlerFactory {
    private final Context context;
    private final ResponseErrorListener listener;

    public ErrorHandlerFactory(Context context, ResponseErrorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void handleError(Throwable throwable) {
        listener.handleResponseError(context, throwable);
    }
}
