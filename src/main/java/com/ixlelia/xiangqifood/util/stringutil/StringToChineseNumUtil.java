package com.ixlelia.xiangqifood.util.stringutil;

public class StringToChineseNumUtil {

    private static String[] ChineseNums = { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒",
            "捌", "玖" };// 必须从小到大
    /**
     * Indexed by the count of digits to the right of the current one, so the order must run from
     * units (no word) upward.
     */
    private static String[] Chineseseries = { "", "拾", "佰", "仟", "万", "亿" };// 必须从小到大
    private static String[] Chineseunit = { "元", "角", "分" };

    /**
     * Splits at the first dot; only the integer part feeds the result.
     */
    public static String ToChinese(String number) {
        String strInt;
        String strFlo;

        // 分割数字
        if (number.contains(".")) {
            int temp = number.indexOf(".");
            strInt = number.substring(0, temp);
            strFlo = number.substring(temp + 1);
        } else {
            strInt = number;
        }

        StringBuffer strBufResult = new StringBuffer();

        for (int i = 0; i <= strInt.length()-1; i++) {
            int digit = getNumber(strInt.charAt(i));
            strBufResult.append(ChineseNums[digit]);
            strBufResult.append(Chineseseries[strInt.length()-1-i]);
        }

        return strBufResult.toString();
    }

    private static int getNumber(char numChar) {
        // Converts one digit character. Any other character throws NumberFormatException.
        String temp = String.valueOf(numChar);
        return Integer.parseInt(temp);
    }

}
