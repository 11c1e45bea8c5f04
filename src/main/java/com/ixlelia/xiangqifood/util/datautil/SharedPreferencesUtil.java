package com.ixlelia.xiangqifood.util.datautil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;

import java.util.Set;

/**
 * 轻量级数据保存 SharedPreferences
 * 1.SharedPreferences 访问数据 
 * 2.SharedPreferences.Editor 存入数据
 * 
 */
public class SharedPreferencesUtil {

	/**
	 * 实现1 修改
	 */
	private static final SharedPreferences defaultSharedPreferences = BaseApplication
			.getInstance().getSharedPreferences("xiangqi",
					Context.MODE_PRIVATE);
	/**
	 * 实现多个修改
	 */
	private static final SharedPreferences.Editor editor = defaultSharedPreferences.edit();
	
	private static SharedPreferences mSharedPreferences;

	/**
	 * 存String 温馨提示 commit写入文件的过程,是个耗时的过程
	 * 
	 * @param key
	 * @param values
	 */
	public static void editSpString(String key, String values) {
		//单例模式的
		editor.putString(key, values);
		editor.commit() ;
	}

	/**
	 * 保存Boolean
	 * 
	 * @param key
	 * @param values
	 */
	public static void editSpBoolean(String key, boolean values) {
		editor.putBoolean(key, values);
		editor.commit() ;
	}

	/**
	 * 保存整型数字
	 * 
	 * @param key
	 * @param values
	 */
	public static void editSpInt(String key, int values) {
		editor.putInt(key, values);
		editor.commit() ;
	}

	/**
	 * 對一組數據保存 需要注意版本
	 * 
	 * @param key
	 * @param values
	 */
	@SuppressLint("NewApi")
	public static void editSpString(String key, Set<String> values) {
		editor.putStringSet(key, values);
		editor.commit() ;
	}

	/**
	 * 获取存储的键值对
	 * 
	 * @param key
	 * @return
	 */
	public static String getSpValue(String key) {
		return defaultSharedPreferences.getString(key, "");
	}

	/**
	 * 获取Int 数据
	 * 
	 * @param key
	 * @return
	 */
	public static int getIntValue(String key) {
		return defaultSharedPreferences.getInt(key, 0);
	}

	/**
	 * 获取Boolean值
	 * 
	 * @param key
	 * @return
	 */
	public static boolean getSpBooleanValue(String key) {
		return defaultSharedPreferences.getBoolean(key, false);
	}

	/**
	 * 需要判断版本
	 * 
	 * @param key
	 * @return
	 */
	@SuppressLint("NewApi")
	public static Set<String> getSpValues(String key) {
		return defaultSharedPreferences.getStringSet(key, null);
	}
	/**
	 * 比较对象
	 */
	public static void printHashCode() {
		MLogUtil.dLogPrint("对象sp",defaultSharedPreferences.hashCode());
		MLogUtil.dLogPrint("对象ed", editor.hashCode());
	}
	
	//--------------------------------------------------------------------------------------------------------------
	
	/**
	 * 是否首次登陆进来
	 * @return  默认true
	 */
	public static   boolean isFirstIn() {
		return defaultSharedPreferences.getBoolean("isFirstIn", true) ;
	}
	/**
	 * 是否更新了新的版本
	 * @return  默认"0"
	 */
	public static   String isFirstInVersionCode() {
		return defaultSharedPreferences.getString("isFirstInVersionCode", "0") ;
	}
	/**
	 * 保存首次登陆标记
	 */
	public static   void saveFirstIn(boolean falg) {
		 editSpBoolean("isFirstIn",falg);
	}
	/**
	 * 保存版本号
	 */
	public static   void saveFirstInForVersionCode(String versionCode) {
		 editSpString("isFirstInVersionCode",versionCode);
	}
}
