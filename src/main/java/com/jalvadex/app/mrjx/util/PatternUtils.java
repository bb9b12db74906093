/*
 * Extracts information from shared text with regular expressions. It looks for a 6 to 15 digit run
 * as an item number, for http/https links, and for a title taken from corner brackets or from the
 * text's space-separated parts. findSKU turns the first digit run into a product page URL;
 * tklToTitle reduces the text to a title, using delLink to strip links.
 */
package com.jalvadex.app.mrjx.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtils {
    /**
     * Matches any run of 6 to 15 digits without word boundaries, so it can also match the first 15
     * digits of a longer number.
     */
    static final String PATTERN_SKU = "\\d{6,15}";
    static final String PATTERN_URL = "(http[s]?:\\/\\/([\\w-]+\\.)+[\\w-]+([\\w-./?%&*=]*))";

    private static boolean similarLink(String content) {
        if (TextUtils.isEmpty(content))
            return false;
        return isFind(PATTERN_URL, content);
    }

    private static boolean similarSKU(String content) {
        if (TextUtils.isEmpty(content))
            return false;
        // True only when the text contains both a link and a digit run.
        return isFind(PATTERN_URL, content) && isFind(PATTERN_SKU, content);
    }

    private static boolean isFind(String pattern, String content) {
        if (TextUtils.isEmpty(pattern))
            return false;
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(content);
        return m.find();
    }

    /**
     * Returns a product page URL built around the first digit run found, or null if there is none;
     * a null str throws from matcher.
     */
    public static String findSKU(String str) {
    	
        Matcher m = Pattern.compile(PATTERN_SKU).matcher(str);
        while(m.find()){
            String val = m.group(0);
            if(!TextUtils.isEmpty(val)){
                try {
					val = URLDecoder.decode("https://item.m.jd.com/product/" + val + ".html","UTF-8");
                    return val;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
            }
        }
        return null;

    }

    public static String tklToTitle(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        content = content.trim();
        // A single token containing corner brackets yields the text between the first opening and
        // the first closing bracket, so "x「Shoe」y" gives "Shoe". Brackets in the wrong order fall
        // through to the split.
        if (!content.contains(" ") && (content.contains("「") || content.contains("」"))) {
            int a = content.indexOf("「");
            int b = content.indexOf("」");
            if (a >= 0 && a < b) {
                a = Math.min(1 + a, content.length() - 1);
                b = Math.min(b, content.length());
                content = content.substring(a, b);
                return content;
            }
        }

        String[] strs = content.split(" ");
        if (strs == null || strs.length == 0) {
            return content;
        } else if (strs.length == 1) {
            content = strs[0];
            return content;
        } else if (strs.length == 2) {
            // With exactly two tokens, the second one is returned with its links removed.
            content = delLink(strs[1]);
            return content;
        } else {
            // With three or more tokens, a second token containing the listed host string returns
            // the first token trimmed. Otherwise tokens from the third onward are joined without
            // spaces, skipping empty ones and any that contain a newline, so "a b c d" gives "cd".
            if (!TextUtils.isEmpty(strs[1]) && strs[1].contains("a.m.taobao.com")) {
                if (!TextUtils.isEmpty(strs[0])) {
                    content = strs[0].trim();
                    return content;
                }
            }

            StringBuffer sb = new StringBuffer();
            for (int i = 2; i < strs.length; i++) {
                if (TextUtils.isEmpty(strs[i]) || strs[i].contains("\n")) {
                } else {
                    sb.append(strs[i]);
                }
            }
            content = sb.toString().trim();
            return content;

        }

    }

    private static String delLink(String in) {
        if (TextUtils.isEmpty(in)) {
            return in;
        }
        // Same pattern as PATTERN_URL; every match is replaced with an empty string.
        String reg = "(http[s]?:\\/\\/([\\w-]+\\.)+[\\w-]+([\\w-./?%&*=]*))";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(in);
        return matcher.replaceAll("");

    }

}
