package com.ixrelor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class PushTaskDb {
	private SQLiteDatabase database;
	private static PushTaskDb instance = null;

	private PushTaskDb(Context ctx) {
		database = ctx.openOrCreateDatabase("pushad.db", Context.MODE_PRIVATE,
				null);

		String sqlChkTable = "select count(*) from sqlite_master where type ='table' and name = ?";
		Cursor cursor = database.rawQuery(sqlChkTable,
				new String[] { "tb_properties" });
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		if (count == 0) {
			database.execSQL("CREATE TABLE tb_properties (id INTEGER PRIMARY KEY autoincrement, key TEXT UNIQUE, value TEXT);");
			database.execSQL(
					"replace into tb_properties (key, value) values ('SDKVersion', ?)",
					new String[] { DeviceInfo.sdkVersionName });
			String sqlCreateTasks = "CREATE TABLE tb_tasks (id INTEGER PRIMARY KEY autoincrement, appName TEXT, adId TEXT UNIQUE, appURL TEXT, appSize TEXT, appVer TEXT, showURL TEXT, pic1URL TEXT, pic2URL TEXT, type TEXT, appCopyright TEXT, appDesc TEXT, appDesc1 TEXT, appDesc2 TEXT, packageName TEXT, isAnonymous TEXT, isClean TEXT, powerClick TEXT, iconURL TEXT, clickText TEXT, price TEXT, download TEXT, action TEXT, adType TEXT, installedDate TEXT);";
			database.execSQL(sqlCreateTasks);
		}
		cursor.close();
	}

	public static PushTaskDb getInstance(Context ctx) {
		if (instance == null) {
			instance = new PushTaskDb(ctx);
		}
		return instance;
	}
	
	public void clearTasks() {
		database.execSQL("DROP TABLE IF EXISTS tb_tasks");
		database.execSQL("CREATE TABLE tb_tasks (id INTEGER PRIMARY KEY autoincrement, appName TEXT, adId TEXT UNIQUE, appURL TEXT, appSize TEXT, appVer TEXT, showURL TEXT, pic1URL TEXT, pic2URL TEXT, type TEXT, appCopyright TEXT, appDesc TEXT, appDesc1 TEXT, appDesc2 TEXT, packageName TEXT, isAnonymous TEXT, isClean TEXT, powerClick TEXT, iconURL TEXT, clickText TEXT, price TEXT, download TEXT, action TEXT, adType TEXT, installedDate TEXT);");
	}

	public String[] getLocation() {
		Cursor cursor = null;
		try {
			String sql = "select value from tb_properties WHERE key='location'";
			
			cursor = database.rawQuery(sql, null);
			int count = cursor.getCount();			
			if (count == 0) {
				return new String[]{"", "", "", ""};
			}
			cursor.moveToFirst();
			String locationStr = cursor.getString(0);
			if (locationStr.indexOf(",")>0) {
				return locationStr.split(",");
			} else {
				return new String[]{"", "", "", ""};
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return new String[]{"", "", "", ""};
	}
	
	public void saveLocation(String[] location) {
		database.execSQL("replace into tb_properties (key, value) values ('location', ?)", new String[]{location[0]+","+location[1]+","+location[2]+","+location[3]});
	}
	
	public ArrayList getTasksByAction(String action) {
		Cursor cursor = null;
		ArrayList<AdInfo> objs = new ArrayList<AdInfo>();
		AdInfo task = null;
		try {
			
			if (action == null) {
				cursor = database.rawQuery("select appName, adId, appURL, appSize, appVer, showURL,pic1URL, pic2URL, type, appCopyright, appDesc, appDesc1, appDesc2, packageName, isAnonymous, isClean, powerClick, iconURL, clickText, price, download, action, adType, installedDate from tb_tasks where action != ?", new String[] { "start" });
			} else {
				cursor = database.rawQuery("select appName, adId, appURL, appSize, appVer, showURL,pic1URL, pic2URL, type, appCopyright, appDesc, appDesc1, appDesc2, packageName, isAnonymous, isClean, powerClick, iconURL, clickText, price, download, action, adType, installedDate from tb_tasks where action = ?", new String[] { action });
			}
			
			int count = cursor.getCount();
			
			if (count == 0) {
				return null;
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				task = new AdInfo(
						cursor.getString(0), 
						cursor.getString(1), 
						cursor.getString(2), 
						cursor.getString(3), 
						cursor.getString(4), 
						cursor.getString(5), 
						cursor.getString(6), 
						cursor.getString(7), 
						cursor.getString(8), 
						cursor.getString(9), 
						cursor.getString(10), 
						cursor.getString(11), 
						cursor.getString(12), 
						cursor.getString(13), 
						cursor.getString(14).equals("1") || cursor.getString(14).equals("yes"), 
						cursor.getString(15).equals("1") || cursor.getString(15).equals("yes"), 
						cursor.getString(16).equals("1") || cursor.getString(16).equals("yes"),
						cursor.getString(17),
						cursor.getString(18),
						cursor.getString(19),
						cursor.getString(20),
						cursor.getString(21),
						cursor.getString(22),
						cursor.getString(23)
						);
				objs.add(task);
				cursor.moveToNext();
			}
			return objs;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
	
	public AdInfo getTask(String column, String value) {
		Cursor cursor = null;
		AdInfo task = null;
		try {
			String sql = "select appName, adId, appURL, appSize, appVer, showURL,pic1URL, pic2URL, type, appCopyright, appDesc, appDesc1, appDesc2, packageName, isAnonymous, isClean, powerClick, iconURL, clickText, price, download, action, adType, installedDate from tb_tasks where "
					+ column + "=?";
			cursor = database.rawQuery(sql, new String[] { value });
			int count = cursor.getCount();
			if (count == 0) {
				return null;
			}
			cursor.moveToFirst();
			task = new AdInfo(
					cursor.getString(0), 
					cursor.getString(1), 
					cursor.getString(2), 
					cursor.getString(3), 
					cursor.getString(4), 
					cursor.getString(5), 
					cursor.getString(6), 
					cursor.getString(7), 
					cursor.getString(8), 
					cursor.getString(9), 
					cursor.getString(10), 
					cursor.getString(11), 
					cursor.getString(12), 
					cursor.getString(13), 
					cursor.getString(14).equals("1") || cursor.getString(14).equals("yes"), 
					cursor.getString(15).equals("1") || cursor.getString(15).equals("yes"), 
					cursor.getString(16).equals("1") || cursor.getString(16).equals("yes"),
					cursor.getString(17),
					cursor.getString(18),
					cursor.getString(19),
					cursor.getString(20),
					cursor.getString(21),
					cursor.getString(22),
					cursor.getString(23)
					);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return task;
	}
	
	public void saveTask(AdInfo task) {
		database.execSQL("replace into tb_tasks (appName, adId, appURL, appSize, appVer, showURL,pic1URL, pic2URL, type, appCopyright, appDesc, appDesc1, appDesc2, packageName, isAnonymous, isClean, powerclick, iconURL, clickText, price, download, action, adType, installedDate ) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { 
				task.appName, 
				task.adId,
				task.appUrl, 
				task.appSize,
				task.appVer,
				task.showUrl,
				task.pic1Url,
				task.pic2Url,
				task.type,
				task.appCopyright,
				task.appDesc,
				task.appDesc1,
				task.appDesc2, 
				task.packageName,
				task.isAnonymous ? "1" : "0",
				task.isClean ? "1" : "0", 
				task.powerClick ? "1" : "0", 
				task.iconUrl,
				task.clickText,
				task.price,
				task.download,
				task.action,
				task.adType,
				task.installedDate
				});
	}

	public void deleteTask(String adId) {
		database.execSQL("DELETE FROM tb_tasks WHERE adId = ?", new String[] { adId });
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
