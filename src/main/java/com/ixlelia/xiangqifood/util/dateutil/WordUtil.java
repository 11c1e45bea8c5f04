/*
 * Turns Chinese text into lowercase pinyin initials. ASCII characters are lowercased, and each
 * other character is encoded as GB2312. Its region-position code is then located between the start
 * codes of a table indexed in step with the letter array. Any character the table does not cover
 * is kept unchanged.
 */
package com.ixlelia.xiangqifood.util.dateutil;

import java.io.UnsupportedEncodingException;

/**
 * 汉字与拼音
 */
public class WordUtil {
    /**
     * GB2312 一级汉字中各拼音首字母的起始区位码, 最后一个为结束位置
     */
    private static final int[] li_SecPosValue = {1601, 1637, 1833, 2078, 2274,
            2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858,
            4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * There are 23 letters against 24 bounds, so letter i covers codes from bound i up to, but not
     * including, bound i + 1.
     */
    private static final String[] lc_FirstLetter = {"a", "b", "c", "d", "e",
            "f", "g", "h", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s",
            "t", "w", "x", "y", "z"};

    /**
     * 是否为拼音(只含字母)
     */
    public static boolean isPinyin(String str) {
        // Null and empty strings give false.
        return str != null && str.matches("[a-zA-Z]+");
    }

    /**
     * 取得每个汉字的拼音首字母(小写), 其他字符原样(小写)
     * 例如 "北京" 得 "bj"
     */
    public static String getSpells(String characters) {
        StringBuilder buffer = new StringBuilder();
        // Characters must not be null, or length() throws.
        for (int i = 0; i < characters.length(); i++) {
            char ch = characters.charAt(i);
            // True only for code points below 128; every other char goes through the GB2312
            // lookup.
            if ((ch >> 7) == 0) {
                // 非汉字
                buffer.append(String.valueOf(ch).toLowerCase());
            } else {
                buffer.append(getFirstLetter(ch));
            }
        }
        return buffer.toString();
    }

    /**
     * 一个汉字的拼音首字母, GB2312 一级汉字以外的字符原样返回
     */
    private static String getFirstLetter(char ch) {
        byte[] bytes;
        try {
            // Java replaces a character GB2312 cannot encode with one replacement byte, so such
            // characters fail the two-byte check below.
            bytes = String.valueOf(ch).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(ch);
        }
        if (bytes.length < 2) {
            return String.valueOf(ch);
        }
        // Each byte minus 160 gives the region and the position. Bytes 0xB0 0xA1 give (176 − 160)
        // × 100 + (161 − 160) = 1601, the first bound, so "a".
        int secPosValue = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        // Codes below 1601 or from 5590 upward match no range and fall through to the unchanged
        // character.
        for (int i = 0; i < lc_FirstLetter.length; i++) {
            if (secPosValue >= li_SecPosValue[i] && secPosValue < li_SecPosValue[i + 1]) {
                return lc_FirstLetter[i];
            }
        }
        return String.valueOf(ch);
    }
}
