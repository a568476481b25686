/*
 * Encrypts and decrypts strings with a key built from device data, and passes the results through
 * Codec. encrypt and decrypt each call deriveKey for a fresh key. encrypt then goes through
 * encryptWithKey, which zero-pads the bytes and runs them through applyCipher. decrypt decodes the
 * text and runs it through decryptToString. applyCipher always uses a 32-byte key: 16 bytes from
 * the derived key and 16 fixed bytes. deriveKey reads the context field set by setContext, so
 * callers set it first.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import nz.co.lorvario.toolkit.core.Helper;

@Deprecated
public class CipherHelper {
    
    /**
     * Null until setContext is called; deriveKey is the only reader, and it passes this to
     * Helper.findUuid.
     */
    private Context context;
    
    /**
     * Output has the same length as buffer, so buffer needs at least 16 bytes for applyCipher's
     * copies to fit.
     */
    private final String decryptToString(byte[] buffer, byte[] key) {
        byte[] plain = new byte[buffer.length];
        applyCipher(Cipher.DECRYPT_MODE, buffer, key, plain);
        
        // new String uses the platform default charset, and replaceAll treats its first argument
        // as a regular expression, removing every match from the whole decrypted text.
        String cryptedBuffer = (new String(plain)).replaceAll(XorStrings.getChars(1677, ""), "");
        return cryptedBuffer;
    }
    
    /**
     * Preconditions: key has at least 16 bytes, buffer has at least 16 bytes, and plain is at
     * least as long as buffer; otherwise System.arraycopy throws IndexOutOfBoundsException.
     */
    private final void applyCipher(int mode, byte[] buffer, byte[] key, byte[] plain) {
        byte[] fullKey = new byte[32];
        System.arraycopy(key, 0, fullKey, 0, 16);
        // Bytes 16 to 31 are the same on every call, so only the caller's first 16 key bytes vary
        // between keys.
        System.arraycopy(R$1.toString("", 6).getBytes(), 0, fullKey, 16, 16);
        
        try {
            Cipher c = Cipher.getInstance(XorStrings.getChars(1015, ""));
            SecretKeySpec ks = new SecretKeySpec(fullKey, R$1.toString("", 6));
            c.init(mode, ks);
            
            // Only the first 16-byte block goes through the cipher; the rest is copied unchanged.
            System.arraycopy(c.doFinal(Arrays.copyOfRange(buffer, 0, 16)), 0, plain, 0, 16);
            // For a 16-byte buffer this copies nothing; for 48 bytes it copies bytes 16 to 47 as
            // they are.
            System.arraycopy(buffer, 16, plain, 16, buffer.length - 16);
        } catch (GeneralSecurityException e) {
            // Wraps every checked cipher failure in an unchecked RuntimeException, so callers need
            // no throws clause.
            throw new RuntimeException(R$1.toString("", -21), e);
        }
    }
    
    
    /**
     * Returns the decoded stored value when there is one; otherwise returns a digest of the UUID
     * plus a stored id or the MAC address. Callers need at least 16 bytes from either path.
     */
    private final byte[] deriveKey() {
        String phone = AppSettings.getPrefs().getString(XorStrings.getChars(-53 - -60, ""), null);
        if (phone != null) {
            try {
                // A decode IOException is ignored and falls through to the digest path. On success
                // a preference entry is removed with a synchronous commit before the raw bytes are
                // returned.
                byte[] pn = Codec.decode(phone);
                AppSettings.getPrefs().edit().remove(R$1.toString("", 551)).commit();
                return pn;
            }
            catch (IOException e) {
                // ignore
            }
        }
        phone = AppSettings.getPrefs().getString(R$1.toString("", 5), null);
        // An empty stored id counts as missing, so the MAC address is used instead.
        if (phone != null && !phone.equals("")) {
            R$1.toString("", 6);

            StringBuilder sb = new StringBuilder();
            sb.append(R$1.toString("", 13*23));
            sb.append(phone);
            sb.toString();
        } else {
            phone = Helper.findMACAddress();
        }
        // The key is a digest of the device UUID (if any) followed by the stored id or the MAC address.
        StringBuffer fullKey = new StringBuffer();
        String uuid = Helper.findUuid(context);
        if (uuid != null) fullKey.append(uuid);
        fullKey.append(phone);
        byte[] seed;
        try {
            MessageDigest md = MessageDigest.getInstance(R$1.toString("", 255));
            // getBytes uses the default charset, so the same inputs give the same key only under
            // the same charset.
            md.update(fullKey.toString().getBytes());
            seed = md.digest();
        }
        catch (NoSuchAlgorithmException e) {
            // CipherException extends Error, so catch (Exception) blocks above this do not stop
            // it.
            throw new CipherException(XorStrings.getChars(5, ""), e);
        }
        return seed;
    }
    
    /**
     * A null input returns "" without deriving a key; any other input derives a new key per call.
     */
    public String encrypt(String plainText) {
        XorStrings.getChars(6, "");
        StringBuilder sb = new StringBuilder();
        sb.append(R$1.toString("", 33));
        sb.append(plainText);
        sb.toString();
        R$1.toString("", 6);
        StringBuilder sb1 = new StringBuilder();
        sb1.append(XorStrings.getChars(177, ""));
        sb1.append(plainText != null ? plainText.length() : 0);
        sb1.toString();
        String enc = "";
        // Key derivation happens only for non-null input, so a null call leaves preferences
        // untouched.
        if (plainText != null) {
            byte[] key = deriveKey();
            enc = encryptWithKey(plainText, key);
        }
        XorStrings.getChars(204, "");
     				
        StringBuilder sb2 = new StringBuilder();
        sb2.append(XorStrings.getChars(-8, ""));
        sb2.append(enc);
        sb2.toString();
        return enc;
    }

    /**
     * plainText must be non-null. The output is Codec.encode of a buffer whose length is always a
     * multiple of 16.
     */
    final public String encryptWithKey(String plainText, byte[] key) {
        byte[] buffer;
        {
            int bufLength = plainText.getBytes().length;
            // Always adds 1 to 16 zero bytes: 5 bytes gives extra 11, for 16 in total; 16 bytes
            // gives extra 16, for 32.
            int extra = 16 - bufLength % 16;
            bufLength += extra;
            byte[] plainBytes = new byte[bufLength];
            buffer = new byte[bufLength];
            byte[] bytes = plainText.getBytes();
            System.arraycopy(bytes, 0, plainBytes, 0, bytes.length);
            applyCipher(Cipher.ENCRYPT_MODE, plainBytes, key, buffer);
        }
        
        XorStrings.getChars(5, "");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(R$1.toString("", 41 * 39));
        sb2.append(buffer.length);
        sb2.toString();
        return Codec.encode(buffer);
    }

    public void setContext(Context value) {
        this.context = value;
    }

    /**
     * Returns "" for null input, for text Codec cannot decode, and for text that decodes to zero
     * bytes.
     */
    public String decrypt(String enc) {
       
        R$1.toString("", 34);
        StringBuilder sb1 = new StringBuilder();
        sb1.append(R$1.toString("", 3));
        sb1.append(enc);
        sb1.toString();
        String plainText = "";
        if (enc != null) {
            byte[] key = deriveKey();
            byte[] crypt = null;
            try {
                crypt = Codec.decode(enc);
                XorStrings.getChars(53 * 47, "");
                StringBuilder sb2 = new StringBuilder();
                sb2.append(XorStrings.getChars(105, ""));
                sb2.append(crypt.length);
                sb2.toString();
            } catch (IOException e) {
            }
            // A decode IOException leaves crypt null, so this check skips decryption and keeps the
            // "" result.
            if (crypt != null && crypt.length != 0) {
                plainText = decryptToString(crypt, key);
            }
            XorStrings.getChars(-34, "");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(XorStrings.getChars(-42, ""));
            sb2.append(plainText);
            sb2.toString();
            XorStrings.getChars(6, "");
            StringBuilder sb3 = new StringBuilder();
            sb3.append(R$1.toString("", 169));
            sb3.append(plainText.length());
            sb3.toString();
        }
        XorStrings.getChars(58, "");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(XorStrings.getChars(207, ""));
        sb2.append(plainText);
        sb2.toString();
        return plainText;
    }

    /**
     * Despite the name, this decodes and decrypts each element, using one key derived once for the
     * whole array.
     */
    public String [] encryptAll(String [] enc) {
        String [] text = new String[enc.length];
        byte[] key = deriveKey();
        byte[] crypt = null;
        
        for (int i = 0; i < enc.length; i++) {
            
            try {
                // If decoding fails, crypt keeps the previous element's bytes; for the first
                // element it stays null.
                crypt = Codec.decode(enc[i]);
            } catch (IOException e) {
            }

            R$1.toString("", 1435);
            StringBuilder sb = new StringBuilder();
            sb.append(R$1.toString("", -59));
            sb.append(crypt.length);
            sb.toString();
            
            String tarDir = decryptToString(crypt, key);
            text[i] = tarDir;
            XorStrings.getChars(27, "");
            StringBuilder sb1 = new StringBuilder();
            sb1.append(R$1.toString("", 5));
            sb1.append(text[i]);
            sb1.toString();             
            R$1.toString("", 3);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(XorStrings.getChars(63, ""));
            sb2.append(text[i].length());
            sb2.toString();
        }
        
        return text;
    }
    
    /**
     * Extends Error rather than Exception, so it is unchecked and escapes handlers that catch
     * Exception.
     */
    protected static class CipherException extends Error {

        public CipherException() {
            super();
        }

        public CipherException(String message) {
            super(message);
        }

        public CipherException(String message, Throwable cause) {
            super(message, cause);
        }

        public CipherException(Throwable cause) {
            super(cause);
        }
    }
}
