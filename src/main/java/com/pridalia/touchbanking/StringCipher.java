package com.pridalia.touchbanking;

import java.security.InvalidKeyException;

public interface StringCipher {
    public String encrypt(final String cleartext)
            throws InvalidKeyException;

    public String decrypt(final String ciphertext)
            throws InvalidKeyException;

    // the hidden-string helper that the code calls under this name: it hands back the text it is given, unchanged
    public static String getChars(int k, String s) {
        return s;
    }
}
