/*
 * Tells whether a file name ends in a lowercase video extension such as mp4.
 */
package io.orange.exchange.mvp.ui.otc

/**
 * 是否视频
 */
fun String.isVideoFile(): Boolean {
    return Regex(".*?\\.(mp4|avi|3gpp|3gp|mov)$").matches(this)
}
