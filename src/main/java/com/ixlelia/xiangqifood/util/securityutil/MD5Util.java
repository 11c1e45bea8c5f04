/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16 bytes as 32 lowercase hex characters.
 */
package com.ixlelia.xiangqifood.util.securityutil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public class MD5Util {
    /**
     * MD5加密(UTF-8), 返回32位小写十六进制字符串
     */
    public static String encryptionToMD5(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes("UTF-8"));
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : bytes) {
                // Masking turns the signed byte into 0 to 255, so (byte) −1 becomes 255 and then
                // "ff".
                int i = b & 0xff;
                // Values under 16 get a leading zero so every byte takes two characters: 5 becomes
                // "05".
                if (i < 0x10) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(Integer.toHexString(i));
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5 and UTF-8, so both catches are only wrapped and
            // rethrown.
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
