package com.pridalia.touchbanking;

import java.security.InvalidKeyException;
import java.security.Signature;

/**
 * This interface is used to provide functionality for biometric authentication to Android's
 * Keystore services, but specifically for using the digital signing features of those services.
 */
public interface SignatureAuth extends FingerprintAuth {

	/**
	 * Cryptographically sign an input String.
	 *
	 * @param data		The data or document to sign
	 * @param signature The signature to sign with
	 * @throws InvalidKeyException
	 */
	String sign(String data, Signature signature) throws InvalidKeyException;

	String getAlgorithm();

}
