/*
 * Keeps string values in a named private SharedPreferences file, encrypting each value and, when
 * encryptKeys is set, each key name before writing. The constructor builds three ciphers, and
 * initCiphers gives them all one key, a digest of cipherKey, and one fixed IV. Encryption is
 * therefore deterministic, which lets get, contains and remove find a name that put wrote earlier.
 * Stored text is Base64 without line wrapping, and cipher or charset failures surface as the
 * unchecked EncryptionException.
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

public class EncryptedPrefs {
    private final Cipher valueEncryptCipher;
    private final Cipher valueDecryptCipher;
    /**
     * Encrypts entry names only; separate from valueEncryptCipher although it shares its key and
     * IV.
     */
    private final Cipher keyCipher;
    private final SharedPreferences prefs;
    private final boolean encryptKeys;

    public EncryptedPrefs(Context context, String storageName, String cipherKey, boolean encryptKeys) throws EncryptionException {
        try {
            valueEncryptCipher = Cipher.getInstance(R$1.toString("", -76));
            valueDecryptCipher = Cipher.getInstance(R$1.toString("", 1645));
            keyCipher = Cipher.getInstance(R$1.toString("", 64));

            initCiphers(cipherKey);
            // A null context is rejected only after the ciphers have been initialised.
            if(context == null) {
                throw new EncryptionException(R$1.toString("", 4));
            }
            prefs = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
            this.encryptKeys = encryptKeys;
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new EncryptionException(e);
        }
    }

    public IvParameterSpec createIv() {
        try {
            Cipher c = valueEncryptCipher;
            byte[] ivb = new byte[c.getBlockSize()];
            byte[] other = XorStrings.getChars(6, "").getBytes();
            // Copies the first block of a fixed string's bytes in the platform charset; fewer than
            // getBlockSize bytes would make arraycopy throw IndexOutOfBoundsException, which the
            // catch below does not handle.
            System.arraycopy(other, 0, ivb, 0, c.getBlockSize());
            return new IvParameterSpec(ivb);
        } catch (SecureStorageException se) {
            return null;
        }
    }

    public void initCiphers(String key) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        IvParameterSpec ivSpec = createIv();
        SecretKeySpec keySpec = deriveKey(key);

        // Because the key cipher always sees the same key and IV, toStorageKey maps a key to the
        // same stored name on every call and in every instance.
        valueEncryptCipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        valueDecryptCipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        keyCipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
    }

    private static byte[] runCipher(Cipher cipher, byte[] input) throws EncryptionException {
        try {
            // doFinal returns the cipher to its initialised state, so each shared cipher is reused
            // for the next string without another init.
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new EncryptionException(e);
        }
    }

    public SecretKeySpec deriveKey(String input) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        try{
            final byte[] keyDigest = digestBytes(input);
            // The key length equals the digest length; if the algorithm rejects that length, init
            // throws InvalidKeyException, which the constructor wraps.
            final SecretKeySpec aesKey = new SecretKeySpec(keyDigest, XorStrings.getChars(6, ""));
            return aesKey;
        }catch(SecureStorageException sse) {
            return null;
        }
    }

    public byte[] digestBytes(String input) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance(XorStrings.getChars(5, ""));
        md.reset();
        // An unsupported charset name throws UnsupportedEncodingException here, which the
        // constructor turns into EncryptionException.
        byte[] keyDigest = md.digest(input.getBytes(XorStrings.getChars(76, "")));
        return keyDigest;
    }

    public void put(String key, String value) {
        // A null value deletes the entry instead of storing it, so get then returns null for that
        // key.
        if(value == null) {
            prefs.edit().remove(toStorageKey(key)).commit();
            return;
        }

        storeEncrypted(toStorageKey(key), value);
    }

    public boolean contains(String key) {
        try {
            return prefs.contains(toStorageKey(key));
        }catch(SecureStorageException se) {
            return false;
        }
    }

    public String get(String key) throws EncryptionException {
        // Both toStorageKey calls yield the same name. Absent keys return null, and a stored value
        // that fails Base64 decoding or decryption throws.
        if(prefs.contains(toStorageKey(key))) {
            return decrypt(prefs.getString(toStorageKey(key), ""));
        }
        return null;
    }

    public void remove(String key) {
        try {
            prefs.edit().remove(toStorageKey(key)).commit();
        }catch(SecureStorageException se) {
            // ignored
        }
    }

    public void clear2() {
        try {
            prefs.edit().clear().commit();
        }catch(SecureStorageException se) {
            // ignored
        }
    }

    private final void storeEncrypted(String key, String value) throws EncryptionException {
        try {
            String encrypted = encrypt(value, valueEncryptCipher);
            prefs.edit().putString(key, encrypted).commit();
        }catch(SecureStorageException se) {
            // ignored
        }
    }

    private final String toStorageKey(String key) {
        try{
            // With encryptKeys the entry name is the Base64 ciphertext of key, so the plain key is
            // not written as the name.
            return encryptKeys ? encrypt(key, keyCipher) : key;
        }catch(SecureStorageException se) {
            return null;
        }
    }

    public String encrypt(String str, Cipher c) throws EncryptionException {
        byte[] input;
        try {
            input = str.getBytes(R$1.toString("", 50));
        } catch (UnsupportedEncodingException e) {
            throw new EncryptionException(e);
        }

        byte[] encrypted = runCipher(c, input);
        // NO_WRAP keeps each value on one line, and decrypt decodes it with the same flag.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public String decrypt(String str) {
        byte[] encrypted = Base64.decode(str, Base64.NO_WRAP);

        byte[] decrypted = runCipher(valueDecryptCipher, encrypted);

        try {
            return new String(decrypted, R$1.toString("", 5));
        } catch (UnsupportedEncodingException e) {
            throw new EncryptionException(e);
        }
    }

    /**
     * Unchecked wrapper for cipher, charset and missing-context failures, so callers need not
     * declare checked security exceptions.
     */
    public static class EncryptionException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public EncryptionException(String string) {
            super(string);
        }

        public EncryptionException(Throwable throwable) {
            super(throwable);
        }

    }
}
