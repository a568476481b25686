package com.pridalia.touchbanking;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;

/**
 * This interface is used to provide functionality for biometric authentication to Android's
 * Keystore services, using asymmetric cipher techniques.
 */
public interface RsaCipherAuth extends StringCipher, FingerprintAuth {

	/**
	 * Used to decrypt a string using the given cipher object
	 *
	 * @param encryptedData The encrypted input to be decrypted
	 * @throws InvalidKeyException
	 */
	String decrypt(String encryptedData, Cipher cipher) throws InvalidKeyException;

}
