/*
 * Small text helpers: one uppercases the first letter of a string, and one builds a spannable
 * price whose integer digits are drawn larger.
 */
package com.ixlelia.xiangqifood.util.stringutil;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

public class StringUtil {
	/**
	 * 字符串首字母大写
	 * @param nameString
	 * @return
	 */
	public static String headCapital(String nameString){
		// Needs at least one character; an empty string throws.
		String oneWord=nameString.substring(0, 1).toUpperCase();
		String restWord=nameString.substring(1,nameString.length());
		return oneWord+restWord;
		
	}
	/*
	 * 支持对字符前面小数点前数字变大
	 * */
	public static SpannableStringBuilder priceCaps(String price){
		if(price==null||price.equals("")){
			// A null or empty price falls back to "99.99".
			price="99.99";
		}
		SpannableStringBuilder ssBuilder=null;
		String[] strings=price.split("\\.");
		if(strings!=null){
			ssBuilder=new SpannableStringBuilder(price);
			// The span starts at index 1, so the first character (such as a currency sign) keeps
			// its size. For "¥12.50" only "12" is doubled.
			ssBuilder.setSpan(new RelativeSizeSpan(2), 1, strings[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   
		}
		return  ssBuilder;
	}

}
