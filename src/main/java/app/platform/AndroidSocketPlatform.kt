/*
 * Supplies an okhttp Platform for Android Q and later that hands trust manager lookup, TLS
 * extension setup and protocol selection to the first socket adapter matching the socket or
 * factory. Certificate chain cleaning prefers Android's cleaner, and cleartext checks defer to
 * NetworkSecurityPolicy. Callers obtain instances through buildIfSupported, which returns null off
 * Android or below Q.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // okhttp keeps AndroidCertificateChainCleaner internal

package app.platform

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.tls.CertificateChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.SuppressSignatureCheck

// Delegates socket work to the first supported adapter that matches the socket or factory.
@SuppressSignatureCheck
class AndroidSocketPlatform : Platform() {
    /**
     * Order sets priority because every lookup below takes the first match, so the Android 10
     * adapter wins over Play provider, Conscrypt and BouncyCastle. A null from
     * Android10SocketAdapter.buildIfSupported is dropped, and unsupported adapters are filtered
     * out once, at construction.
     */
    private val supportedProviders: List<SocketAdapter> = listOfNotNull(
        Android10SocketAdapter.buildIfSupported(),
        DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory),
        DeferredSocketAdapter(ConscryptSocketAdapter.factory),
        DeferredSocketAdapter(BouncyCastleSocketAdapter.factory)
    ).filter { it.isSupported() }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        // Falls back to the base Platform cleaner when the Android cleaner cannot be built for
        // this trust manager.
        return AndroidCertificateChainCleaner.buildIfSupported(trustManager)
            ?: super.buildCertificateChainCleaner(trustManager)
    }

    /**
     * The per-host NetworkSecurityPolicy check needs API 24, which the Q gate in buildIfSupported
     * already exceeds.
     */
    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        // Null when no adapter recognises the factory.
        return supportedProviders.firstOrNull { it.matchesSocketFactory(sslSocketFactory) }?.trustManager(sslSocketFactory)
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // With no matching adapter the socket is left unconfigured, without an error.
        supportedProviders.firstOrNull { it.matchesSocket(sslSocket) }?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Null either when no adapter matches or when the matching adapter reports no negotiated
        // protocol.
        return supportedProviders.firstOrNull { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)
    }

    companion object {
        /**
         * Computed once when the companion is initialised.
         */
        val isSupported: Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        fun buildIfSupported(): Platform? {
            return if (isSupported) {
                AndroidSocketPlatform()
            } else {
                null
            }
        }
    }
}
