/*
 * Keeps the process running as a foreground service and exposes itself to bound clients.
 * onStartCommand posts a foreground notification and returns START_STICKY, so the system recreates
 * the service after killing it. Binding returns a binder whose getService gives the running
 * instance. Below Android O a blank Notification is used together with a helper service; from O
 * on, a minimum-importance channel and notification are created first.
 */
package io.orange.exchange.websocket.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import io.orange.exchange.R
import io.orange.exchange.module.main.MainActivity

/**
 * Shared by both services, so the helper's foreground notification uses the same ID as the main
 * one.
 */
private const val NOTIFICATION_ID = 1001

class ManagerService : Service() {

    private val clientBinder = ManagerClientBinder()

    class AuxiliaryService : Service() {
        override fun onBind(intent: Intent): IBinder? {
            return null
        }

        // Posts a blank foreground notification under the shared ID, then asks to stop itself and
        // removes its own foreground notification; stopSelf only ends the service after this
        // method returns.
        override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
            startForeground(
                NOTIFICATION_ID,
                Notification()
            )
            stopSelf()
            stopForeground(true)
            return super.onStartCommand(intent, flags, startId)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return clientBinder
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    inner class ManagerClientBinder : Binder() {

        /**
         * Lets a client in the same process that bound with bindService reach the service object
         * directly; this binder only works in the same process.
         */
        fun getService(): ManagerService = this@ManagerService
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Notification channels exist only from API 26 (O), so older releases take the
        // channel-free branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startService(Intent(this, AuxiliaryService::class.java))
            startForeground(NOTIFICATION_ID, Notification())
        } else {
            val builder: Notification.Builder
            val notification: Notification
            val intent1 = Intent(this, MainActivity::class.java)
            // Tapping the notification opens MainActivity.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent1, 0)
            builder = Notification.Builder(applicationContext)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_MIN)
                .setContentTitle(resources.getString(R.string.app_name))
                .setContentText("正在前台运行").setWhen(System.currentTimeMillis())
            val CHANNEL_ONE_ID = "1"
            val CHANNEL_ONE_NAME = "CHANNEL_ONE_NAME"
            // Channel ID "1" is created on every start; creating a channel whose ID already exists
            // does not add a second one. Minimum importance, no lights, no badge and secret
            // lock-screen visibility keep the notification off the lock screen and badges.
            val notificationChannel =
                NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN)
            notificationChannel.enableLights(false)
            notificationChannel.setShowBadge(false)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(notificationChannel)
            builder.setChannelId(CHANNEL_ONE_ID)
            notification = builder.build()
            notification.defaults = Notification.DEFAULT_SOUND
            startForeground(NOTIFICATION_ID, notification)
        }
        return START_STICKY
    }
}
