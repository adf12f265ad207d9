/*
 * Builds a TLS SSLContext once, in the constructor, on the first X509TrustManager that the
 * platform's default TrustManagerFactory returns. Every cipher-suite query and every createSocket
 * overload is then forwarded to that context's socket factory. trustManager is public so a caller
 * can pass the same instance along with the factory.
 */
package com.welralio.upperbodyworkout.chestfitness.retrofit

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS sockets over the platform's default trust manager, which OkHttp is handed beside this factory.
 */
class TLSChestSocketFactory : SSLSocketFactory() {

    val trustManager: X509TrustManager
    private val delegate: SSLSocketFactory

    init {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init(null as KeyStore?)
        // first() throws if no X509TrustManager is returned, and then the constructor fails.
        trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val context = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered; a null SecureRandom lets the
        // provider use its default source.
        context.init(null, arrayOf(trustManager), null)
        delegate = context.socketFactory
    }

    /**
     * The suites are read from the delegate, so the values reported here match the sockets it
     * creates.
     */
    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * This overload wraps an already connected socket in TLS; autoClose decides whether closing
     * the TLS socket also closes s.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        delegate.createSocket(s, host, port, autoClose)

    override fun createSocket(host: String, port: Int): Socket = delegate.createSocket(host, port)

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        delegate.createSocket(host, port, localHost, localPort)

    override fun createSocket(host: InetAddress, port: Int): Socket = delegate.createSocket(host, port)

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        delegate.createSocket(address, port, localAddress, localPort)
}
