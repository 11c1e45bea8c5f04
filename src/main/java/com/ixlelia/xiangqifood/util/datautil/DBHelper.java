/*
 * Opens and runs SQL against an SQLite file held under the app's databases directory.
 * CopyDataBaseFileFromAssets places a prebuilt file there once, and openDataBase opens that path
 * read-write directly. Execute and Query open the database lazily on first use and then share the
 * single myDataBase handle. getInstance keeps one process-wide helper.
 */
package com.ixlelia.xiangqifood.util.datautil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlelia.xiangqifood.application.BaseApplication;
import com.ixlelia.xiangqifood.util.testutil.MLogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

/**
 * 数据库帮助类
 *
 */
@SuppressLint("NewApi")
public class DBHelper extends SQLiteOpenHelper {
	// ---------Data--------------
	public static final String DB_NAME = "ehome";

	/**
	 * data/data/packageName/databases (应用自己的目录, 不放 SD 卡: 别的应用可读写)
	 */
	private static String DB_PATH = BaseApplication.applicationContext.getDatabasePath(DB_NAME).getParent();

	private String extraText1;
	private String extraText2;
	private String extraText3;
	private String extraText4;
	private String extraText5;

	/**
	 * 创表文本
	 */
	private String mTableCreateText[];

	/**
	 * 删表文本
	 */
	private String mTableDropText[];

	/**
	 * 数据库操作
	 */
	private SQLiteDatabase myDataBase;

	/**
	 * 原子访问
	 */
	private static volatile DBHelper dbHelper;

	/**
	 * DBHelper 实例
	 * 
	 * @param context
	 * @param name
	 * @param factory
	 * @param version
	 * @return
	 */
	public static DBHelper getInstance(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		// Double-checked locking on a volatile field. Only the first call's arguments build the
		// helper, and every later call returns that same instance whatever it passes.
		if (dbHelper == null) {
			synchronized (DBHelper.class) {
				if (dbHelper == null) {
					dbHelper = new DBHelper(context, name, factory, version);
				}
			}
		}
		return dbHelper;
	}

	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	/**
	 * 拷贝 DB 文件 文件已經存在不在拷貝
	 * 
	 * @param DB_NAME
	 *            例如 ehome ;
	 * @param assetFile
	 *            源文件
	 * 
	 */
	public void CopyDataBaseFileFromAssets(String DB_NAME, File assetFile) {

		// The parameter DB_NAME hides the static constant. For example, "ehome" resolves to the
		// databases directory followed by "/ehome". If that file already exists, nothing is
		// copied.
		File DbFilePath = new File(DB_PATH + "/" + DB_NAME);
		if (!DbFilePath.exists()) {
			MLogUtil.dLogPrint("开始!! " + DB_NAME);
		} else {
			MLogUtil.dLogPrint("组合路径 : " + DB_PATH + "/" + DB_NAME);
			MLogUtil.dLogPrint("数据库已存在 return: 沒有任何動作 !! ");
			return;// 已存在不采取任何操作
		}

		try {
			InputStream myInput = new FileInputStream(assetFile);
			String outFileName = DB_PATH + "/" + DB_NAME;
			OutputStream myOutput = new FileOutputStream(outFileName);
			// The file is copied in 1024-byte chunks. The loop stops once read returns -1 at end
			// of stream.
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			myInput.close();
			MLogUtil.dLogPrint("拷贝新数据库!!!");
		} catch (Exception e) {
			// Any failure is only logged, so the caller cannot tell a failed copy from a
			// successful one.
			MLogUtil.eLogPrint("assetFile" + e.getMessage() + ""
					+ e.toString());
		}
	}

	/**
	 * Left empty, so a database opened through SQLiteOpenHelper's own getters gets no tables from
	 * this class.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Returns early if a handle is already open. Otherwise it opens DB_PATH plus the constant
	 * DB_NAME directly, which bypasses SQLiteOpenHelper's version handling and onCreate/onUpgrade.
	 */
	public void openDataBase() throws SQLException {
		if (myDataBase != null && myDataBase.isOpen()) {
			MLogUtil.dLogPrint("数据库打开状态 " + myDataBase.isOpen());
			return;
		}
		String mPath = DB_PATH + "/" + DB_NAME;
		MLogUtil.dLogPrint("完整路径 : " + mPath);
		myDataBase = SQLiteDatabase.openDatabase(mPath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * execSQL 执行一条sql语句 创表 删表 放字段 delete 语句
	 * 
	 * @param sql
	 */
	public void Execute(String sql) {
		if (myDataBase == null) {
			try {
				openDataBase();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// execSQL is meant for statements that return no rows, such as CREATE, DROP or DELETE.
		myDataBase.execSQL(sql);
	}

	/**
	 * 通过一个sql 语句 查询 返回 cursor 中的 数据 已经定位第一条数据
	 * 
	 * @param sql
	 * @return
	 * @throws SQLException
	 */
	public SQLiteCursor Query(String sql) throws SQLException {
		if (myDataBase == null) {
			openDataBase();
		}
		// No selection arguments are bound, so any values must already be inside the sql string.
		SQLiteCursor cursor = (SQLiteCursor) myDataBase.rawQuery(sql, null);
		// On an empty result moveToFirst returns false and the cursor holds no row, so callers
		// should check getCount before reading. The caller owns the cursor and must close it.
		cursor.moveToFirst();
		return cursor;
	}
}
