/*
 * Static accessors for `android.os.Build` fields: model, OS release and SDK level, manufacturer,
 * brand, board, display, fingerprint, user, and the supported CPU ABIs. `getDeviceId` is the only
 * method needing a context. It uses the static `BaseApplication.applicationContext`, which must be
 * set before the call.
 */
package com.ixlelia.xiangqifood.util.systemutil;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ixlelia.xiangqifood.application.BaseApplication;

public class SystemInfoUtil {
	public static int getSDK() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * 设备的型号
	 */
	public static String getModel() {
		
		return android.os.Build.MODEL;
	}

	public static String getRelease() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 设备支持的abi
	 */
	public static String[] getCpus() {
		String[] cpus = null;
		// `SUPPORTED_ABIS` exists only from Lollipop (API 21). Earlier devices get a one-element
		// array holding the primary ABI.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			cpus = Build.SUPPORTED_ABIS;
		} else {
			cpus = new String[] { Build.CPU_ABI };
		}
		return cpus;
	}

	public static String[] get32Cpu() {
		String[] cpus = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// On older devices this returns the primary ABI even when that ABI is 64-bit.
			cpus = Build.SUPPORTED_32_BIT_ABIS;
		} else {
			cpus = new String[] { Build.CPU_ABI };
		}
		return cpus;
	}

	public static String[] get64Cpu() {
		String[] cpus = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// On Lollipop and later this array is empty on a 32-bit-only device. Before Lollipop
			// it holds the primary ABI even when that ABI is 32-bit.
			cpus = Build.SUPPORTED_64_BIT_ABIS;
		} else {
			cpus = new String[] { Build.CPU_ABI };
		}
		return cpus;
	}

	/**
	 * 设备的制造商
	 */
	public static String getManuFacturer() {
		return Build.MANUFACTURER;
	}

	/**
	 * 获取手机品牌
	 */
	public static String getBrand() {
		return Build.BRAND;
	}

	// 设备主板
	public static String getBoard() {
		return Build.BOARD;
	}

	// 系统显示的版本标识
	public static String getDisplay() {
		return Build.DISPLAY;
	}

	/**
	 * 获取手机制造厂商
	 */
	public static String getMANUFACTURER() {
		// Returns the same value as `getManuFacturer`.
		return android.os.Build.MANUFACTURER;
	}

	/**
	 * 获取系统构建指纹
	 */
	public static String getFINGERPRINT() {
		return android.os.Build.FINGERPRINT;
	}

	public static String getUser() {
		return Build.USER;
	}

	/**
	 * 获取设备id
	 */
	public static String getDeviceId() {
		TelephonyManager tm = (TelephonyManager) BaseApplication.applicationContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

}
