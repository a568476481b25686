/*
 * Encrypts strings with the public half of a key-store key pair under the given alias and decrypts
 * them with the private half, using OAEP padding and Base64 text. The constructors set the alias
 * and the user-authentication flag before building the key spec from both. Encryption runs on a
 * public key rebuilt from its X.509 encoding. Decryption either builds its own private-key cipher
 * or uses one supplied by the caller, such as the cipher wrapped by createCryptoObject; caught
 * failures yield null.
 */
package com.pridalia.touchbanking;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.android.volley.R$1;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class RsaFingerprintCrypto extends KeyStoreManager implements RsaCipherAuth {
	
	private static final String TAG = RsaFingerprintCrypto.class.getSimpleName();

	/**
	 * Read by createKeySpecBuilder, so it must be set before the builder is made; when true, the
	 * key store allows private-key use only after user authentication.
	 */
	public boolean requireUserAuth = false;

	public RsaFingerprintCrypto(String alias){

		super();
		this.alias = alias;
		this.keySpecBuilder = createKeySpecBuilder();
	}

	public RsaFingerprintCrypto(String alias, boolean requireUserAuth){
		super();
		this.alias = alias;
		this.requireUserAuth = requireUserAuth;
		this.keySpecBuilder = createKeySpecBuilder();
	}

	private Cipher getCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
		return Cipher.getInstance(R$1.toString("", 83));
	}

	/**
	 * Rebuilds the key from getPublicKey2 through KeyFactory and its X.509 encoding, so encryption
	 * uses an ordinary public key object rather than the key-store handle.
	 */
	private PublicKey getPublicKey3() throws NoSuchAlgorithmException, InvalidKeySpecException {
		PublicKey key = getPublicKey2();
		return KeyFactory.getInstance(key.getAlgorithm()).generatePublic(new X509EncodedKeySpec(key.getEncoded()));
	}

	private Cipher getEncryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException {
		OAEPParameterSpec params = null;
		Cipher cipher = getCipher();
		PublicKey key = getPublicKey3();
		// OAEP parameters are set explicitly, with MGF1 over SHA-1 and the default label; the main
		// digest comes from a constant.
		params = new OAEPParameterSpec(StringDecoder.getChars(43, ""), R$1.toString("", 73), MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
		cipher.init(Cipher.ENCRYPT_MODE, key, params);
		return cipher;
	}

	private Cipher getDecryptCipher() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
		Cipher cipher = getCipher();
		PrivateKey key = getPrivateKey();
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher;
	}


	@Override
    public String encrypt(String rawValue) throws InvalidKeyException {
	    String encrypted = null;
        try {
            // With a 2048-bit key the cipher text is 256 bytes, which Base64 turns into 344
            // characters plus line breaks; input longer than 256 bytes minus the OAEP overhead
            // fails and returns null.
            encrypted = Base64.encodeToString(getEncryptCipher().doFinal(rawValue.getBytes()), Base64.DEFAULT);
        } catch ( InvalidAlgorithmParameterException 
                | IllegalBlockSizeException
                | BadPaddingException
                | NoSuchAlgorithmException
                | NoSuchPaddingException
                | InvalidKeySpecException e)
        {
            String s = StringDecoder.getChars(178, "");
        }
        return encrypted;
    }

	@Override
	public String decrypt(String encryptedData, Cipher cipher) throws InvalidKeyException {
		String encrypted = null;
		try {
            encrypted = new String(cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT)), Charset.defaultCharset());
        } catch (IllegalBlockSizeException|BadPaddingException e){

            String s = R$1.toString("", 1372 / 206);
        }
		return encrypted;
	}

	@Override
	public String decrypt(String encryptedData) throws InvalidKeyException {
	    String decrypted = null;
		Cipher cipher;
        try {
            // Builds a fresh private-key cipher and delegates, so both decrypt forms share
            // decoding and failure handling.
            cipher = getDecryptCipher();
            decrypted = decrypt(encryptedData, cipher);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            String s = StringDecoder.getChars(77, "");
        }
        return decrypted;
	}

	@Override
	public FingerprintManager.CryptoObject createCryptoObject() throws InvalidKeyException {

		FingerprintManager.CryptoObject cryptoObject = null;
        Cipher cipher;
        try {
            // The caller later passes this same cipher to decrypt(String, Cipher); null is
            // returned if the cipher cannot be created.
            cipher = getDecryptCipher();
            cryptoObject = new android.hardware.fingerprint.FingerprintManager.CryptoObject(cipher);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            String s = StringDecoder.getChars(4, "");
        }
        return cryptoObject;

	}

	public KeyGenParameterSpec.Builder createKeySpecBuilder() {

		// Only the decrypt purpose is granted, so encryption depends on the public key rebuilt by
		// getPublicKey3 rather than on a key-store operation.
		KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_DECRYPT);
		builder.setDigests(StringDecoder.getChars(82, ""), StringDecoder.getChars(21, ""))
				.setEncryptionPaddings(StringDecoder.getChars(164, ""))
				.setKeySize(2048)
				.setUserAuthenticationRequired(requireUserAuth);

        return builder;
	}

}
