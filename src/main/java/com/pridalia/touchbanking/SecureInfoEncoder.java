package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Handles the collection, formatting, encryption, and encoding of device security data.
 *
 * This class gathers various device security information, formats it,
 * encrypts it with a 256-bit key, and returns the result as a Base64-encoded string.
 */
public class SecureInfoEncoder {

    /**
     * Creates a formatted, encoded string of all available security information.
     * 
     * The result is a fixed prefix followed by the encrypted and Base64-encoded data.
     *
     * @param context Android context to access system services
     * @return prefixed Base64-encoded string with security information
     */
    private static String collectEncodedInfo(Context context) {
        StringBuilder dataString = new StringBuilder(XorStrings.getChars(4, "4067"));
        
        // First create a map of security information
        Map<String, String> securityData = collectInto(context, new HashMap<>());
        
        // Then format the data in protocol format
        String protocolFormat = serializeMap(securityData);
        
        // Finally, encrypt and encode the data
        String encryptedAndEncoded = encryptString(protocolFormat);
        dataString.append(encryptedAndEncoded);
        
        return dataString.toString();
    }
    
    /**
     * Encrypts a string and encodes the result in Base64.
     *
     * @param data String to encrypt and encode
     * @return Base64-encoded encrypted string
     */
    private static String encryptString(String data) {
        if (data == null) {
            return "";
        }
        
        try {
            return encryptBytes(data.getBytes(XorStrings.getChars(223, "*4'o{")));
        } catch (IOException e) {
            // Encoding not supported
            return "";
        }
    }
    
    /**
     * Formats a map as a protocol data string.
     * 
     * Data is formatted as: <count><key1><value1>...<keyN><valueN>
     *
     * @param dataMap Name-value pairs to format
     * @return Formatted data string
     */
    private static String serializeMap(Map<String, String> dataMap) {
        StringBuilder result = new StringBuilder();
        
        if (dataMap == null) {
            result.append("0");
        } else {
            Formatter formatter = new Formatter(result);
            
            formatter.format(R$1.toString("7# m", 146), dataMap.size());
            
            for (Map.Entry<String, String> entry : dataMap.entrySet()) {
                appendField(formatter, entry.getKey());
                appendField(formatter, entry.getValue());
            }
        }
        
        return result.toString();
    }
    
