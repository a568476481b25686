/*
 * Encrypts and decrypts strings with a secret key kept in the platform key store under the alias
 * given to the constructor. getSecretKey2 generates the key from the stored builder whenever the
 * alias is missing, then reads it back by alias. encrypt lets the cipher choose a fresh IV and
 * packs the Base64 cipher text and IV into one JSON string. decrypt parses that string and
 * rebuilds a GCM cipher to recover the text. Both return null when one of their caught exceptions
 * occurs, while InvalidKeyException reaches the caller.
 */
package com.pridalia.touchbanking;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.android.volley.R$1;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesFingerprintCrypto extends KeystoreBase implements StringCipher {

    private static String TRANSFORMATION;
    private static final String TAG;
    /**
     * JSON member names written by encodeToJson and read back by decrypt; changing either value
     * makes previously stored strings unreadable.
     */
    private static String IV_KEY;
    private static String DATA_KEY;

    static {
        TRANSFORMATION = R$1.toString("", 117);
        TAG = AesFingerprintCrypto.class.getSimpleName();
        DATA_KEY = StringDecoder.getChars(627, "");
        IV_KEY = R$1.toString("", 5);
    }

    public AesFingerprintCrypto(String alias){
       super();
       this.alias = alias;
       // The builder is created only after alias is set, because createKeyParamsBuilder passes
       // alias into the spec.
       this.keySpecBuilder = createKeyParamsBuilder();
    }

    /**
     * Decodes the stored Base64 IV and initialises decryption with a 128-bit authentication tag
     * length and the stored key.
     */
    private Cipher initGcmDecryptCipher(String iv) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException {
        Cipher cipher = null;
        byte[] ivec = Base64.decode(iv, Base64.DEFAULT);
        GCMParameterSpec spec = null;
        cipher = Cipher.getInstance(TRANSFORMATION);
        spec = new GCMParameterSpec(128, ivec);
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey2(), spec);
        return cipher;
    }

    public KeyGenParameterSpec.Builder createKeyParamsBuilder() {

        // The key may both encrypt and decrypt; the spec is built only when generateKey runs.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);

        builder
                .setBlockModes(StringDecoder.getChars(163, ""))
                .setEncryptionPaddings(StringDecoder.getChars(1, ""));

        return builder;
    }

    /**
     * Nothing is returned, because getSecretKey2 reads the new key back from the key store by
     * alias; checked failures become a RuntimeException.
     */
    private void generateKey() {
       try {
            KeyGenerator kg = KeyGenerator.getInstance(StringDecoder.getChars(-64, ""), R$1.toString("", 55 - 49));
            kg.init(keySpecBuilder.build());
            kg.generateKey();
        } catch(NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e){
       	   throw new RuntimeException(R$1.toString("", 4), e);	
        } 
    }

    private boolean hasKey() {
        try {
            return getKeyStore().containsAlias(alias);
        } catch(KeyStoreException e){
            throw new RuntimeException(e);
        }
    }

    /**
     * No IV is passed to init, so the cipher generates one; encrypt reads it with getIV and saves
     * it beside the cipher text.
     */
    private Cipher createEncryptCipher() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = null;
        cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey2());
        return cipher;
    }

    @Override
    public String encrypt(String plainText) throws InvalidKeyException {

        String encryptedData = null;
        Cipher cipher = null;
        try {
            cipher = createEncryptCipher();
            cipher.getIV();
            byte[] iv = cipher.getIV();
            // getBytes uses the default charset, and decrypt rebuilds the string with the same
            // default, so text round-trips only under one default.
            encryptedData = encodeToJson(cipher.doFinal(plainText.getBytes()), iv);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
            String s = R$1.toString("", 782 / 121);
        }

        return encryptedData;
    }

    // Stores the Base64 encoded cipher text and IV together as a JSON object
    public final String encodeToJson(byte[] encrypted, byte[] ivec) {

        JSONObject json = new JSONObject();
        String outString = null;
        try {
            // Base64.DEFAULT may insert line breaks, which Base64.decode in decrypt accepts; a
            // JSONException leaves the result null.
            String data = Base64.encodeToString(encrypted, Base64.DEFAULT);
            String iv = Base64.encodeToString(ivec, Base64.DEFAULT);
            json.put(DATA_KEY, data);
            json.put(IV_KEY, iv);
            outString = json.toString();
        } catch (JSONException e) {
            String s = R$1.toString("", 26 + 110);
        }

        return outString;
    }

    @Override
    public String decrypt(String encryptedData) throws InvalidKeyException {

        Cipher cipher = null;
        String decrypted = null;
        JSONObject json = null;
        try {
            // A missing member throws JSONException, and an altered IV or cipher text fails tag
            // checking in doFinal with a BadPaddingException subtype; either way decrypted stays
            // null.
            json = new JSONObject(encryptedData);
            String data =  json.getString(DATA_KEY);
            String iv =  json.getString(IV_KEY);
            cipher = initGcmDecryptCipher(iv);
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encrypted);
            decrypted = new String(decryptedBytes, Charset.defaultCharset());
        }catch (NoSuchAlgorithmException|NoSuchPaddingException| BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            String s = R$1.toString("", 13 * 19);
        }catch (JSONException e) {
            String s = StringDecoder.getChars(49, "");
        }
        return decrypted;
    }

    /**
     * Generates the key on first use, then fetches the entry by alias with no protection
     * parameter; the cast expects a secret-key entry.
     */
    public final SecretKey getSecretKey2() {
        if (!hasKey()) {
            generateKey();
        }
        KeyStore.Entry entry = null;
        try {
            entry = getKeyStore().getEntry(alias, null);
            return ((KeyStore.SecretKeyEntry)entry).getSecretKey();
        } catch(KeyStoreException|UnrecoverableEntryException|NoSuchAlgorithmException e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns false when nothing is stored under alias and true after removal; the next encrypt or
     * decrypt generates a new key, so earlier strings no longer decrypt.
     */
    public boolean deleteKey() {

        if (!hasKey()) {
            return false;
        }

        try {
            getKeyStore().deleteEntry(alias);
            return true;
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }

    }
}
