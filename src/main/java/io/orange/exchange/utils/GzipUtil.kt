package io.orange.exchange.utils

import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

/**
 * Unpacks gzip-compressed websocket frames.
 */
object GzipUtil {
    /**
     * The UTF-8 text of gzip data; data that is not gzip is read as plain UTF-8 text.
     */
    @JvmStatic
    fun decompressToString(bytes: ByteArray): String {
        return try {
            GZIPInputStream(ByteArrayInputStream(bytes)).use { String(it.readBytes(), Charsets.UTF_8) }
        } catch (e: java.io.IOException) {
            String(bytes, Charsets.UTF_8)
        }
    }
}
