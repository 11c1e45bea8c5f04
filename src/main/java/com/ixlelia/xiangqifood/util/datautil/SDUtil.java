/*
 * Exposes common Android storage locations as static fields that are resolved once, when the class
 * loads. printPath logs them all and sets CanonicalPath. isExistExternalSD reads the external
 * storage state live each time, while SDstate keeps the value from load time. A StatFs on the
 * external storage root is also built at load.
 */
package com.ixlelia.xiangqifood.util.datautil;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.StatFs;

import com.ixlelia.xiangqifood.util.testutil.MLogUtil;

import java.io.File;
import java.io.IOException;

/**
 * SdCard data 根目录
 * 
 * SdUtil
 * 
 *
 */
@SuppressLint("NewApi")
public class SDUtil {
	/**
	 * 是否存在SD卡
	 * 
	 */
	public static boolean SDstate = isExistExternalSD();
	/**
	 * 获取根目录
	 */
	public static final String AbsolutePath = Environment
			.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * 获取根目录
	 */
	public static final String SDPath = Environment
			.getExternalStorageDirectory().getPath();
	/**
	 * 获取下载缓存目录
	 */
	public static final String DownloadCachePath = Environment
			.getDownloadCacheDirectory().getPath();
	/**
	 * 获取/data 目录
	 */
	public static final String DataPath = Environment
			.getDataDirectory().getPath();
	/**
	 * The same /data directory as DataPath, kept as a File so callers can run file operations
	 * without building one.
	 */
	public static final File DataPathFile = Environment
			.getDataDirectory();
	/**
	 * 获取/system目录
	 */
	public static final String RootPath = Environment.getRootDirectory()
			.getPath();
	/**
	 * 获取DCIM目录
	 */
	public static final String DCIMPath = Environment
			.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_DCIM).getPath();
	/**
	 * 获取Download 目录
	 */
	public static final String DownLoadPath = Environment
			.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_DOWNLOADS).getPath();
	/**
	 * 获取Movies 目录
	 */
	public static final String MoviesPath = Environment
			.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
			.getPath();
	/**
	 * 获取MUSIC 目录
	 */
	public static final String MusicPath = Environment
			.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
			.getPath();
	/**
	 * 获取Pictures 目录
	 */
	public static final String PicturesPath = Environment
			.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
			.getPath();
	/**
	 * 获取Ringtones 目录
	 */
	public static final String RingtonesPath = Environment
			.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)
			.getPath();
	/**
	 * 获取Alarms 目录
	 */
	public static final String AlarmsPath = Environment
			.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS)
			.getPath();

	/**
	 * 获取正规化目录
	 */
	private static String CanonicalPath;

	/**
	 * Only a logging aid. Each call writes every cached path and then the current mount state.
	 */
	public static void printPath() {
		MLogUtil.dLogPrint("路径", SDPath);
		MLogUtil.dLogPrint("路径", DownloadCachePath);
		MLogUtil.dLogPrint("路径", DataPath);
		MLogUtil.dLogPrint("路径", RootPath);
		MLogUtil.dLogPrint("路径", DCIMPath);
		MLogUtil.dLogPrint("路径", DownLoadPath);
		MLogUtil.dLogPrint("路径", MoviesPath);
		MLogUtil.dLogPrint("路径", MusicPath);
		MLogUtil.dLogPrint("路径", PicturesPath);
		MLogUtil.dLogPrint("路径", RingtonesPath);
		MLogUtil.dLogPrint("路径", AlarmsPath);
		MLogUtil.dLogPrint("路径", AbsolutePath);
		MLogUtil.dLogPrint("路径", SDPath);
		MLogUtil.dLogPrint("路径", isExistExternalSD());

		// CanonicalPath is set only here. getCanonicalPath resolves symbolic links in the external
		// storage path, so the result can differ from SDPath. On IOException the previous value is
		// kept.
		try {
			CanonicalPath = Environment.getExternalStorageDirectory()
					.getCanonicalPath();
			MLogUtil.dLogPrint(CanonicalPath);
		} catch (IOException e) {
			MLogUtil.eLogPrint("CanonicalPath异常");
			e.printStackTrace();
		}
	}

	/**
	 * 检查保存图片的路径
	 * 
	 * @param path
	 * @return
	 */
	public static boolean savePhoto(String path) {
		File file = new File(path);
		if (DownloadCachePath != null && file != null) {// 存在相册路径
			return true;
		}
		return false;
	}

	/**
	 * 判断是否有SD卡
	 * 
	 * @return
	 */
	public static boolean isExistExternalSD() {
		// Only MEDIA_MOUNTED counts as present. A card that is mounted read-only, unmounted or
		// being checked returns false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	// *************************************************************
	/**
	 * SD卡相关操作
	 */
	public static StatFs sf = new StatFs(Environment
			.getExternalStorageDirectory().getPath());

}
