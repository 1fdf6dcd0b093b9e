package com.ixrelor;

/**
 * 广告任务：PushTaskDb 中保存的一条广告，也用于浮框广告（SideAd）
 */
final class AdInfo {
	String appName, adId, appUrl, appSize, appVer, showUrl, pic1Url, pic2Url, type,
			appCopyright, appDesc, appDesc1, appDesc2, packageName;
	boolean isAnonymous, isClean, powerClick;
	String iconUrl, clickText, price, download, action, adType, installedDate;
	/**
	 * 只有浮框广告使用的字段
	 */
	String title, dataType, webViewUrl;

	AdInfo(String appName, String adId, String appUrl, String appSize, String appVer,
			String showUrl, String pic1Url, String pic2Url, String type, String appCopyright,
			String appDesc, String appDesc1, String appDesc2, String packageName,
			boolean isAnonymous, boolean isClean, boolean powerClick, String iconUrl,
			String clickText, String price, String download, String action, String adType,
			String installedDate) {
		this.appName = appName;
		this.adId = adId;
		this.appUrl = appUrl;
		this.appSize = appSize;
		this.appVer = appVer;
		this.showUrl = showUrl;
		this.pic1Url = pic1Url;
		this.pic2Url = pic2Url;
		this.type = type;
		this.appCopyright = appCopyright;
		this.appDesc = appDesc;
		this.appDesc1 = appDesc1;
		this.appDesc2 = appDesc2;
		this.packageName = packageName;
		this.isAnonymous = isAnonymous;
		this.isClean = isClean;
		this.powerClick = powerClick;
		this.iconUrl = iconUrl;
		this.clickText = clickText;
		this.price = price;
		this.download = download;
		this.action = action;
		this.adType = adType;
		this.installedDate = installedDate;
	}

	/**
	 * 浮框广告（SideAd）的字段按含义对应到广告任务的字段
	 */
	AdInfo(String id, String name, String packageName, String description, String downloadUrl,
			String webViewUrl, String versionName, String fileSize, String dataType,
			String category, String rating, String title, String imageUrl, String startTime,
			String endTime, String showCount, String iconUrl, String priority, String channel,
			String md5, String versionCode, String clickCount, String adType, String adState) {
		this(name, id, downloadUrl, fileSize, versionName, webViewUrl, imageUrl, imageUrl,
				dataType, channel, description, category, null, packageName, false, false,
				false, iconUrl, "免费安装", "免费", clickCount, "getTask", adType, null);
		this.title = title;
		this.dataType = dataType;
		this.webViewUrl = webViewUrl;
	}
}
