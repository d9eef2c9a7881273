// Stand-in for RxErrorHandler 2.x (me.jessyan:rxerrorhandler, not served here), written from the app's calls:
// receives every error an ErrorHandleSubscriber sees.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
