/*
 * Stores string preferences in a private SharedPreferences file, encrypting and Base64-encoding
 * each value and, when asked, each key. One instance per process comes from getInstance; its
 * constructor creates three ciphers and initCiphers sets them up with a key hashed from the
 * password and an IV from createIv. Writes run put, transformKey, storeValue, encryptToBase64,
 * doFinal; reads run getValue, transformKey, decrypt.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.android.volley.R$1;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps preferences encrypted. The values are stored encrypted, keys can but don't have to be encrypted.
 * If you do encrypt the keys, you can't list the preferences.
 */

public class EncryptedPreferences {

	/**
	 * Unchecked, so callers of put and get need not handle checked crypto or encoding exceptions.
	 */
	public static class CryptoException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public CryptoException(String message) {
			super(message);
		}

		public CryptoException(Throwable cause) {
			super(cause);
		}
	}

	private final SharedPreferences preferences;
	/**
	 * All three share one key and IV; the first two handle values, keyCipher only turns key names
	 * into stored names.
	 */
	private final Cipher encryptCipher;
	private final Cipher decryptCipher;
	private final Cipher keyCipher;
	private final boolean encryptKeys;
	private static EncryptedPreferences instance;

	private EncryptedPreferences(Context context, String pref, String password, boolean encryptKeys)
			throws CryptoException {
		try {
			this.encryptCipher = Cipher.getInstance(R$1.toString("", 18));
			this.decryptCipher = Cipher.getInstance(R$1.toString("", 97));
			this.keyCipher = Cipher.getInstance(XorStrings.getChars(735, ""));
			initCiphers(password);
			// Checked only after the ciphers are set up; this unchecked exception passes the catch
			// clauses below unchanged.
			if (context == null) {
				throw new CryptoException(XorStrings.getChars(59, ""));
			}
			preferences = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
			this.encryptKeys = encryptKeys;
		} catch (GeneralSecurityException e) {
			throw new CryptoException(e);
		} catch (UnsupportedEncodingException e) {
			throw new CryptoException(e);
		}
	}

	/**
	 * The first call's arguments fix the instance; later calls get it back whatever name, password
	 * or key mode they pass.
	 */
	public static synchronized EncryptedPreferences getInstance(Context context, String prefName, String password, boolean encryptKeys) {
		if (instance == null) {
			instance = new EncryptedPreferences(context, prefName, password, encryptKeys);
		}
		return instance;
	}

	/**
	 * Wraps every exception, such as bad padding on a corrupted value, in CryptoException. A
	 * finished doFinal returns the cipher to its initialised state, so each cipher serves many
	 * calls.
	 */
	private static byte[] doFinal(Cipher cipher, byte[] data) throws CryptoException {
		try {
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new CryptoException(e);
		}
	}

	/**
	 * The password digest is used directly as key bytes, so the key is as long as the digest.
	 */
	public SecretKeySpec deriveKey(String password) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		try {
			byte[] key = hash(password);
			return new SecretKeySpec(key, XorStrings.getChars(351, ""));
		}
		catch(EncryptionGuardException e){
			return null;
		}
	}

	public String encryptToBase64(String clearText, Cipher cipher) throws CryptoException {
		byte[] encryptedBytes;
		try {
			encryptedBytes = doFinal(cipher, clearText.getBytes(R$1.toString("", 3)));
		} catch (UnsupportedEncodingException e) {
			throw new CryptoException(e);
		}
		// NO_WRAP keeps the text on one line, matching the NO_WRAP decode in decrypt.
		return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
	}

	public IvParameterSpec createIv() {
		byte[] iv = new byte[encryptCipher.getBlockSize()];
		// The IV is the first block-size bytes of the looked-up string in the platform default
		// charset, for example its first 16 bytes when the block size is 16; a shorter string
		// makes arraycopy throw.
		System.arraycopy(R$1.toString("", 23).getBytes(), 0, iv, 0, encryptCipher.getBlockSize());
		IvParameterSpec ivParams = new IvParameterSpec(iv);
		return ivParams;

	}

	private final void storeValue(String key, String value) throws CryptoException {
		final String valueEnc = encryptToBase64(value, encryptCipher);
		// commit writes synchronously; its success flag is ignored.
		preferences.edit().putString(key, valueEnc).commit();
	}

	/**
	 * Sets up ciphers and their parameters with the provided password
	 * 
	 * @param password
	 * @throws UnsupportedEncodingException
	 *             if the password can't be translated to a byte array
	 * @throws NoSuchAlgorithmException
	 *             if the hashing algorithm can not be found
	 */
	public void initCiphers(String password) throws UnsupportedEncodingException, NoSuchAlgorithmException,
			InvalidKeyException, InvalidAlgorithmParameterException {
		try{
		final IvParameterSpec iv = createIv();
		final SecretKeySpec key = deriveKey(password);
		this.encryptCipher.init(Cipher.ENCRYPT_MODE, key, iv);
		this.decryptCipher.init(Cipher.DECRYPT_MODE, key, iv);
		this.keyCipher.init(Cipher.ENCRYPT_MODE, key, iv);
		}
		catch(EncryptionGuardException e){
			
		}
	}

	/**
	 * A null value deletes the entry, so get later returns null for that key.
	 */
	public void put(String key, String value) {
		if (value == null) {
			preferences.edit().remove(transformKey(key)).commit();
		} else {
			storeValue(transformKey(key), value);
		}
	}

	/**
	 * put, contains, getValue and remove all go through here, so finding an entry relies on
	 * keyCipher giving the same ciphertext for the same key on every call.
	 */
	private final String transformKey(String key) {
		try {
			return encryptKeys ? encryptToBase64(key, keyCipher) : key;
		}
		catch(EncryptionGuardException e){
			return null;
		}
	}

	/**
	 * clears entire preferences
	 */
	public void clear3() {
		try{
		preferences.edit().clear().commit();
		}
		catch(EncryptionGuardException e){}
	}

	/**
	 * Hashes inputs
	 * 
	 * @param input
	 *            the value to be hashed
	 * @return a byte array representing the hash of the input
	 * @throws UnsupportedEncodingException
	 *             if the password can't be translated to a byte array
	 * @throws NoSuchAlgorithmException
	 *             if the hashing algorithm can not be found
	 */
	public byte[] hash(String input) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		final MessageDigest digest = MessageDigest.getInstance(R$1.toString("", 191));
		digest.reset();
		return digest.digest(input.getBytes(R$1.toString("", 5)));
	}

	public boolean contains(String key) {
		try {
			return preferences.contains(transformKey(key));
		}
		catch(EncryptionGuardException e){
			return false;
		}
	}

	/** Same as {@link #put}. */
	public void putValue(String key, String value) {
		put(key, value);
	}

	/** Same as {@link #getValue}. */
	public String get(String key) throws CryptoException {
		return getValue(key);
	}

	/** Same as {@link #clear3}. */
	public void clear() {
		clear3();
	}

	public void remove(String key) {
		preferences.edit().remove(transformKey(key)).commit();
	}
	
	public String getValue(String key) throws CryptoException {
		try {
			// A missing key returns null without decrypting; transformKey runs again for the read.
			if (preferences.contains(transformKey(key))) {
				final String encryptedValue = preferences.getString(transformKey(key), "");
				return decrypt(encryptedValue);
			}
		}
		catch(EncryptionGuardException e){}
			return null;
	}
	
	public String decrypt(String encryptedValueBase64) {
		// Malformed Base64 makes decode throw IllegalArgumentException, which is not wrapped,
		// while decryption failures are wrapped by doFinal.
		byte[] encryptedBytes = Base64.decode(encryptedValueBase64, Base64.NO_WRAP);
		byte[] decryptedBytes = doFinal(decryptCipher, encryptedBytes);
		try {
			return new String(decryptedBytes, XorStrings.getChars(-5, ""));
		} catch (UnsupportedEncodingException e) {
			throw new EncryptedPreferences.CryptoException(e);
		}
	}

}
