package com.ixrelor;

import android.view.View;

/**
 * 第二张截图：全屏预览
 */
final class SecondLinkClickListener implements View.OnClickListener {
	final FeedbackActivity activity;
	final AdInfo ad;

	SecondLinkClickListener(FeedbackActivity activity, AdInfo ad) {
		this.activity = activity;
		this.ad = ad;
	}

	public void onClick(View v) {
		activity.showImagePreview(ad.pic2Url);
	}
}
