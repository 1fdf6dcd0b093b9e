package com.ixrelor;

import android.view.View;

/**
 * 退出面板的关闭图标：收起退出面板
 */
final class OverlayClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	OverlayClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.overlayView.setVisibility(View.GONE);
		activity.rootLayout.removeView(activity.overlayView);
		activity.overlayShown = false;
	}
}
