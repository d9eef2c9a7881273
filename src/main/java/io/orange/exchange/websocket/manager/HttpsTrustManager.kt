/*
 * Supplies the TLS settings for the websocket client. An X509 trust manager forwards every
 * certificate check and its issuer list to the platform's default trust manager. A factory builds
 * a TLS socket factory around that trust manager, and a hostname verifier forwards to the default
 * HTTPS verifier. Certificates and host names are therefore judged as the platform's defaults
 * judge them.
 */
package io.orange.exchange.websocket.manager

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class HttpsTrustManager : X509TrustManager {

    companion object {
        /**
         * Built once, on first use. A TrustManagerFactory initialised with a null KeyStore loads
         * the platform's default trust store, and the first X509 manager it yields serves every
         * instance; first() throws if there is none.
         */
        private val platformTrustManager: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        /**
         * Each call creates a new TLS context. It returns null instead of throwing when the
         * context cannot be created or initialised, and the exception is only printed, so callers
         * must handle null.
         */
        @JvmStatic
        fun createSslSocketFactory(): SSLSocketFactory? {
            var ssfFactory: SSLSocketFactory? = null
            try {
                val sc: SSLContext = SSLContext.getInstance("TLS")
                sc.init(null, arrayOf<TrustManager>(HttpsTrustManager()), SecureRandom())
                ssfFactory = sc.socketFactory
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ssfFactory
        }
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        platformTrustManager.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        // A CertificateException from the platform store propagates and makes the TLS handshake
        // fail.
        platformTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return platformTrustManager.acceptedIssuers
    }

    class TrustAllHostnameVerifier : HostnameVerifier {
        override fun verify(s: String, sslSession: SSLSession): Boolean {
            // 使用系统默认的主机名校验
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)
        }
    }
}
