/*
 * Passes hashing on to MD5Util and builds random strings from the 62 ASCII letters and digits in
 * CHARS.
 */
package com.telletra.business.utils;

import com.telletra.business.internet.MD5Util;

import java.util.Random;

public class MD5 {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public static String getMD5String(String s) {
        return MD5Util.getMD5String(s);
    }

    /**
     * 指定长度的随机字符串
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        // Each character is drawn on its own from CHARS; a length of 0 or less gives "".
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
