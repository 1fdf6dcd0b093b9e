package com.ixrelor;

import org.json.JSONObject;

/**
 * 浮框广告：服务器返回的浮框广告格式，FeedbackService.sideAd
 */
final class SideAd {
	String id, name, packageName, description, downloadUrl, webViewUrl, versionName, fileSize,
			dataType, category, rating, title, imageUrl, startTime, endTime, showCount, iconUrl,
			priority, channel, md5, versionCode, clickCount, adType, adState;

	SideAd(JSONObject ob) {
		id = ob.optString("id");
		name = ob.optString("name");
		packageName = ob.optString("packageName");
		description = ob.optString("description");
		downloadUrl = ob.optString("downloadUrl");
		webViewUrl = ob.optString("webViewUrl");
		versionName = ob.optString("versionName");
		fileSize = ob.optString("fileSize");
		dataType = ob.optString("dataType");
		category = ob.optString("category");
		rating = ob.optString("rating");
		title = ob.optString("title");
		imageUrl = ob.optString("imageUrl");
		startTime = ob.optString("startTime");
		endTime = ob.optString("endTime");
		showCount = ob.optString("showCount");
		iconUrl = ob.optString("iconUrl");
		priority = ob.optString("priority");
		channel = ob.optString("channel");
		md5 = ob.optString("md5");
		versionCode = ob.optString("versionCode");
		clickCount = ob.optString("clickCount");
		adType = ob.optString("adType");
		adState = ob.optString("adState");
	}

	/**
	 * 转为广告任务，保存到 PushTaskDb 或供浮框使用
	 */
	AdInfo toAdInfo() {
		return new AdInfo(id, name, packageName, description, downloadUrl, webViewUrl,
				versionName, fileSize, dataType, category, rating, title, imageUrl, startTime,
				endTime, showCount, iconUrl, priority, channel, md5, versionCode, clickCount,
				adType, adState);
	}
}
