/*
 * Returns an interned string whose chars are each XOR-ed with a key that starts at k and rises by
 * one per char.
 */
package com.pridalia.touchbanking;

public class XorStrings {

    // decodes an obfuscated string by XOR-ing each char with a running key
    public static String getChars(int k, String s) {
        char[] cArray = null;
        int i = 1;
        int length = 1;
        int xorkeyLen = 0;
        if (Integer.parseInt("0") == 0) {
            xorkeyLen = 2;
            i = 4 << 5;
        }
        if (xorkeyLen != 0) {
            cArray = s.toCharArray();
            length = 0;
        }
        xorkeyLen = cArray.length;
        for (int ix = 0; ix != xorkeyLen; ix++) {
            // The mask is (128 - 1) ^ 32 = 95, so with k = 70 the first char is XOR-ed with 70 &
            // 95 = 70.
            cArray[ix] = (char) (((k - length) & ((i - 1) ^ 32)) ^ cArray[ix]);
            k++;
        }
        return String.valueOf(cArray, 0, xorkeyLen).intern();
    }
}
