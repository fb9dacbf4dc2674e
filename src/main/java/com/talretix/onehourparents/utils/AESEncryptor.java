/*
 * Encrypts text with AES in ECB mode with PKCS5 padding and returns the ciphertext through
 * MD5Utils.hex. Padding always adds bytes: a 5-byte text fills one 16-byte block, and a 16-byte
 * text fills two.
 */
package com.talretix.onehourparents.utils;

import com.talretix.onehourparents.utils.diskcache2.MD5Utils;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES/ECB with a key derived from the seed; hex output, null for null text. */
public class AESEncryptor {
    public static String encrypt(String seed, String cleartext) {
        if (cleartext == null) {
            return null;
        }
        try {
            // The key is the first 16 bytes of the SHA-256 digest of the UTF-8 seed, which makes
            // it an AES-128 key.
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8")), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return MD5Utils.hex(cipher.doFinal(cleartext.getBytes("UTF-8")));
        } catch (Exception e) {
            // Any failure, including a null seed, gives null, the same result as null cleartext.
            return null;
        }
    }
}
