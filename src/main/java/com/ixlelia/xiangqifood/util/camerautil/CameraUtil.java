package com.ixlelia.xiangqifood.util.camerautil;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;

import com.ixlelia.xiangqifood.application.BaseApplication;

/**
 * 相机类
 * 
 *
 */
public class CameraUtil {
	
	
	/**
	 * 检查是否有camera
	 * @return
	 */
	private static boolean checkCameraHardware() {
		if (BaseApplication.applicationContext.getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
				//存在
			return true;
		} else {
			// 如果没有camera
			return false;
		}
	}

	
	/**
	 * 得到实例
	 * @return
	 */
	public static Camera getCameraInstance() {
		Camera mCamera = null;
		/*
		 * 如果沒有取得 則返回空
		 */
		if (checkCameraHardware()){
			try {
				// attempt to get a Camera instance
				// 打开后置
				mCamera = Camera.open(CameraInfo.CAMERA_FACING_BACK);
				mCamera.setDisplayOrientation(90);
			} catch (Exception e) {
				// Camera is not available (in use or does not exist)
			}
		}// if
		return mCamera;
	}

	/*
	 *获取Camera信息 
	 * @param cameraId
	 * 
	 * @return
	 */
	public static CameraInfo getCameraInfo(int cameraId) {
		CameraInfo cameraInfo = new CameraInfo();
		Camera.getCameraInfo(cameraId, cameraInfo);
		return cameraInfo;
	}
}
