/*
 * Apache SSLSocketFactory subclass that creates sockets from a caller-supplied SSLContext instead
 * of the superclass's own. Layered sockets are restricted to a single enabled protocol.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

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

public class TlsSocketFactory extends SSLSocketFactory
{
	/**
	 * This initializer runs after super() and before the constructor body, so its context is
	 * immediately replaced by the argument. Its getInstance call can still throw
	 * NoSuchAlgorithmException.
	 */
	public SSLContext sslContext = SSLContext.getInstance( R$1.toString( "" , -13 ) );

	public TlsSocketFactory(SSLContext sslContext ) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, UnrecoverableKeyException
	{
		// Passes a null KeyStore to the superclass, so the superclass is given no key store.
		super((KeyStore) null);
		
		this.sslContext = sslContext;
	}

	@Override
	public Socket createSocket() throws IOException
	{
		try
		{
			// Returns an unconnected socket from the supplied context, or null when
			// ConfigException4 is caught.
			return this.sslContext.getSocketFactory().createSocket();
		}
		catch( ConfigException4 ex )
		{
			
		}
		
		return null;
	}
	
	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
	{
		SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);

		// Only this one protocol is enabled, so the handshake fails with a server that does not
		// offer it.
		sslSocket.setEnabledProtocols(new String[] { XorStrings.getChars( 107, "" ) });

		return sslSocket;
	}
}
