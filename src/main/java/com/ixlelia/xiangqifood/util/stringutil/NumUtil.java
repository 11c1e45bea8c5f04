/*
 * Formats and checks money amounts and phone-like strings, mostly through regular expressions and
 * `String.split` on a literal dot. `SuperFormat` chains three steps: `addZero`, then `addNumZero`,
 * then `FormatNum`. The first two pad a decimal part to two places, and the last inserts thousands
 * commas into the integer part. All members are static and share no state. Most methods assume
 * non-null input and throw on strings that are too short.
 */
package com.ixlelia.xiangqifood.util.stringutil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumUtil {

    public static String FormatNum(String reNum) {
        StringBuffer str = new StringBuffer();// 以便于字符串替换
        // Accepts one or more digits, an optional dot and at most two fraction digits. Any other
        // input is returned unchanged.
        String regex = "^[0-9]+\\.{0,1}[0-9]{0,2}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(reNum);
        boolean shuzi = matcher.matches();
        if (!shuzi) {
            System.out.println("是汉字");
        } else {
            // 是数字
            int flagNum = 0;
            System.out.println("是数字");
            String[] strings = reNum.split("\\."); // 转义
            char[] ch = strings[0].toCharArray();
            // Walks the integer part from right to left and prepends each digit. On every fourth
            // digit it also prepends a comma, so "1234567" becomes "1,234,567". A comma always has
            // a digit before it, so the result never starts with one.
            for (int i = strings[0].length(); i > 0; i--) {
                if (flagNum == 3) {
                    str.insert(0, ",").insert(0, String.valueOf(ch[i - 1]));
                    flagNum = 0;
                } else {
                    str.insert(0, String.valueOf(ch[i - 1]));
                }
                flagNum++;
            }
            // Re-attaches the fraction untouched, so "1234.5" becomes "1,234.5".
            if (strings.length > 1) {
                reNum = str.toString() + "." + strings[1];
            } else {
                reNum = str.toString();
            }
        }
        return reNum;
    }

    /**
     * Does the same grouping as `FormatNum` but skips the regex check, so non-digit characters are
     * grouped as if they were digits.
     */
    public static String FormatNum2(String reNum) {
        StringBuffer str = new StringBuffer();// 以便于字符串替换

        // 是数字
        int flagNum = 0;
        System.out.println("是数字");
        String[] strings = reNum.split("\\."); // 转义
        char[] ch = strings[0].toCharArray();
        for (int i = strings[0].length(); i > 0; i--) {
            if (flagNum == 3) {
                str.insert(0, ",").insert(0, String.valueOf(ch[i - 1]));
                flagNum = 0;
            } else {
                str.insert(0, String.valueOf(ch[i - 1]));
            }
            flagNum++;
        }
        if (strings.length > 1) {
            reNum = str.toString() + "." + strings[1];
        } else {
            reNum = str.toString();
        }

        return reNum;
    }

    public static String addNumZero(String reNum) {
        String[] strings = reNum.split("\\."); // 转义
        // A trailing dot leaves a single element after the split, so "12." also becomes "12.00". A
        // one-digit fraction gets one zero, so "3.5" becomes "3.50".
        if (strings.length == 1 && reNum != null) {
            reNum = strings[0] + ".00";
        } else if (strings[1] != null && strings[1].length() == 1 && reNum != null) {
            reNum = reNum + "0";
        }
        return reNum;
    }

    /**
     * 保留前4位和后3位，中间用****替换
     */
    public static String addAsterisk(String str) {
        String result = str;
        if (result != null) {
            // Needs at least four characters. For example, "12345678901" becomes "1234****901".
            String begin = result.substring(0, 4);
            String last = result.substring(result.length() - 3, result.length());
            result = begin + "****" + last;
        }
        return result;
    }
    public static boolean checkAmount(String num) {
        boolean result = false;
        if (num == null) {
            result = false;
        } else {
            // Accepts "0", a whole number without a leading zero, or such a number (or 0) with one
            // or two decimals. It rejects "01" and "1.".
            String regStr = "^([1-9]\\d*|[0])\\.\\d{1,2}$|^[1-9]\\d*$|^0$";
            result = Pattern.matches(regStr, num);
        }
        return result;
    }

    public static boolean isStrEmpty(String tempString) {
        if (tempString == null || tempString.trim().length() <= 0) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 验证手机号码tempString
     */
    public static boolean isMobile(String tempString) {
        if (isStrEmpty(tempString)) {
            return false;
        } else {
            // Checks for 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits.
            String expression = "^(1[34578])\\d{9}$";
            return Pattern.matches(expression, tempString);
        }

    }
    /**
     * 验证手机号码是否为11位
     */
    public static boolean checkPhoneNo(String tmpString){
        boolean bool = false;
        // Checks only the length, not the characters, and needs a non-null argument.
        if(tmpString.length()==11){
            bool = true;
        }

        return bool;
    }
    public static String addZero(String reNum) {
        String[] strings = reNum.split("\\."); // 转义
        if (strings.length == 1) {
            reNum = strings[0] + ".00";
        } else if (strings[1] != null && strings[1].length() == 1) {
            reNum = reNum + "0";
        } else if (strings[0].equals("")) {
            reNum = "0" + reNum;
        }
        return reNum;
    }

    public static String SuperFormat(String reNum) {
        // For example, "1234.5" becomes "1234.50" after `addZero`, is unchanged by `addNumZero`,
        // and becomes "1,234.50" after `FormatNum`.
        return FormatNum(addNumZero(addZero(reNum)));
    }

    public static String ZNum(String num) {
        String[] strings = num.split("\\."); // 转义

        // Returns the text before the first dot, so "12.34" gives "12" and ".5" gives "".
        return strings[0];
    }


    public static String ChallengeCode(String accountId,String arg) {
        // For example, ("abcdef", "12.5") gives "cdef12". An id of four or fewer characters is
        // followed by the whole `arg`, decimals included.
        return accountId.length() > 4 ? new StringBuffer(accountId.substring(accountId.length() - 4)).append(ZNum(arg)).toString()
                : new StringBuffer(accountId + arg).toString();
    }

    public static String SafeChannel(String s) {
        // Returns the fourth character, so a non-null argument needs at least four characters.
        return s == null ? "0" : s.substring(3, 4);
    }
}
