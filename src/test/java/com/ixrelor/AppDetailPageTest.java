package com.ixrelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AppDetailPageTest extends SdkTestBase {

	private FeedbackActivity open(Intent intent) {
		return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
	}

	private FeedbackActivity openPage() {
		for (String id : new String[] { "a1", "a2", "a3", "a4" }) {
			PushTaskDb.getInstance(app).saveTask(ad(id, "1", "getTask"));
		}
		return open(new Intent(app, FeedbackActivity.class).putExtra("adIds", "a1,a2,a3,a4"));
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static void back(FeedbackActivity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(app.getPackageManager()).installPackage(info);
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = packageName;
		launcher.activityInfo.name = packageName + ".Main";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
	}

	private static String firstRow(ViewGroup container) {
		return ((AdInfo) ((ListView) container.findViewById(141972488)).getAdapter().getItem(0)).appName;
	}

	@Test
	public void thePageShowsTheSavedAdAndItsDescriptionExpandsAndCollapses() {
		FeedbackActivity activity = openPage();
		assertEquals("App a1", text(activity.getWindow().getDecorView(), 305419907));
		assertEquals("Maker a1", text(activity.getWindow().getDecorView(), 305419910));
		assertEquals("版本：v2.0", text(activity.getWindow().getDecorView(), 305419890));
		assertEquals("大小：3M", text(activity.getWindow().getDecorView(), 305419891));
		assertEquals("Line a1", text(activity.getWindow().getDecorView(), 305419892));
		assertEquals("About a1", text(activity.getWindow().getDecorView(), 305419893));
		assertEquals("资费：free", text(activity.getWindow().getDecorView(), 305419889));
		assertEquals("12次下载", text(activity.getWindow().getDecorView(), 305419913));
		assertEquals("App a2", firstRow((ViewGroup) activity.findViewById(305419896)));

		TextView description = (TextView) activity.findViewById(305419893);
		activity.findViewById(305419909).performClick();
		assertEquals(Integer.MAX_VALUE, description.getMaxLines());
		assertEquals("收起", text(activity.getWindow().getDecorView(), 305419911));
		activity.findViewById(305419909).performClick();
		assertEquals(4, description.getMaxLines());
		assertEquals("更多", text(activity.getWindow().getDecorView(), 305419911));
	}

	@Test
	public void anAdThatTheServiceSavedShowsItsPriceAndInstallTexts() {
		startSdk();
		FeedbackActivity activity = open(new Intent(app, FeedbackActivity.class).putExtra("adIds", "s2,s3"));
		assertEquals("资费：免费", text(activity.getWindow().getDecorView(), 305419889));
		assertEquals("免费安装", text(activity.getWindow().getDecorView(), 305419888));
		assertEquals("免费安装", text(activity.getWindow().getDecorView(), 305419904));
		assertEquals("免费安装", text(activity.overlayView, 305419928));
	}

	@Test
	public void aShortcutTappedWhileThePageIsOpenShowsItsAdOnThatPage() throws Exception {
		ComponentName page = new ComponentName(app, FeedbackActivity.class);
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(page, 0).launchMode);
		PushTaskDb.getInstance(app).saveTask(ad("a1", "1", "getTask"));
		PushTaskDb.getInstance(app).saveTask(ad("a2", "1", "getTask"));
		ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class,
				new Intent(app, FeedbackActivity.class).putExtra("adIds", "a1,a2")).setup();
		FeedbackActivity activity = controller.get();
		back(activity);
		View exitPanel = activity.overlayView;
		controller.newIntent(new Intent(app, FeedbackActivity.class).putExtra("adIds", "a2,a1"));
		assertNull(exitPanel.getParent());
		assertEquals("App a2", text(activity.getWindow().getDecorView(), 305419907));
		controller.newIntent(new Intent(app, FeedbackActivity.class).putExtra("webViewUrl", "http://push.ads.example/page/s1.html"));
		assertEquals("http://push.ads.example/page/s1.html", shadowOf(activity.webView).getLastLoadedUrl());
	}

	@Test
	public void aScreenshotOpensAPreviewThatATapCloses() {
		FeedbackActivity activity = openPage();
		View screenshot = activity.findViewById(305419895);
		idleUntil(() -> ((BitmapDrawable) ((AsyncImageView) screenshot).getDrawable()).getBitmap() != activity.defaultIcon);
		screenshot.performClick();
		assertTrue(activity.popupWindow.isShowing());
		activity.popupWindow.getContentView().findViewById(305420034).performClick();
		assertFalse(activity.popupWindow.isShowing());
	}

	@Test
	public void theInstallButtonsDownloadThePackageAndShareSendsTheAd() {
		FeedbackActivity activity = openPage();
		for (int id : new int[] { 305419888, 305419904 }) {
			activity.findViewById(id).performClick();
			idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
			assertTrue(shadowOf(app).getNextStartedActivity().getData().getPath().endsWith("/com.demo.rec1.apk"));
		}
		activity.findViewById(305419905).performClick();
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("App a1 http://push.ads.example/files/"));
	}

	@Test
	public void theRefreshIconFetchesRecommendedAdsAndBothListsShowThem() {
		install("com.demo.rec2");
		FeedbackActivity activity = openPage();
		back(activity);
		activity.findViewById(305419912).performClick();
		Map<String, String> request = awaitRequest("adType", "recommended");
		assertEquals("4", request.get("sendCount"));
		assertEquals("", request.get("adId"));
		idleUntil(() -> "推荐应用4".equals(firstRow((ViewGroup) activity.findViewById(305419896))));
		assertEquals("推荐应用4", firstRow((ViewGroup) activity.overlayView.findViewById(305420035)));
		assertEquals("推荐应用1", ((AdInfo) activity.adList.get(3)).appName);
		assertEquals("r1", PushTaskDb.getInstance(app).getTask("adId", "r1").adId);
		assertNull(PushTaskDb.getInstance(app).getTask("adId", "r2"));
		assertEquals("r4", PushTaskDb.getInstance(app).getProperty("lastRecommendedAdId", null));
		assertEquals("浙江", DeviceInfo.getInstance(app).location[0]);
	}

	@Test
	public void aPageWithOneAdShowsTheRecommendedAdItFetches() {
		PushTaskDb.getInstance(app).saveTask(ad("a1", "1", "getTask"));
		FeedbackActivity activity = open(new Intent(app, FeedbackActivity.class).putExtra("adIds", "a1"));
		activity.findViewById(305419912).performClick();
		awaitRequest("adType", "recommended");
		idleUntil(() -> ((ViewGroup) activity.findViewById(305419896)).findViewById(141972488) != null);
		assertEquals("推荐应用4", firstRow((ViewGroup) activity.findViewById(305419896)));
	}

	@Test
	public void backShowsTheExitPanelWhoseButtonsDoWhatTheySay() {
		FeedbackActivity activity = openPage();
		back(activity);
		assertSame(activity.rootLayout, activity.overlayView.getParent());
		activity.overlayView.findViewById(305420034).performClick();
		assertNull(activity.overlayView.getParent());
		back(activity);
		back(activity);
		assertNull(activity.overlayView.getParent());
		back(activity);

		activity.overlayView.findViewById(305419928).performClick();
		idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertTrue(shadowOf(app).getNextStartedActivity().getData().getPath().endsWith("/com.demo.rec1.apk"));
		activity.overlayView.findViewById(305420032).performClick();
		Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("App a1", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		activity.overlayView.findViewById(305419929).performClick();
		assertTrue(activity.isFinishing());

		Intent reopen = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals("a1,a2,a3,a4", reopen.getStringExtra("adIds"));
		assertEquals("App a1", text(open(reopen).getWindow().getDecorView(), 305419907));
		install("com.demo.a1");
		FeedbackActivity opener = open(reopen);
		assertTrue(opener.isFinishing());
		assertEquals("com.demo.a1.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
