/*
 * A singleton logger that appends timestamped, tagged lines to a per-day file, doing all disk work
 * on one background thread. The static helpers reach logMessage, which passes lines to appendLog
 * only when file output is enabled. The first appendLog call also starts a sweep of old files.
 * While a background task is tracked in disposable, new lines wait in buffer; they are written
 * with the next line that arrives after the task ends. Until setConfig turns file output on, no
 * file is written.
 */
package io.orange.exchange.mvp.log

import android.util.Log
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileWriter
import java.util.Date
import kotlin.jvm.JvmOverloads

class Logger private constructor() {
    /**
     * A single-thread scheduler, so the sweep and each write run one at a time in the order they
     * were submitted.
     */
    private val scheduler: Scheduler = Schedulers.single()
    /**
     * The writer for the current log file. openFileWriter replaces it, together with fileDate,
     * when the calendar day changes or the file disappears.
     */
    private var fileWriter: FileWriter? = null
    private var fileDate: Date? = null
    private val buffer = StringBuffer()
    /**
     * The handle of the pending background task. It is set to null when that task ends, which lets
     * appendLog write directly again.
     */
    private var disposable: Disposable? = null
    private var initialized = false

    val config = Config()


    /**
     * On the scheduler, deletes each file in dirFile last modified keepDays or more calendar days
     * ago. With keepDays 7, a file from 7 days ago goes and one from 6 days ago stays. With the
     * default keepDays of 0, every file, including today's, qualifies.
     */
    private fun checkCacheFile() {
        disposable = Observable.just(true)
            .map { aBoolean ->
                val dir = File(config.dirFile)
                if (dir.exists()) {
                    val files = dir.listFiles()
                    val toDate = Date()

                    if (files != null) {
                        for (file in files) {
                            val fromDate = Date(file.lastModified())
                            val days = LogFileUtils.daysBetween(fromDate, toDate)
                            if (days >= config.keepDays) {
                                LogFileUtils.deleteFile(file)
                            }
                        }
                    }
                }
                true
            }
            .subscribeOn(scheduler)
            .subscribe({ disposable ->
                this@Logger.disposable = null
            }, { disposable = null })
    }

    /**
     * The file name is the current time formatted with fileFormat plus .log. Because fileWriter ==
     * null is checked before daysBetween, daysBetween is never reached with a null fileDate. When
     * a new writer is needed, the old one is closed quietly and the file is opened in append mode.
     */
    private fun openFileWriter(): FileWriter? {

        val currentTime = Date()

        val logFileDir = LogFileUtils.createDir(config.dirFile)

        val logFileName = LogFileUtils.formatDate(Date(), config.fileFormat) + ".log"
        val logFile = File(logFileDir, logFileName)

        if (!logFile.exists() || fileWriter == null
            || LogFileUtils.daysBetween(fileDate, currentTime) != 0
        ) {
            runCatching { fileWriter?.close() }
            fileWriter = FileWriter(logFile, true)
            fileDate = currentTime
        }

        return fileWriter
    }

    private fun logMessage(priority: Int, msg: String) {
        if (config.consoleEnabled) {
            when (priority) {
                Log.DEBUG -> {
                    config.tag
                }
                Log.INFO -> {
                    config.tag
                }
                Log.WARN -> {
                    config.tag
                }
                Log.ERROR -> {
                    config.tag
                }
                else -> {
                    config.tag
                }
            }

        }
        // The priority is not stored; the line is just the tag and the message joined by a
        // full-width colon.
        if (config.fileEnabled) {
            val logStr = String.format(
                "%s：%s",
                config.tag,
                msg
            )
            appendLog(logStr)
        }
    }

