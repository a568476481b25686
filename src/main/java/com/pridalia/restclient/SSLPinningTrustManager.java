/*
 * Wraps the platform's default X509 trust manager. The constructor gets it from a
 * TrustManagerFactory over the system key store, and client checks and accepted issuers pass
 * straight through to it. checkServerTrusted runs the system check first; then, only when the
 * configuration is defined and valid, it compares a hex form of one certificate's public key with
 * the pinned list. For PIN_TO_ROOT, findTrustedRoot follows issuer links through the chain with
 * signedBy until a system anchor has signed the current certificate.
 */
package com.pridalia.restclient;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the chains that the system trusts and, when pinning is defined, whose leaf or root certificate
 * carries one of the pinned public keys.
 */
public class SSLPinningTrustManager implements X509TrustManager {
   private final RestSSLPinningConfiguration configuration;
   private final X509TrustManager systemTrustManager;

   public SSLPinningTrustManager (final RestSSLPinningConfiguration configuration) throws CertificateException {
      this.configuration = configuration;
      try {
         final TrustManagerFactory factory = TrustManagerFactory.getInstance (TrustManagerFactory.getDefaultAlgorithm ());
         // A null KeyStore makes the factory use the system's default trust store.
         factory.init ((KeyStore) null);
         X509TrustManager found = null;
         // If several X509 managers are returned, the last one found is kept.
         for (TrustManager tm : factory.getTrustManagers ()) {
            if (tm instanceof X509TrustManager) {
               found = (X509TrustManager) tm;
            }
         }
         if (found == null) {
            throw new CertificateException ("No system X509TrustManager");
         }
         systemTrustManager = found;
      } catch (GeneralSecurityException e) {
         // Setup failures surface as CertificateException, the only checked exception the
         // constructor declares.
         throw new CertificateException (e);
      }
   }

   @Override
   public void checkClientTrusted (X509Certificate[] chain, String authType) throws CertificateException {
      systemTrustManager.checkClientTrusted (chain, authType);
   }

   @Override
   public void checkServerTrusted (X509Certificate[] chain, String authType) throws CertificateException {
      // A chain the system rejects throws here first, so pinning can only narrow system trust,
      // never widen it.
      systemTrustManager.checkServerTrusted (chain, authType);
      if (!configuration.isDefinedAndValid ()) {
         return;
      }
      final X509Certificate pinned =
         configuration.getRestPinningType () == RestSSLPinningConfiguration.RestPinningType.PIN_TO_LEAF
            ? chain[0] : findTrustedRoot (chain);
      // Signum 1 reads the encoded key as unsigned, and toString(16) gives lower-case hex without
      // leading zeros, so bytes 0x0A 0xFF give "aff". Pinned entries must be written the same way.
      final String keyHash = new BigInteger (1, pinned.getPublicKey ().getEncoded ()).toString (16);
      if (!configuration.getPublicKeyList ().contains (keyHash)) {
         throw new CertificateException ("Public key not pinned");
      }
   }

   private X509Certificate findTrustedRoot (X509Certificate[] chain) throws CertificateException {
      final X509Certificate[] anchors = systemTrustManager.getAcceptedIssuers ();
      X509Certificate current = chain[0];
      // Capped at chain length plus one steps, so a cycle of issuer links cannot loop forever.
      for (int step = 0; step <= chain.length; step++) {
         for (X509Certificate anchor : anchors) {
            // Returns the trust store's anchor certificate rather than the chain's copy, so the
            // pin is checked against the key the system trusts.
            if (signedBy (current, anchor)) {
               return anchor;
            }
         }
         X509Certificate next = null;
         for (X509Certificate candidate : chain) {
            if (candidate != current && signedBy (current, candidate)) {
               next = candidate;
               break;
            }
         }
         if (next == null) {
            break;
         }
         current = next;
      }
      throw new CertificateException ("No trusted root found");
   }

   private static boolean signedBy (X509Certificate cert, X509Certificate issuer) {
      // Matching names first avoids a signature check for unrelated certificates.
      if (!cert.getIssuerX500Principal ().equals (issuer.getSubjectX500Principal ())) {
         return false;
      }
      try {
         cert.verify (issuer.getPublicKey ());
         return true;
      } catch (GeneralSecurityException e) {
         return false;
      }
   }

   @Override
   public X509Certificate[] getAcceptedIssuers () {
      return systemTrustManager.getAcceptedIssuers ();
   }
}
