package com.pridalia.touchbanking;

import java.security.InvalidKeyException;

public interface StringCipher {
    public String encrypt(final String cleartext)
            throws InvalidKeyException;

    public String decrypt(final String ciphertext)
            throws InvalidKeyException;
}
