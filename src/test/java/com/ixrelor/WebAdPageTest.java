package com.ixrelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WebAdPageTest extends SdkTestBase {
	private static final String PAGE = "http://push.ads.example/page/s1.html";

	private FeedbackActivity open(Intent intent) {
		return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
	}

	private static void back(FeedbackActivity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void aWebViewUrlLoadsInThePageWhoseLinksStayAndBackGoesBackThenOpensThePanel() {
		FeedbackActivity activity = open(new Intent(app, FeedbackActivity.class).putExtra("webViewUrl", PAGE));
		WebView webView = activity.webView;
		assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
		WebViewClient client = shadowOf(webView).getWebViewClient();
		client.onPageFinished(webView, PAGE);
		assertEquals(View.GONE, activity.webProgress.getVisibility());

		shadowOf(webView).pushEntryToHistory(PAGE);
		assertTrue(client.shouldOverrideUrlLoading(webView, "http://push.ads.example/page/s2.html"));
		assertEquals("http://push.ads.example/page/s2.html", shadowOf(webView).getLastLoadedUrl());
		shadowOf(webView).pushEntryToHistory("http://push.ads.example/page/s2.html");
		back(activity);
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		back(activity);
		assertTrue(activity.isFinishing());
		assertTrue(panel() != null);
	}

	@Test
	public void aSavedWebAdLoadsItsPageIsMarkedStartedReportedAndGetsAShortcut() {
		PushTaskDb.getInstance(app).saveTask(ad("a1", "0", "getTask"));
		FeedbackActivity activity = open(new Intent(app, FeedbackActivity.class).putExtra("adIds", "a1"));
		assertEquals("http://push.ads.example/page/a1.html", shadowOf(activity.webView).getLastLoadedUrl());
		AdInfo saved = PushTaskDb.getInstance(app).getTask("adId", "a1");
		assertEquals("start", saved.action);
		assertEquals(AdUtils.getDateStamp(), saved.installedDate);
		awaitRequest("adId", "a1", "action", "start");
		Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
		Intent reopen = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals("http://push.ads.example/page/a1.html", reopen.getStringExtra("webViewUrl"));
		assertEquals(FeedbackActivity.class.getName(), reopen.getComponent().getClassName());

		back(activity);
		assertTrue(activity.isFinishing());
		assertTrue(panel() == null);
	}

	@Test
	public void withNoNetworkTheToastShowsAndThePageCloses() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		FeedbackActivity activity = open(new Intent(app, FeedbackActivity.class).putExtra("webViewUrl", PAGE));
		assertEquals("网络不给力，稍后再试！", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
