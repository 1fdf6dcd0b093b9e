package com.ixrelor;

import android.view.View;

/**
 * 点击预览图片：关闭全屏预览
 */
final class PreviewCloseListener implements View.OnClickListener {
	final FeedbackActivity activity;

	PreviewCloseListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
