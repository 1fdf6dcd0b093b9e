package com.ixrelor;

import android.view.View;

/**
 * 退出面板的退出按钮：关闭页面
 */
final class CloseClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	CloseClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
