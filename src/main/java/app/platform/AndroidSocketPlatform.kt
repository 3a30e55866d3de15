package app.platform

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.placeholder.AndroidSocketAdapter
import app.placeholder.BodyUtil
import app.placeholder.DataFetcher
import app.placeholder.DefaultSocketAdapter
import app.placeholder.GoodsBrowseHistoryComponent
import app.placeholder.SocketAdapter
import app.placeholder.TlsProviderSocketAdapter
import app.tls.CertificateChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.SuppressSignatureCheck

// Delegates socket work to the first supported adapter that matches the socket or factory.
@SuppressSignatureCheck
class AndroidSocketPlatform : Platform() {
    /**
     * Unsupported adapters are dropped once at construction; list order sets priority because
     * every lookup takes the first match.
     */
    private val supportedProviders: List<SocketAdapter> = listOf(
        DefaultSocketAdapter.buildIfSupported(),
        BodyUtil(AndroidSocketAdapter.factory()),
        BodyUtil(GoodsBrowseHistoryComponent.factory()),
        BodyUtil(TlsProviderSocketAdapter.factory())
    ).filter { it.isSupported() }

    /**
     * Falls back to the base cleaner when the adapter-specific builder returns null.
     */
    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        return DataFetcher.buildIfSupported(trustManager)
            ?: super.buildCertificateChainCleaner(trustManager)
    }

    /**
     * buildIfSupported creates this class only when SDK_INT is 29 or higher, where this API
     * exists.
     */
    @SuppressLint("NewApi")
    override fun isCleartextPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    /**
     * Null when no adapter matches the factory.
     */
    override fun findTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        return supportedProviders.firstOrNull { it.matchesSocketFactory(sslSocketFactory) }?.trustManager(sslSocketFactory)
    }

    /**
     * When no adapter matches, TLS extensions are silently left unconfigured.
     */
    override fun configureTlsSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        supportedProviders.firstOrNull { it.matchesSocket(sslSocket) }?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun selectProtocol(sslSocket: SSLSocket): String? {
        return supportedProviders.firstOrNull { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)
    }

    companion object {
        /**
         * Evaluated once when the companion object loads.
         */
        val isSupported: Boolean = Platform.isAndroid() && Build.VERSION.SDK_INT >= 29

        fun buildIfSupported(): Platform? {
            return if (isSupported) {
                AndroidSocketPlatform()
            } else {
                null
            }
        }
    }
}
