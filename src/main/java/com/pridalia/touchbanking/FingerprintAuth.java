package com.pridalia.touchbanking;

import android.hardware.fingerprint.FingerprintManager;

import java.security.InvalidKeyException;

/**
 * This interface is used to provide functionality for biometric authentication to Android's
 * Keystore services.
 */
public interface FingerprintAuth {

	boolean deleteKey();

	FingerprintManager.CryptoObject createCryptoObject() throws InvalidKeyException;

}
