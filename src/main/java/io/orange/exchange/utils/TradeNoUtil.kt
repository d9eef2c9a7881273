package io.orange.exchange.utils

import java.security.SecureRandom

/**
 * Random strings for one-off keys and numbers.
 */
object TradeNoUtil {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    /**
     * length random letters and digits, e.g. 16 for an AES-128 key string.
     */
    @JvmStatic
    fun randomString(length: Int): String {
        val sb = StringBuilder(length)
        repeat(length) { sb.append(CHARS[random.nextInt(CHARS.length)]) }
        return sb.toString()
    }
}
