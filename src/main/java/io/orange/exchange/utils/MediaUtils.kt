package io.orange.exchange.utils

import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * Video helpers for the KYC recording screen.
 */
object MediaUtils {
    /**
     * Loads the first frame of the recorded video at path on a background thread; when it loads,
     * the video is playable and onLoaded gets the video file on the main thread. A file without a
     * readable frame is not passed on.
     */
    fun loadVideoImage(path: String, onLoaded: (File) -> Unit) {
        Thread {
            val file = File(path)
            val retriever = MediaMetadataRetriever()
            val loaded = try {
                retriever.setDataSource(file.absolutePath)
                retriever.getFrameAtTime(0) != null
            } catch (e: Exception) {
                false
            } finally {
                try {
                    retriever.release()
                } catch (e: Exception) {
                }
            }
            if (loaded) Handler(Looper.getMainLooper()).post { onLoaded(file) }
        }.start()
    }
}
