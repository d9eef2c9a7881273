package io.orange.exchange.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Symmetric encryption of the saved login and lock secrets: AES-256/CBC/PKCS5 with the key taken
 * as SHA-256 of the given key string and a random IV per value; the result is Base64 of IV +
 * cipher text. Only the same key string decrypts it.
 */
class EncryUtils private constructor() {

    private fun keySpec(key: String) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")

    fun encrypt(plain: String, key: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), IvParameterSpec(iv))
        val encrypted = cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    /**
     * "" for an empty value (nothing saved); null when the value can't be decrypted with this key.
     */
    fun decrypt(encrypted: String?, key: String): String? {
        if (encrypted.isNullOrEmpty()) return ""
        return try {
            val data = Base64.decode(encrypted, Base64.NO_WRAP)
            if (data.size <= IV_SIZE) return null
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key), IvParameterSpec(data, 0, IV_SIZE))
            String(cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val IV_SIZE = 16
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EncryUtils() }

        @JvmStatic
        fun getInstance(): EncryUtils = shared
    }
}
