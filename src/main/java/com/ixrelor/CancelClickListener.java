package com.ixrelor;

import android.content.Intent;
import android.view.View;

/**
 * 分享按钮：分享广告应用的名称和下载地址
 */
final class CancelClickListener implements View.OnClickListener {
	final FeedbackActivity activity;
	final AdInfo ad;

	CancelClickListener(FeedbackActivity activity, AdInfo ad) {
		this.activity = activity;
		this.ad = ad;
	}

	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, ad.appName);
		intent.putExtra(Intent.EXTRA_TEXT, ad.appName + " " + ad.appUrl);
		activity.startActivity(Intent.createChooser(intent, "分享"));
	}
}
