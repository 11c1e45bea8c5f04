/*
 * Stores a user name and a password through SharedPreferencesUtil. The password is stored as an
 * MD5 digest, and a same-length placeholder string is stored under "passWordLegth". The keys and
 * length from the last save also stay in static fields, so later readers can find the entries
 * without knowing the keys.
 */
package com.ixlelia.xiangqifood.util.datautil;

import com.ixlelia.xiangqifood.util.securityutil.MD5Util;

/**
 * 保存密码信息 保存用户名信息
 *
 */
public class SavePassWordUtil {
	/**
	 * 用户名key
	 */
	private static String  userNameKey;
	
	/**
	 * 密码Key
	 */
	private static String  passWordKey;
	
	/**
	 * 密码长度
	 */
	private static int  passWordLegth;
	
	
	/**
	 *通过key values 保存用户名 密码
	 *
	 */
	public static void savePassWord(String userNameKey,String userNameValues,String passWordKey,String passWordValues){
		// The keys are remembered statically, so each save replaces the keys recorded by the one
		// before it.
		SavePassWordUtil.userNameKey = userNameKey ;
		SavePassWordUtil.passWordKey = passWordKey ;
		//保存用户名 密码(存MD5, 不存明文)
		SharedPreferencesUtil.editSpString(userNameKey, userNameValues);
		SharedPreferencesUtil.editSpString(passWordKey, MD5Util.encryptionToMD5(passWordValues));
		/**
		 * 保存一份假的密码吧
		 */
		passWordLegth = passWordValues.length() ;
		// A password of length 4 stores "3210". The placeholder shows only the length and none of
		// the characters.
		SharedPreferencesUtil.editSpString("passWordLegth", createFalsePassWord(passWordLegth));
		
	}
	
	
	/**
	 * 生成与密码等长的假密码
	 * @param legth
	 * @return
	 */
	private static  String createFalsePassWord(int legth){
		StringBuilder stringBuilder = new StringBuilder();
		// The loop counts down from legth, appending i - 1 each time. A length of 0 gives an empty
		// string. Lengths above 10 append multi-digit numbers, so the string grows longer than the
		// password.
		for (int i = legth; i > 0; i--) {
			stringBuilder.append(i - 1);
		}
		return stringBuilder.toString();
	}
	
	
	
	
	
	public static int getPassWordLegth() {
		return passWordLegth;
	}

	public static void setPassWordLegth(int passWordLegth) {
		SavePassWordUtil.passWordLegth = passWordLegth;
	}

	public static String getUserNameKey() {
		return userNameKey;
	}

	public static void setUserNameKey(String userNameKey) {
		SavePassWordUtil.userNameKey = userNameKey;
	}

	public static String getPassWordKey() {
		return passWordKey;
	}

	public static void setPassWordKey(String passWordKey) {
		SavePassWordUtil.passWordKey = passWordKey;
	}

	
}
