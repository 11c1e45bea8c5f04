/*
 * A SQLiteOpenHelper subclass whose create and upgrade hooks do nothing. A database opened through
 * it gets no tables from this class.
 */
package com.ixlelia.xiangqifood.util.datautil;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 用于管理我们软件的数据库
 *
 */
public class SqliteUtil  extends SQLiteOpenHelper{
	private static final  String  DBname="ehome";
	private static final  int  version=1;	
	
	public  SqliteUtil(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		// The name and version passed in are used, not the DBname and version constants.
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {	
		
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
