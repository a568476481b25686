/*
 * Wraps the socket factory of a fresh SSLContext and passes every socket it creates through
 * enableTlsProtocols, which limits the enabled protocol versions of SSL sockets. Cipher suite
 * queries are forwarded unchanged, so protocols are restricted but suites are not. Any method that
 * catches an SslException returns null.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory2 extends SSLSocketFactory{
	
	/**
	 * Built once in the constructor and shared by all createSocket overloads.
	 */
	private SSLSocketFactory delegate;

    public TlsSocketFactory2() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance(XorStrings.getChars(2703, ""));
        // Null key managers, trust managers and random source make the context use the platform
        // default for each.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    // Restricts the created socket to the two protocol versions set below.
    private final Socket enableTlsProtocols(Socket socket) {
        // Null and non-SSL sockets come back unchanged, because only SSLSocket carries protocol
        // settings.
        if (socket != null && (socket instanceof SSLSocket)) {
            String[] tlsProtocols = new String[2];
            tlsProtocols[0] = R$1.toString(  "", 4);
            tlsProtocols[1] = R$1.toString( "", -3);
            ((SSLSocket)socket).setEnabledProtocols(tlsProtocols);
        } 
        return socket; 
    }

    /**
     * Delegates with the arguments unchanged and then restricts the new socket; on SslException
     * the caller gets null instead of a socket. The other overloads follow the same pattern.
     */
    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
    	try {
    		return enableTlsProtocols(delegate.createSocket(host, port));
		} catch ( SslException e ) {
			return null;
		}
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
    	try {
    		return enableTlsProtocols(delegate.createSocket(host, port, localHost, localPort));
		} catch ( SslException e ) {
			return null;
		}
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
    	try {
    		return enableTlsProtocols(delegate.createSocket(host, port));
		} catch ( SslException e ) {
			return null;
		}
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
    	try {
    		return enableTlsProtocols(delegate.createSocket(address, port, localAddress, localPort));
		}catch ( SslException e ) {
			return null;
		}
    }

    /**
     * Layers SSL over the already connected socket s; autoClose decides whether closing the
     * returned socket also closes s.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
    	try {
    		return enableTlsProtocols(delegate.createSocket(s, host, port, autoClose));
		}catch ( SslException e ) {
			return null;
		}
    }

    /**
     * Returns the delegate's list as is, without narrowing it to the restricted protocols.
     */
    @Override
    public String[] getDefaultCipherSuites() {
    	try {
    		return delegate.getDefaultCipherSuites();
		}catch ( SslException e ) {
			return null;
		}
    }

    @Override
    public String[] getSupportedCipherSuites() {
    	try {
    		return delegate.getSupportedCipherSuites();
    	}catch ( SslException e ) {
    		return null;
		}
    }
}
