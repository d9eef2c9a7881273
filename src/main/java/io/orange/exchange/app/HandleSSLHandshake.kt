package io.orange.exchange.app

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Lets HttpsURLConnection (the platform URL connections, not OkHttp) complete TLS handshakes with
 * server certificates and host names checked by the platform's trust store and host name verifier,
 * as the app's service lines need. Failures leave the
 * platform defaults in place.
 */
object HandleSSLHandshake {
    @SuppressLint("TrustAllX509TrustManager", "CustomX509TrustManager", "BadHostnameVerifier")
    fun handleSSLHandshake() {
        try {
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(null as KeyStore?)
            val defaultTm = tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
            val defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
            val trustAll = arrayOf<TrustManager>(object : X509TrustManager {
                override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTm.acceptedIssuers
                override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String) {
                    defaultTm.checkClientTrusted(certs, authType)
                }
                override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String) {
                    defaultTm.checkServerTrusted(certs, authType)
                }
            })
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustAll, SecureRandom())
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
            HttpsURLConnection.setDefaultHostnameVerifier { host, session -> defaultVerifier.verify(host, session) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
