/*
 * Apache HttpClient socket factory that creates sockets from a caller-supplied SSLContext. The
 * constructor passes a null KeyStore to the superclass and then replaces the field's initially
 * created context with the argument. Plain sockets and layered sockets wrapping an existing
 * connection both come from that context's socket factory, and layered sockets are limited to a
 * single enabled protocol.
 */
package com.pridalia.popmoney.wsutils;

import com.pridalia.touchbanking.XorStrings;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class CustomSSLSocketFactory extends SSLSocketFactory {
    /**
     * Initialized before the constructor body runs, so a failing getInstance surfaces as the
     * NoSuchAlgorithmException the constructor declares.
     */
    public SSLContext sslContext = SSLContext
            .getInstance(XorStrings.getChars(225, ""));

    public CustomSSLSocketFactory(SSLContext context)
            throws KeyManagementException, NoSuchAlgorithmException,
            KeyStoreException, UnrecoverableKeyException {
        super((KeyStore) null);
        sslContext = context;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.apache.http.conn.ssl.SSLSocketFactory#createSocket()
     */
    @Override
    public Socket createSocket() throws IOException {
        try {
            // Returns an unconnected socket that the client connects later.
            return sslContext.getSocketFactory().createSocket();
        } catch (CustomSSLSocketFactory$NullPointerException nExcep) {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.apache.http.conn.ssl.SSLSocketFactory#createSocket(java.net.Socket, java.lang.String, int, boolean)
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port,
                               boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory()
                .createSocket(socket, host, port, autoClose);
        // Replaces the protocol list the context would enable, so the handshake can only use this
        // one protocol.
        sslSocket.setEnabledProtocols(new String[]{XorStrings.getChars(945, "")});
        return sslSocket;
    }
}
