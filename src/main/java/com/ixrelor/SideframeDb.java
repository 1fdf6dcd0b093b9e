package com.ixrelor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SideframeDb {
	private SQLiteDatabase database;
	private static SideframeDb instance = null;
	private static String dbName = "sideframe_ad.db";

	private SideframeDb(Context ctx) {
		
		database = ctx.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);

		String sqlChkTable = "select count(*) from sqlite_master where type ='table' and name = ?";
		Cursor cursor = database.rawQuery(sqlChkTable,
				new String[] { "tb_properties" });
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		if (count == 0) {
			database.execSQL("CREATE TABLE tb_properties (id INTEGER PRIMARY KEY autoincrement, key TEXT UNIQUE, value TEXT);");
		}
		cursor.close();
	}

	public static SideframeDb getInstance(Context ctx) {
		if (instance == null) {
			dbName = DeviceInfo.getInstance(ctx).imageCachePath + "sideframe_ad.db";
			instance = new SideframeDb(ctx);
		}
		return instance;
	}
	
	public String getProperty(String key, String defaultValue) {
		Cursor cursor = null;
		try {
			String sql = "select value from tb_properties WHERE key=?";
			cursor = database.rawQuery(sql, new String[] { key });
			int count = cursor.getCount();
			
			if (count == 0) {
				return defaultValue;
			}
			cursor.moveToFirst();
			return cursor.getString(0);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return defaultValue;
	}

	public void setProperty(String key, String value) {
		database.execSQL("replace into tb_properties (key, value) values (?, ?)", new String[] { key, value });
	}
}
