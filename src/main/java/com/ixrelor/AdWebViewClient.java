package com.ixrelor;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页广告：链接在本页面打开，页面加载完成后隐藏进度条
 */
final class AdWebViewClient extends WebViewClient {
	final FeedbackActivity activity;

	AdWebViewClient(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.webProgress.setVisibility(View.GONE);
	}
}
