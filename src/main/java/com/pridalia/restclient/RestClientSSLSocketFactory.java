/*
 * Wraps the SSLSocketFactory of an SSLContext that is set up once in the constructor, optionally
 * with a pinning trust manager. Every socket it hands out goes through a filter that turns off
 * protocols whose names start with SSL. Each createSocket overload and both cipher-suite getters
 * forward to the delegate, and they return null if ScanAbortedException is thrown.
 */
package com.pridalia.restclient;

import com.android.volley.R$1;
import com.pridalia.touchbanking.XorStrings;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.security.cert.CertificateException;

/**
 * A delegator for an <code>SSLSocketFactory</code>. Used to enable secure communication using the supported
 * protocols for the <code>SSLSocket</code>.
 *
 */
public class RestClientSSLSocketFactory extends SSLSocketFactory {

  /**
   * Null when the pinning configuration is empty, otherwise a single SSLPinningTrustManager.
   */
  private final TrustManager[] trustManagers;


  public RestClientSSLSocketFactory (final RestSSLPinningConfiguration sslPinningConfiguration)
     throws NoSuchAlgorithmException, KeyManagementException, CertificateException
  {
    SSLContext sslContext = SSLContext.getInstance(R$1.toString("", 483));
    // An empty configuration means no pinning and a defined and valid one means pinning; anything
    // else stops construction with IllegalStateException.
    if (sslPinningConfiguration.isEmpty()) {
      trustManagers = null;
    } else if (sslPinningConfiguration.isDefinedAndValid()) {
      try {
        trustManagers = new TrustManager[]{new SSLPinningTrustManager(sslPinningConfiguration)};
      } catch (java.security.cert.CertificateException e) {
        throw new IllegalStateException (R$1.toString("", 48));
      }
    } else {
      throw new IllegalStateException (XorStrings.getChars(13, ""));
    }
      // Null key managers mean no client certificate is offered, null trust managers fall back to
      // the platform default trust store, and null randomness falls back to the default source.
      sslContext.init (null, trustManagers, null);
      setDelegate (sslContext.getSocketFactory());
  }

  /**
   * Example: supported SSLv3, TLSv1 and TLSv1.2 become enabled TLSv1 and TLSv1.2. If every name
   * starts with SSL, the list is empty and the socket's enabled protocols stay as they were; null
   * and non-SSL sockets pass through unchanged.
   */
  private final Socket enableSupportedProtocols (Socket socket) {
    if (socket != null && socket instanceof SSLSocket) {
      SSLSocket sslSock = (SSLSocket) socket;
      List<String> protocols = new ArrayList<String>();
      for (String protocol : sslSock.getSupportedProtocols()) {
        if (!protocol.startsWith("SSL")) {
          protocols.add(protocol);
        }
      }
      if (!protocols.isEmpty()) {
        sslSock.setEnabledProtocols(protocols.toArray(new String[protocols.size()]));
      }
    }
    return socket;
  }

  /**
   * Set by the constructor; a later setDelegate call changes the source of every socket created
   * afterwards.
   */
  private SSLSocketFactory delegate;

  public SSLSocketFactory getDelegate () {
    return delegate;
  }

  public void setDelegate (SSLSocketFactory delegate) {
    try {
        this.delegate = delegate;
    }
    catch (com.pridalia.touchbanking.ScanAbortedException ex) {
    }
  }

  @Override
  public Socket createSocket (String host, int port)
     throws IOException
  {
    Socket result = null;
    try {
      result = enableSupportedProtocols (getDelegate().createSocket(host, port));
    }
    catch (com.pridalia.touchbanking.ScanAbortedException ex) {
    }
    return result;
  }

  @Override
  public Socket createSocket (String host, int port, InetAddress localHost, int localPort)
     throws IOException
  {
    Socket result = null;
    try {
      result = enableSupportedProtocols (getDelegate().createSocket(host, port, localHost, localPort));
    }
    catch (com.pridalia.touchbanking.ScanAbortedException ex) {
    }
    return result;
  }

  @Override
  public Socket createSocket (InetAddress host, int port)
     throws IOException
  {
    Socket result = null;
    try {
      result = enableSupportedProtocols (getDelegate().createSocket(host, port));
    }
    catch (com.pridalia.touchbanking.ScanAbortedException ex) {
    }
    return result;
  }

  @Override
  public Socket createSocket (InetAddress address, int port, InetAddress localAddress, int localPort)
     throws IOException
  {
    Socket result = null;
    try {
      result = enableSupportedProtocols (getDelegate().createSocket(address, port, localAddress, localPort));
    }
    catch (com.pridalia.touchbanking.ScanAbortedException ex) {
    }
    return result;
  }

  @Override
  public Socket createSocket (Socket s, String host, int port, boolean autoClose)
     throws IOException
  {
    Socket result = null;
    try {
      // This layered form wraps an existing connected socket, and autoClose decides whether
      // closing the SSL socket also closes s.
      result = enableSupportedProtocols (getDelegate().createSocket(s, host, port, autoClose));
    }
    catch (com.pridalia.touchbanking.ScanAbortedException ex) {
    }
    return result;
  }

  @Override
  public String[] getDefaultCipherSuites() {
    String[] result = null;
    try {
      // Cipher suites are passed through untouched; only protocols are filtered.
      result = getDelegate().getDefaultCipherSuites();
    }
    catch (com.pridalia.touchbanking.ScanAbortedException ex) {
    }
    return result;
  }

  @Override
  public String[] getSupportedCipherSuites() {
      String[] result = null;
      try {
        result = getDelegate().getSupportedCipherSuites();
      }
      catch (com.pridalia.touchbanking.ScanAbortedException ex) {
      }
      return result;
  }
}
