package com.ixrelor;

import android.view.View;

/**
 * 第一张截图：全屏预览
 */
final class FirstLinkClickListener implements View.OnClickListener {
	final FeedbackActivity activity;
	final AdInfo ad;

	FirstLinkClickListener(FeedbackActivity activity, AdInfo ad) {
		this.activity = activity;
		this.ad = ad;
	}

	public void onClick(View v) {
		activity.showImagePreview(ad.pic1Url);
	}
}
