/*
 * Computes a hex MD5 digest of a string through MessageDigest.
 */
package com.dalsaria.update.info;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes device ids.
 */
public class HashUtil {

    /**
     * The MD5 of the text's UTF-8 bytes, as 32 lowercase hex digits.
     */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x prints each byte as two digits, and a negative byte as unsigned: -1 gives
                // ff, 10 gives 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider surfaces as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
