/*
 * Reads SIM and device identifiers through `TelephonyManager` and maps the IMSI prefix to a
 * carrier name. `getPhoneInfo` joins all four readings into one labelled multi-line string, and it
 * is the only instance method. Each getter fetches the manager afresh from the given context. Only
 * `getProvidersName` catches exceptions; the other getters let telephony errors reach the caller.
 */
package com.ixlelia.xiangqifood.util.systemutil;

import android.content.Context;
import android.telephony.TelephonyManager;

public class MobileUtil {

	/**
	 * 手机信息: IMEI、IMSI、本机号码、运营商
	 */
	public String getPhoneInfo(Context context) {
		return "IMEI：" + getImei(context) + "\nIMSI：" + getImsi(context) + "\n本机号码："
				+ getNativePhoneNumber(context) + "\n运营商：" + getProvidersName(context);
	}
	/**
	 * Shared by all callers and overwritten on each `getProvidersName` call; only that method
	 * writes it.
	 */
	private static String IMSI; // imsi码

	/**
	 * 获取IMSI
	 * 
	 * @param context
	 * @return
	 */
	public static String getImsi(Context context) {
		TelephonyManager telManager = getManager(context);
		return telManager.getSubscriberId();
	}

	/**
	 * 获取IMEI
	 * 
	 * @param context
	 * @return
	 */
	public static String getImei(Context context) {
		TelephonyManager telManager = getManager(context);
		return telManager.getDeviceId();
	}

	private static TelephonyManager getManager(Context context) {
		return (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * 获取本机号码 本机号码可能取不到，看SIM卡是不是写入了本机号码
	 * 
	 * @param context
	 * @return
	 */
	public static String getNativePhoneNumber(Context context) {
		String NativePhoneNumber = null;
		// The result can be null or empty when the SIM does not store its own number.
		NativePhoneNumber = getManager(context).getLine1Number();
		return NativePhoneNumber;
	}

	/**
	 * 判断运营商
	 * 
	 * @param context
	 * @return
	 */
	public static String getProvidersName(Context context) {
		// Stays "N/A" for an unknown prefix, or when any exception is caught, including a null
		// IMSI.
		String ProvidersName = "N/A";
		try {
			IMSI = getManager(context).getSubscriberId();
			System.out.println(IMSI);
			// IMSI号前面3位460是国家，紧接着后面2位00 02是中国移动，01是中国联通，03是中国电信。
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
				ProvidersName = "中国移动";
			} else if (IMSI.startsWith("46001")) {
				ProvidersName = "中国联通";
			} else if (IMSI.startsWith("46003")) {
				ProvidersName = "中国电信";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ProvidersName;
	}

}
