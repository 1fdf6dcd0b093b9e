package com.ixrelor;

import android.view.View;

/**
 * “更多”：展开或收起描述
 */
final class ActionClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	ActionClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.toggleDescription();
	}
}