    /**
     * Encrypts binary data and returns the IV and ciphertext, Base64-encoded.
     *
     * @param input Binary data to encrypt
     * @return Base64-encoded encrypted data
     */
    private static String encryptBytes(byte[] input) {
        // 256-bit encryption key (placeholder, the real key bytes go here)
        byte[] key = new byte[32];
        
        try {
            // Create initialization vector
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);

            // Write header
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(XorStrings.getChars(1485, "}{\u007f`").getBytes());

            // Write input data
            out.write(input);

            // Zero-pad to a multiple of the 16-byte block size
            int padLen = out.size() % 16 == 0 ? 0 : 16 - (out.size() % 16);
            out.write(new byte[]{0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00}, 0, padLen);

            // Encrypt data
            Cipher cipher = Cipher.getInstance(R$1.toString("FMZ%HNN!A\u007fAswp|xp", 135));
            IvParameterSpec iv_spec = new IvParameterSpec(iv);
            SecretKeySpec key_spec = new SecretKeySpec(key, XorStrings.getChars(126, "\u001f\u001aS"));
            cipher.init(Cipher.ENCRYPT_MODE, key_spec, iv_spec);
            byte[] res = cipher.doFinal(out.toByteArray());

            // Combine IV and encrypted data
            out = new ByteArrayOutputStream();
            out.write(iv);
            out.write(res);

            // Return Base64 encoded data
            return new String(base64Encode(out.toByteArray()));
        } catch (Throwable t) {
            // Any failure yields an empty result
            return "";
        }
    }
    
    /**
     * Adds a length-prefixed field to the formatted output.
     *
     * @param formatter Formatter to write to
     * @param value String value to add as a field
     */
    private static void appendField(Formatter formatter, String value) {
        try {
            formatter.format(R$1.toString("&41~", 3),
                            value.getBytes(XorStrings.getChars(2891, "\u001e\u0018\u000bcw")).length);
        } catch (UnsupportedEncodingException e) {
            // Encoding not supported - skip the field
            return;
        }
        formatter.format(R$1.toString("r+", 119), value);
    }
    
    /**
     * Gathers all security information into the provided map.
     *
     * @param context Android context to access system services
     * @param infoMap Map to store collected information
     * @return Map containing all collected information
     */
    private static Map<String, String> collectInto(Context context, Map<String, String> infoMap) {
        try {
            // Use SecurityCheckRunner to collect all security information
            Map<String, String> securityInfo = SecurityCheckRunner.runAllChecks(context);
            
            // Copy the results to our map
            putAllEntries(infoMap, securityInfo);
            
        } catch (ContextLookupException e) {
            // Collection failed - continue with an empty map
        }
        
        return infoMap;
    }
    
    /**
     * Adds a key-value pair to the map if both key and value are non-null and value is non-empty.
     *
     * @param map Target map
     * @param key Entry key
     * @param value Entry value
     */
    private static void putIfValid(Map<String, String> map, String key, String value) {
        if (key != null && value != null && value.length() > 0) {
            map.put(key, value);
        }
    }
    
    /**
     * Adds all valid entries from the second map to the first map.
     *
     * @param target Map to receive entries
     * @param source Map containing entries to add
     */
    private static void putAllEntries(Map<String, String> target, Map<String, String> source) {
        for (Map.Entry<String, String> entry : source.entrySet()) {
            putIfValid(target, entry.getKey(), entry.getValue());
        }
    }
    
    /**
     * Collects all security information, formats it according to protocol,
     * encrypts it, and returns the Base64-encoded result.
     *
     * @param context Application context
     * @return Base64-encoded encrypted security data
     */
    public static String getEncodedInfo(Context context) {
        return buildEncodedInfo(context);
    }

    private static byte[] base64Encode(byte[] bytes) throws Exception {
        byte[] lookup = new byte[64];
        lookup[0]= (byte) 'A';
        lookup[1]= (byte) 'B';
        lookup[2]= (byte) 'C';
        lookup[3]= (byte) 'D';
        lookup[4]= (byte) 'E';
        lookup[5]= (byte) 'F';
        lookup[6]= (byte) 'G';
        lookup[7]= (byte) 'H';
        lookup[8]= (byte) 'I';
        lookup[9]= (byte) 'J';
        lookup[10]= (byte) 'K';
        lookup[11]= (byte) 'L';
        lookup[12]= (byte) 'M';
        lookup[13]= (byte) 'N';
        lookup[14]= (byte) 'O';
        lookup[15]= (byte) 'P';
        lookup[16]= (byte) 'Q';
        lookup[17]= (byte) 'R';
        lookup[18]= (byte) 'S';
        lookup[19]= (byte) 'T';
        lookup[20]= (byte) 'U';
        lookup[21]= (byte) 'V';
        lookup[22]= (byte) 'W';
        lookup[23]= (byte) 'X';
        lookup[24]= (byte) 'Y';
        lookup[25]= (byte) 'Z';
        lookup[26]= (byte) 'a';
        lookup[27]= (byte) 'b';
        lookup[28]= (byte) 'c';
        lookup[29]= (byte) 'd';
        lookup[30]= (byte) 'e';
        lookup[31]= (byte) 'f';
        lookup[32]= (byte) 'g';
        lookup[33]= (byte) 'h';
        lookup[34]= (byte) 'i';
        lookup[35]= (byte) 'j';
        lookup[36]= (byte) 'k';
        lookup[37]= (byte) 'l';
        lookup[38]= (byte) 'm';
        lookup[39]= (byte) 'n';
        lookup[40]= (byte) 'o';
        lookup[41]= (byte) 'p';
        lookup[42]= (byte) 'q';
        lookup[43]= (byte) 'r';
        lookup[44]= (byte) 's';
        lookup[45]= (byte) 't';
        lookup[46]= (byte) 'u';
        lookup[47]= (byte) 'v';
        lookup[48]= (byte) 'w';
        lookup[49]= (byte) 'x';
        lookup[50]= (byte) 'y';
        lookup[51]= (byte) 'z';
        lookup[52]= (byte) '0';
        lookup[53]= (byte) '1';
        lookup[54]= (byte) '2';
        lookup[55]= (byte) '3';
        lookup[56]= (byte) '4';
        lookup[57]= (byte) '5';
        lookup[58]= (byte) '6';
        lookup[59]= (byte) '7';
        lookup[60]= (byte) '8';
        lookup[61]= (byte) '9';
        lookup[62]= (byte) '+';
        lookup[63]= (byte) '/';

        if (bytes == null || bytes.length == 0) throw new Exception(R$1.toString("Gafp~zp5zrv~ns", 142));

        final byte PAD_CHAR = (byte) '=';
        int length = bytes.length;
        int samples = length / 3;
        byte[] enc = new byte[(samples + (length % 3 != 0 ? 1 : 0)) * 4];

        int outIndex = 0;
        int inIndex = 0;
        int sample;
        for (int i=0; i<samples; i++) {
            sample = (0xFF & bytes[inIndex++]) << 16;
            sample |= (0xFF & bytes[inIndex++]) << 8;
            sample |= 0xFF & bytes[inIndex++];
            enc[outIndex++] = lookup[(sample >> 18) & 63];
            enc[outIndex++] = lookup[(sample >> 12) & 63];
            enc[outIndex++] = lookup[(sample >> 6) & 63];
            enc[outIndex++] = lookup[sample & 63];
        }
        // Encode the trailing one or two bytes, padded with '='
        if (samples*3 < length) {
            sample = (0xFF & bytes[inIndex++]) << 16;
            enc[outIndex++] = lookup[(sample >> 18) & 63];
            if (samples*3 + 1 < length) {
                sample |= (0xFF & bytes[inIndex]) << 8;
                enc[outIndex++] = lookup[(sample >> 12) & 63];
                enc[outIndex++] = lookup[(sample >> 6) & 63];
            } else {
                enc[outIndex++] = lookup[(sample >> 12) & 63];
                enc[outIndex++] = PAD_CHAR;
            }
            enc[outIndex] = PAD_CHAR;
        }

        return enc;
    }

    // Run every check and return the encoded result
    public static String buildEncodedInfo(Context context) {
        return collectEncodedInfo(context);
    }
    
    public static void warmUp(Context context) {
        // No-op
    }
    
    public static void shutdown(Context context) {
        // No-op
    }
    
    public static void clear(Context context) {
        SecurityCheckRunner.runCleanup(context);
    }
}
