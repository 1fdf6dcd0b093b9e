package com.ixrelor;

/**
 * 退出面板的安装按钮
 */
final class AdDetailClickListener extends InstallButtonListener {

	AdDetailClickListener(FeedbackActivity activity, FeedbackActivity owner, AdInfo ad) {
		super(activity, ad);
	}
}
