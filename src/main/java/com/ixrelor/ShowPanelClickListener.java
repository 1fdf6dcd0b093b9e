package com.ixrelor;

import android.view.View;

/**
 * 刷新图标：请求推荐广告（fetchState 2）
 */
final class ShowPanelClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	ShowPanelClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.fetchState = 2;
	}
}
