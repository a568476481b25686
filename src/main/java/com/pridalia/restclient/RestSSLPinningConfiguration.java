package com.pridalia.restclient;

import java.util.List;

/**
 * The public keys that the server's certificate chain is pinned to, and where in the chain.
 */
public interface RestSSLPinningConfiguration {

   enum RestPinningType { PIN_TO_ROOT, PIN_TO_LEAF }

   /**
    * @return hex strings of the pinned public keys (encoded key read as an unsigned number)
    */
   List<String> getPublicKeyList ();

   RestPinningType getRestPinningType ();

   /**
    * @return true when keys and a pinning type are both given
    */
   boolean isDefinedAndValid ();

   /**
    * @return true when neither keys nor a pinning type are given: no pinning
    */
   boolean isEmpty ();
}