    /**
     * Synchronized so that, across threads, draining the buffer and starting a write happen as one
     * step.
     */
    @Synchronized
    private fun appendLog(msg: String) {
        // The sweep starts here, so the first line usually lands in buffer while the sweep's
        // handle is still live.
        if (!initialized) {
            checkCacheFile()
            initialized = true
        }
        try {
            val logTime = LogFileUtils.formatDate(Date(), "yyyy-MM-dd HH:mm:ss:SSS ")
            val strLog = "$logTime$msg\n"
            // isDisposed is checked as well because a task may finish before its handle is stored,
            // which leaves a finished handle in disposable.
            if (disposable == null || disposable!!.isDisposed()) {
                // Queued lines go ahead of the new one, so the file keeps the order of the calls.
                val s = "" + this.buffer.toString() + strLog
                this.buffer.delete(0, buffer.length)
                writeFile2(s)
            } else {
                // A task is still running: keep the line (up to 1 MB) for the next write
                if (buffer.length < 1024 * 1024) {
                    this.buffer.append(strLog)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Writes one chunk on the scheduler. If the first attempt throws, it retries once with a newly
     * opened writer, and a second failure drops the chunk. Success or error both clear disposable.
     */
    private fun writeFile2(msg: String) {
        disposable = Observable.just(msg)
            .map { value ->
                var success = false
                try {
                    fileWriter = openFileWriter()
                    WriteAndFlush(fileWriter!!, value)
                    success = true
                } catch (e: Throwable) {
                    // Clearing the writer makes the retry's openFileWriter open the file again.
                    fileWriter = null
                }

                if (!success) {
                    try {
                        fileWriter = openFileWriter()
                        WriteAndFlush(fileWriter!!, value)
                    } catch (e: Throwable) {
                    }
                }
                success
            }
            .subscribeOn(scheduler)
            .subscribe({ disposable = null }, { disposable = null })
    }

    private fun WriteAndFlush(writer: FileWriter, msg: String): Boolean {
        writer.write(msg)
        writer.flush()
        return true
    }


    fun deleteFile(deleteFile: File?): Boolean {
        return !(deleteFile == null || !deleteFile.exists() || deleteFile.isDirectory) && deleteFile.delete()
    }

    /**
     * Throws for a null config, or for file output without dirFile or fileFormat. Valid values are
     * copied into the logger's own config, so later changes to the passed object have no effect.
     */
    fun setConfig(logConfig: Config?) {

        if (logConfig == null) {
            throw RuntimeException("logConfig must not null")
        }

        if (logConfig.fileEnabled) {

            if (logConfig.dirFile == null)
                throw RuntimeException("must set write dirFile")

            if (logConfig.fileFormat == null)
                throw RuntimeException("must set write fileFormat")
        }

        config.tag = logConfig.tag
        config.consoleEnabled = logConfig.consoleEnabled

        config.keepDays = logConfig.keepDays

        config.dirFile = logConfig.dirFile
        config.fileFormat = logConfig.fileFormat
        config.fileEnabled = logConfig.fileEnabled
    }

    class Config {
        var tag = "Logger"
        var consoleEnabled = true

        var keepDays: Int = 0
        var dirFile: String? = null
        var fileFormat: String? = null
        var fileEnabled: Boolean = false
    }

    /**
     * Fluent setters on a Config. There is no build method, so the resulting config is passed to
     * setConfig.
     */
    class Builder @JvmOverloads constructor(val config: Config = Config()) {

        fun setKeepDays(keepDays: Int): Builder {
            config.keepDays = keepDays
            return this
        }

        fun setDirFile(dirFile: String?): Builder {
            config.dirFile = dirFile
            return this
        }

        fun setFileFormat(fileFormat: String?): Builder {
            config.fileFormat = fileFormat
            return this
        }

        fun setConsoleEnabled(consoleEnabled: Boolean): Builder {
            config.consoleEnabled = consoleEnabled
            return this
        }

        fun setTag(tag: String): Builder {
            config.tag = tag
            return this
        }

        fun setFileEnabled(fileEnabled: Boolean): Builder {
            config.fileEnabled = fileEnabled
            return this
        }

    }

    companion object {
        /**
         * Created on first use under a lock, so every static helper shares one logger and one
         * write queue.
         */
        private val default: Logger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Logger() }

        fun getInstance(): Logger {
            return default
        }

        fun debug(obj: Any) {
            getInstance().logMessage(Log.DEBUG, obj.toString())
        }

        fun info(obj: Any) {
            getInstance().logMessage(Log.INFO, obj.toString())
        }

        fun warn(obj: Any) {
            getInstance().logMessage(Log.WARN, obj.toString())
        }

        fun error(obj: Any) {
            getInstance().logMessage(Log.ERROR, obj.toString())
        }

        /**
         * The full stack trace text is logged at error priority.
         */
        fun logThrowable(throwable: Throwable?) {
            getInstance().logMessage(Log.ERROR, Log.getStackTraceString(throwable))
        }
    }

}
