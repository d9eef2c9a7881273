/*
 * Hashes a string's UTF-8 bytes with SHA-512 and returns 128 lowercase hex characters. The result
 * is left-padded with zeros because BigInteger drops leading zero digits.
 */
package io.orange.exchange.utils

import java.math.BigInteger
import java.security.MessageDigest

object Encrypt {

    fun sha512(data: String): String {
        val digest = MessageDigest.getInstance("SHA-512")

        val sha512Data = digest.digest(data.toByteArray())
        val bi = BigInteger(1, sha512Data)

        val result = bi.toString(16)

        return buildString {
            repeat(128 - result.length) {
                append("0")
            }
            append(result)
        }
    }

}
