package com.ixrelor;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 退出面板的快捷方式按钮：在桌面创建打开此广告的快捷方式
 */
final class ShortcutClickListener implements View.OnClickListener {
	final FeedbackActivity activity;
	final AdInfo ad;
	final Bitmap icon;

	ShortcutClickListener(FeedbackActivity activity, FeedbackActivity owner, AdInfo ad, Bitmap icon) {
		this.activity = activity;
		this.ad = ad;
		this.icon = icon;
	}

	public void onClick(View v) {
		activity.createShortcut(ad, icon);
	}
}
