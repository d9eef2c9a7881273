/*
 * Starts the WebSocket ManagerService and binds the application to it; the binding callbacks only
 * log connect and disconnect.
 */
package io.orange.exchange.manager;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;

import io.orange.exchange.websocket.manager.ManagerService;

public class WebSocketManager {
    private static final String TAG = "WebSocketManager";

    public static void start(Application application) {
        Intent service = new Intent(application, ManagerService.class);
        // From API 26 (Android O) a background start must use startForegroundService, and the
        // platform then requires the service to call startForeground shortly after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            application.startForegroundService(service);
        } else {
            application.startService(service);
        }
        // BIND_AUTO_CREATE creates the service for this binding if it is not already running; the
        // anonymous connection is not kept anywhere.
        application.bindService(service, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                LogUtils.d(TAG, "WebSocket服务与Application成功绑定");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtils.d(TAG, "WebSocket服务与Application成功断开: ");
            }
        }, Context.BIND_AUTO_CREATE);
    }

}
