/*
 * Static helpers that start activities with explicit Intents. The first two beginActivity variants
 * wrap their data in an inner Bundle under the "bundle" extra. That inner Bundle carries an
 * "isShort" flag and a "FragmentName", so a shared host activity can load the named fragment. The
 * other launchers put the caller's Bundle straight into the Intent extras, and JumpForResult
 * launches for a result. The class also holds a process-wide login flag and a per-instance target
 * class that none of the launch methods read.
 */
package com.ixlelia.xiangqifood.util.activityutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 有关activity
 *
 */
@Deprecated
public class ActivityUtil {
	/**
	 * Static, so one value is shared by the whole process; it starts false again whenever the
	 * process restarts.
	 */
	private static boolean isLogIn = false ;
	/**
	 * Per-instance value reached only through getNext and setNext; the static launchers take their
	 * target as a parameter instead.
	 */
	private Class next;
	
	/*
	 *  跳转到activity的 带fragment
	 */
	public static void beginActivity(String fragmentName,
			Activity current, Class next) {
		// The receiving activity must read the "bundle" extra first, then look up "isShort" and
		// "FragmentName" inside it.
		Bundle bundle_nfc_activity = new Bundle();
		// 给公共activity打个标记
		bundle_nfc_activity.putBoolean("isShort", true);
		// 传给baseActivity 需要加载的fragment 名字
		bundle_nfc_activity.putString("FragmentName", fragmentName);
		Intent intent = new Intent();
		intent.putExtra("bundle", bundle_nfc_activity);
		intent.setClass(current, next);
		current.startActivity(intent);
	}

	/*
	 *  跳转到activity的 带fragment
	 *  // 給碎片傳值
	 */
	public static void beginActivity(String fragmentName,
			Activity current, Class next, Bundle bundle ) {
		// The bundle argument must not be null, because getSerializable is called on it below.
		Bundle bundle_nfc_activity = new Bundle();
		// 给公共activity打个标记
		bundle_nfc_activity.putBoolean("isShort", true);
		// 传给fragment的数据
		bundle_nfc_activity.putBundle("baseData", bundle);
		//这个是对象
		bundle_nfc_activity.putSerializable("baseData", bundle.getSerializable("baseData"));
		// 传给baseActivity 需要加载的fragment 名字
		bundle_nfc_activity.putString("FragmentName", fragmentName);
		Intent intent = new Intent();
		intent.putExtra("bundle", bundle_nfc_activity);
		intent.setClass(current, next);
		current.startActivity(intent);
	}
	
	
	/*
	 * 跳转activity不需要处理结果的
	 */
	public static void  beginActivity(Activity current, Class next) {
		Intent intent=new Intent();
		intent.setClass(current, next);
		current.startActivity(intent);
	}
	
	
	/**
	 * activity的跳转 不需要处理结果
	 * @param mContext
	 * @param obj
	 * @param bundle
	 *
	 */
	//跳转
	public static void beginActivity(Context mContext, Class<?> obj, Bundle bundle) {
		Intent intent = new Intent(mContext, obj);
		// The caller's entries become top-level extras, not nested under "bundle", so the target
		// reads them directly from its Intent.
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	
	// 跳转 需要获取处理结果的
	public static void JumpForResult(Activity mActivity, Class<?> activity,
			Bundle bundle, int intent_code) {
		Intent intent = new Intent(mActivity, activity);
		intent.putExtras(bundle);
		// intent_code comes back as the requestCode in mActivity's onActivityResult, which lets
		// that method tell this launch apart from others.
		mActivity.startActivityForResult(intent, intent_code);
	}

	public  Class getNext() {
		return next;
	}

	public  void setNext(Class next) {
		this.next = next;
	}

	public static boolean isLogIn() {
		return isLogIn;
	}

	public static void setLogIn(boolean isLogIn) {
		ActivityUtil.isLogIn = isLogIn;
	}

}
