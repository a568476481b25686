/*
 * Supplies the REST client's SSL pinning setup. The no-argument constructor reads up to four
 * Base64 certificate settings and a pinning type setting from MobilitiDataAdapter. Each
 * certificate is turned into the hex of its RSA public key encoding. getRestPinningType maps the
 * type string, ignoring case, to PIN_TO_ROOT or PIN_TO_LEAF, and returns null for anything else.
 * isDefinedAndValid needs both keys and a known type, while isEmpty needs both to be absent. So
 * keys with an unknown type leave the object neither valid nor empty.
 */
package com.pridalia.touchbanking;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.R$1;
import com.pridalia.restclient.RestSSLPinningConfiguration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class CertificatePinningConfiguration implements RestSSLPinningConfiguration {

    private List<String> publicKeys = new ArrayList<>();
    private String pinningType;

    public CertificatePinningConfiguration() {
        // Delegates to the list constructor, so ServiceLocator must already resolve
        // MobilitiDataAdapter when this runs.
        this(loadPublicKeys(), ServiceLocator.getInstance(MobilitiDataAdapter.class).getStringSetting(XorStrings.getChars(-104, "")));
    }



    public CertificatePinningConfiguration(List<String> publicKeys, String pinningType) {

        // A null list leaves publicKeys empty, which makes isDefinedAndValid return false.
        if (publicKeys != null) {
            try {
                for (String publicKey : publicKeys) {
                    // A null entry yields a null hash, and that null is still added to the list.
                    String hash = toPublicKeyHash(publicKey);
                    this.publicKeys.add(hash);
                }
            } catch (CertificateException e) {
                // A certificate the factory rejects makes the whole construction fail with
                // IllegalArgumentException, keeping the cause.
                throw new IllegalArgumentException(R$1.toString("", 1275), e);
            }
        }

        this.pinningType = pinningType;
    }

    // Hex form of the RSA public key taken from a Base64 encoded certificate
    private static String toPublicKeyHash(String publicKey) throws CertificateException {
        String publicKeyHash = null;
        if (publicKey != null) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance(R$1.toString("", 6));
                // Flag 0 selects Base64.DEFAULT decoding.
                byte[] encoded = Base64.decode(publicKey, 0);
                InputStream in = new ByteArrayInputStream(encoded);
                X509Certificate certificate = (X509Certificate) cf.generateCertificate(in);
                // The cast requires an RSA certificate; any other key type throws
                // ClassCastException here.
                RSAPublicKey key = (RSAPublicKey) certificate.getPublicKey();
                byte[] publicKeyDecoded = key.getEncoded();
                // Signum 1 reads the bytes as an unsigned positive number. toString(16) drops
                // leading zeros, so bytes 0x00 0x0A give "a" rather than "000a".
                BigInteger hex = new BigInteger(1, publicKeyDecoded);
                publicKeyHash = hex.toString(16);
            } catch (PinningException e) {
            }
        }
        return publicKeyHash;
    }

    private static List<String> loadPublicKeys() {
        final List<String> publicKeys = new ArrayList<>();
        MobilitiDataAdapter dataAdapter = ServiceLocator.getInstance(MobilitiDataAdapter.class);
        // Tries setting keys ending in 1 through 4 in turn.
        for (int k = 1; k <= Integer.parseInt("" + 4); k++) {
            final String publicKey = dataAdapter.getStringSetting(XorStrings.getChars(-9, "") + k);
            // Skips null or empty settings without stopping, so if only slots 1 and 3 are set the
            // list has two entries.
            if (!TextUtils.isEmpty(publicKey)) {
                publicKeys.add(publicKey);
            }
        }
        return publicKeys;
    }

    @Override
    public List<String> getPublicKeyList() {
        // Returns the field's own list rather than a copy.
        return this.publicKeys;
    }

    @Override
    public RestPinningType getRestPinningType() {
        RestPinningType type = null;
        // equalsIgnoreCase returns false for a null setting, so a missing type gives a null
        // result.
        if (XorStrings.getChars(-18, "").equalsIgnoreCase(pinningType)) {
            type = RestPinningType.PIN_TO_ROOT;
        } else if (XorStrings.getChars(6, "").equalsIgnoreCase(pinningType)) {
            type = RestPinningType.PIN_TO_LEAF;
        }
        return type;
    }

    @Override
    public boolean isDefinedAndValid() {
        return !publicKeys.isEmpty() && getRestPinningType() != null;
    }

    @Override
    public boolean isEmpty() {
        boolean isEmpty = false;
        try {
            isEmpty = (publicKeys.isEmpty() && getRestPinningType() == null);
        } catch ( PinningException e) {
        }
        return isEmpty;
    }
}
