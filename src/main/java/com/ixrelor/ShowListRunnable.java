package com.ixrelor;

/**
 * 推荐广告请求完成后在主线程重新显示两个列表
 */
final class ShowListRunnable implements Runnable {
	final FeedbackActivity activity;

	ShowListRunnable(FeedbackActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.showPopupList();
		activity.showRecommendList();
	}
}
