package com.ixrelor;

/**
 * 详细页底部的安装按钮
 */
final class DetailClickListener extends InstallButtonListener {

	DetailClickListener(FeedbackActivity activity, AdInfo ad) {
		super(activity, ad);
	}
}
