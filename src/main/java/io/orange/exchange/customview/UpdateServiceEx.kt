package io.orange.exchange.customview

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import io.orange.exchange.R
import io.orange.exchange.utils.SystemFunctionUtils
import me.shenfan.updateapp.UpdateProgressListener
import me.shenfan.updateapp.UpdateService
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The app's self-update download. Builder.create(url)...setContext(context) starts this service,
 * which downloads the APK into the app's files (external files dir when there is one, the path
 * LocalFileProvider shares), reports progress to the listener on the main thread and, when done,
 * opens the system installer through LocalFileProvider (SystemFunctionUtils.installApk). Setting
 * downloadState to 0 cancels a running download; it is 1 while one runs.
 */
class UpdateServiceEx : UpdateService() {

    companion object {
        @Volatile
        var downloadState = 0

        private const val CHANNEL_ID = "app_update"
        private const val NOTIFICATION_ID = 0x5550

        @Volatile
        private var pending: Builder? = null
    }

    class Builder private constructor(private var url: String?) {
        internal var listener: UpdateProgressListener? = null
        internal var progressStep = 1
        internal var successNotification = 0
        internal var errorNotification = 0
        internal var icon = 0
        internal var smallIcon = 0

        companion object {
            fun create(url: String?): Builder = Builder(url)
        }

        fun setUpdateProgressListener(listener: UpdateProgressListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * Starts the download service. The service reads this builder when it starts, so setters
         * called right after this still apply.
         */
        fun setContext(context: Context): Builder {
            pending = this
            context.startService(Intent(context, UpdateServiceEx::class.java))
            return this
        }

        /** The least progress change, in percent, that is reported again (at least 1). */
        fun setUpdateProgress(step: Int): Builder {
            progressStep = if (step < 1) 1 else step
            return this
        }

        /** Non-zero: post a notification when the download succeeds. */
        fun setDownloadSuccessNotificationFlag(flag: Int): Builder {
            successNotification = flag
            return this
        }

        /** Non-zero: post a notification when the download fails. */
        fun setDownloadErrorNotificationFlag(flag: Int): Builder {
            errorNotification = flag
            return this
        }

        fun setDownloadUrl(url: String?): Builder {
            this.url = url
            return this
        }

        fun setIcon(icon: Int): Builder {
            this.icon = icon
            return this
        }

        fun setSmallIcon(smallIcon: Int): Builder {
            this.smallIcon = smallIcon
            return this
        }

        internal fun downloadUrl(): String? = url
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var worker: Thread? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val builder = pending
        if (builder == null || worker?.isAlive == true) {
            if (builder == null) stopSelf(startId)
            return START_NOT_STICKY
        }
        pending = null
        downloadState = 1
        worker = Thread { download(builder) }.also { it.start() }
        return START_NOT_STICKY
    }

    private fun download(builder: Builder) {
        val url = builder.downloadUrl()
        mainHandler.post { builder.listener?.start() }
        val dir = File(getExternalFilesDir(null) ?: filesDir, "update")
        val file = File(dir, "update.apk")
        var ok = false
        try {
            if (url.isNullOrEmpty()) throw IOException("no download url")
            dir.mkdirs()
            val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).build()
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val body = response.body ?: throw IOException("empty body")
                val total = body.contentLength()
                var done = 0L
                var reported = 0
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            if (downloadState == 0) throw InterruptedException("cancelled")
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            if (total > 0) {
                                val percent = (done * 100 / total).toInt()
                                if (percent - reported >= builder.progressStep) {
                                    reported = percent
                                    mainHandler.post { builder.listener?.update(percent) }
                                }
                            }
                        }
                    }
                }
            }
            ok = true
        } catch (e: InterruptedException) {
            file.delete()
            finish()
            return
        } catch (e: Exception) {
            file.delete()
        }
        if (ok) {
            mainHandler.post {
                builder.listener?.success()
                if (builder.successNotification != 0) notify(builder, applicationInfo.loadLabel(packageManager).toString())
                SystemFunctionUtils.installApk(this, file.absolutePath)
            }
        } else {
            mainHandler.post {
                builder.listener?.error()
                if (builder.errorNotification != 0) notify(builder, getString(R.string.download_fail))
            }
        }
        finish()
    }

    private fun finish() {
        downloadState = 0
        mainHandler.post { stopSelf() }
    }

    private fun notify(builder: Builder, text: String) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.update_now), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(if (builder.smallIcon != 0) builder.smallIcon else applicationInfo.icon)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    override fun onDestroy() {
        downloadState = 0
        super.onDestroy()
    }
}
