package com.ixrelor;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;

public final class AdUtils {

	protected synchronized static boolean ensureDir(String dir, boolean create,
			boolean recursive) {
		boolean ret = false;
		File dirFile = new File(dir);
		if (dirFile.exists()) {
			return true;
		}
		if (create && recursive) {

			int tryCount = 3;
			while (!(ret = dirFile.mkdirs()) && tryCount-- > 0) {
			}
		}
		return ret;
	}

	protected static void installApk(final Context ctx, final String savePath) {
		chmodPath("755", savePath);
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + savePath),
				"application/vnd.android.package-archive");
		ctx.startActivity(intent);
	}

	private static void chmodPath(String mode, String path) {
		try {
			String[] command = new String[] { "chmod", mode, path };
			Runtime runtime = Runtime.getRuntime();
			runtime.exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected static String getDateStamp() {
		SimpleDateFormat sdf = null;
		try {
			sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return sdf.format(new Date(System.currentTimeMillis()));
	}
	
	protected static Bitmap loadAssetBitmap(Context ctx, String file) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = ctx.getAssets().open(DeviceInfo.imageFolder + file);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}
	
	protected static Drawable loadApkIcon(final Context ctx, final String file) {
		PackageManager pm = ctx.getPackageManager();
		PackageInfo packageInfo = pm.getPackageArchiveInfo(file, PackageManager.GET_ACTIVITIES);       
	    if (packageInfo != null){
	    	ApplicationInfo appInfo = packageInfo.applicationInfo;      
			appInfo.sourceDir = file;
			appInfo.publicSourceDir = file;
	    	try {
	    		return appInfo.loadIcon(pm);
	    	} catch (OutOfMemoryError e) {
	    		e.printStackTrace();
	    		return null;
	    	}
	    }else{
	    	return null;
	    }
	}
	
	protected static Bitmap loadCachedBitmap(Context ctx, String imgUrl, ImageLoadListener listener) {
		DeviceInfo di = DeviceInfo.getInstance(ctx);
		Bitmap bitmap = BitmapFactory.decodeFile(di.imageCachePath + imgUrl.substring(imgUrl.lastIndexOf("/")+1));
		if (bitmap == null) {
			TaskManager.getInstance(ctx).enqueue(imgUrl, listener, null);
		}
		return bitmap;
	}
	
	
	protected static Drawable loadAssetDrawable(Context ctx, String file) {
		return new BitmapDrawable(loadAssetBitmap(ctx, file));
	}

	
	protected static List buildParams(Context ctx, String sdkVersion) {
		DeviceInfo di = DeviceInfo.getInstance(ctx);
		
		String[] location = di.location;
		if (location == null || location.length == 0) {
			location = new String[4];
			location[0] = "";
		}
		
		List nameValuePairs = new ArrayList();
		nameValuePairs.add(new BasicNameValuePair("appId", di.appId));
		nameValuePairs.add(new BasicNameValuePair("uuid", di.deviceId));
		nameValuePairs.add(new BasicNameValuePair("smsc", di.sourceTag));
		nameValuePairs.add(new BasicNameValuePair("mobile", di.channelCode));
		nameValuePairs.add(new BasicNameValuePair("ua", di.deviceModel));
		nameValuePairs.add(new BasicNameValuePair("os", di.osRelease));
		nameValuePairs.add(new BasicNameValuePair("safe", di.protocolVersion));
		nameValuePairs.add(new BasicNameValuePair("versionCode", di.versionName));
		nameValuePairs.add(new BasicNameValuePair("packageName", di.packageName));
		nameValuePairs.add(new BasicNameValuePair("sdkVersion", sdkVersion));
		nameValuePairs.add(new BasicNameValuePair("province", location[0]));
		nameValuePairs.add(new BasicNameValuePair("city", ""));
		nameValuePairs.add(new BasicNameValuePair("longitude", ""));
		nameValuePairs.add(new BasicNameValuePair("latitude", ""));
		nameValuePairs.add(new BasicNameValuePair("carrier", di.carrierName));

		return nameValuePairs;
	}
	
	protected static void saveLocation(Context ctx, String province, String city) {
		if (DeviceInfo.getInstance(ctx).location == null || DeviceInfo.getInstance(ctx).location.length < 4) {
			DeviceInfo.getInstance(ctx).location = new String[4];
		} 
		DeviceInfo.getInstance(ctx).location[0] = province;
		DeviceInfo.getInstance(ctx).location[1] = city;
		DeviceInfo.getInstance(ctx).location[2] = "";
		DeviceInfo.getInstance(ctx).location[3] = "";
		PushTaskDb.getInstance(ctx).saveLocation(DeviceInfo.getInstance(ctx).location);
		
	}
	
	protected static String joinIds(ArrayList list) {
		if (list == null) {
			return null;
		}
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i< list.size(); i++) {
			buffer.append(((AdInfo)list.get(i)).adId);
			if (i<list.size()-1) {
				buffer.append(",");
			}
		}
		return buffer.toString();
	}
	
	protected static boolean isPackageInstalled(Context ctx, String packageName) {
		if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            ctx.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (NameNotFoundException e) {
            return false;
        } catch (Exception e) {
        	return false;
        }
	}
	public static String getUserSerial(Context context) {
	    Object userManager = context.getSystemService(Context.USER_SERVICE);
	    if (null == userManager)
	        return null;
	 
	    try {
	        Method myUserHandleMethod = android.os.Process.class.getMethod(
	                "myUserHandle", new Class[0]);
	        Object myUserHandle = myUserHandleMethod.invoke(android.os.Process.class,
	                new Object[0]);
	        Method getSerialNumberForUser = userManager.getClass().getMethod(
	                "getSerialNumberForUser", new Class[] { myUserHandle.getClass() });
	        long userSerial = (Long) getSerialNumberForUser.invoke(userManager,
	                new Object[] { myUserHandle });
	        return String.valueOf(userSerial);
	    }catch (NoSuchMethodException e) {
	        return null;
	    } catch (IllegalArgumentException e) {
	        return null;
	    } catch (IllegalAccessException e) {
	        return null;
	    } catch (InvocationTargetException e) {
	        return null;
	    }
	}
	
	protected static void addShortcut(final Context ctx, AdInfo task) {
		boolean hasShortCut = false;
		
		String name = task.appName;
		String iconUrl = task.iconUrl;
		
        Bitmap bitmap = AdUtils.loadCachedBitmap(ctx, iconUrl, null);
        if (bitmap == null) {
        	bitmap = AdUtils.loadAssetBitmap(ctx, "icon.png");
        }
        ContentResolver cr = ctx.getContentResolver();
        String AUTHORITY = "com.android.launcher2.settings";

        if (DeviceInfo.getInstance(ctx).sdkInt < 8) {
                AUTHORITY = "com.android.launcher.settings";
        }
        Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/favorites?notify=true");
        Cursor c = cr.query(CONTENT_URI, new String[] {"title","iconResource"}, "title=?",
                        new String[] { name }, null);
        if (c != null && c.getCount() > 0) {
                hasShortCut = true;
                c.close();
        }

        if (!hasShortCut) {
                Intent shortcutIntent = new Intent();
                shortcutIntent.setAction(Intent.ACTION_MAIN);
                shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER); 
                shortcutIntent.putExtra("webViewUrl", task.showUrl);
                shortcutIntent.setClassName(ctx.getPackageName(), FeedbackActivity.class.getName());
                
                Intent shortcutAdd = new Intent();
                shortcutAdd.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                shortcutAdd.putExtra(Intent.EXTRA_SHORTCUT_NAME, task.appName);
                shortcutAdd.putExtra("duplicate", true);
                shortcutAdd.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
                shortcutAdd.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                ctx.sendBroadcast(shortcutAdd);
        }
	}
	
	protected static void installPackageFile(final Context ctx, String appPath) {
		chmodPath("755", appPath);
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + appPath),
				"application/vnd.android.package-archive");
		ctx.startActivity(intent);
	}
}
