/*
 * Converts strings to and from Base64 text with Android's Base64 in DEFAULT mode. Null or empty
 * input, and any exception from the codec, give null.
 */
package com.jalvadex.app.mrjx.util.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * @desc Base64加密
 */
public class Base64Encrypt {

    // 加密 Base64
    public static String encrypt(String content){
        if (content == null || "".equals(content)){
            return null;
        }
        try {
            // The text is encoded as UTF-8 bytes. DEFAULT mode wraps long output with line breaks,
            // so the result can contain newlines.
            return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 解密  字符串
    public static String decrypt(String content) {
        if (content == null || "".equals(content)){
            return null;
        }
        String res = null;
        try {
            // The decoded bytes become a String in the platform default charset. If decode throws,
            // res stays null.
            res = new String(Base64.decode(content, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

}
