/*
 * Looks up this app's own `PackageInfo` through the `PackageManager` and returns its `versionCode`
 * or `versionName` as a string. `getPi` is the shared lookup used by both getters.
 */
package com.ixlelia.xiangqifood.util.systemutil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ClientUtil {

	/**
	 * 获取版本号(内部识别号)
	 *
	 * @return 当前应用的版本号
	 */
	public static String getVerCode(Context context) {
		return String.valueOf(getPi(context).versionCode);
	}

	/**
	 * 获取版本号(可视号)
	 * 
	 * @return 当前应用的版本名
	 */
	public static String getVerName(Context context) {
		// `String.valueOf` on a null `versionName` yields the text "null".
		return String.valueOf(getPi(context).versionName);
	}

	/**
	 * 根据包管理者的到当前的应用程序
	 * 
	 * @param ctx
	 * @return 当前应用的包信息，获取失败时为null
	 */
	public static PackageInfo getPi(Context ctx) {
		PackageManager pm = ctx.getPackageManager();
		PackageInfo pi = null;

		try {
			// Flags 0 ask for no extra package details; only the version fields are read here.
			pi = pm.getPackageInfo(ctx.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return pi;
	}

}
