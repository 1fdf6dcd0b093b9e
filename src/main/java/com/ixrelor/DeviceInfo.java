package com.ixrelor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备与宿主应用信息，广告请求参数的来源
 */
final class DeviceInfo {
	/**
	 * assets 中图片所在的目录
	 */
	static String imageFolder = "ixrelor_img/";
	static String sdkVersionName = "1.0";
	private static DeviceInfo instance = null;

	String appId, deviceId, sourceTag, channelCode, deviceModel, osRelease, protocolVersion,
			versionName, packageName, carrierName, imageCachePath;
	int sdkInt;
	String[] location;

	private DeviceInfo(Context ctx) {
		packageName = ctx.getPackageName();
		deviceModel = Build.MODEL;
		osRelease = Build.VERSION.RELEASE;
		sdkInt = Build.VERSION.SDK_INT;
		protocolVersion = "1";
		deviceId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		carrierName = tm == null ? "" : tm.getNetworkOperatorName();
		PackageManager pm = ctx.getPackageManager();
		try {
			versionName = pm.getPackageInfo(packageName, 0).versionName;
			// 宿主应用在 AndroidManifest.xml 的 meta-data 中给出应用ID、渠道和来源
			Bundle meta = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
			if (meta != null) {
				appId = meta.getString("IXRELOR_APPID");
				channelCode = meta.getString("IXRELOR_CHANNEL");
				sourceTag = meta.getString("IXRELOR_SOURCE");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		imageCachePath = ctx.getFilesDir().getAbsolutePath() + "/ixrelor/";
		AdUtils.ensureDir(imageCachePath, true, true);
		location = PushTaskDb.getInstance(ctx).getLocation();
	}

	static synchronized DeviceInfo getInstance(Context ctx) {
		if (instance == null) {
			instance = new DeviceInfo(ctx);
		}
		return instance;
	}
}
