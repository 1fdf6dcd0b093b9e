package com.ixrelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PanelTest extends SdkTestBase {

	private static void back(View v, int repeat) {
		v.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, repeat));
	}

	private void openPanel() {
		startSdk();
		SideFloatView.sendStateMessage(101);
		idle();
		touch(10, 10, 10, 10);
	}

	@Test
	public void tapWithTextBarHiddenOpensThePanelAndBackReturnsToTheSideButton() {
		openPanel();
		SidePanelLayout panel = panel();
		assertFalse(SideFloatView.isShowing());
		GridView grid = (GridView) panel.findViewById(141972497);
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("记账本", ((AdInfo) grid.getAdapter().getItem(1)).appName);

		grid.performItemClick(null, 1, 1);
		assertTrue(RecommendOverlay.detailPanel.isShown());
		assertEquals("记账本", ((TextView) RecommendOverlay.detailPanel.findViewById(842290800)).getText().toString());
		RecommendOverlay.detailPanel.findViewById(842290802).performClick();
		idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertTrue(shadowOf(app).getNextStartedActivity().getData().getPath().endsWith("com.demo.ledger.apk"));

		back(panel, 1);
		assertTrue(RecommendOverlay.detailPanel.isShown());
		back(panel, 0);
		assertFalse(RecommendOverlay.detailPanel.isShown());
		assertTrue(panel.isAttachedToWindow());
		back(panel, 0);
		assertNull(panel());
		assertTrue(SideFloatView.isShowing());
		assertFalse(textBarShown());
	}

	@Test
	public void closeButtonHidesThePanelAndTurnsTheSideButtonOff() throws Exception {
		openPanel();
		panel().findViewById(141972496).performClick();
		assertNull(panel());
		idle();
		assertEquals("0", PushTaskDb.getInstance(app).getProperty("IsShowSideBtn", null));
		assertEquals("19000101", SideframeDb.getInstance(app).getProperty("SideShowDate", null));
		assertEquals("com.packagename", SideframeDb.getInstance(app).getProperty("SideShowPackage", null));
		assertEquals("none", SideframeDb.getInstance(app).getProperty("SideShowAdType", null));

		restartProcess();
		app.startService(new Intent(app, FeedbackService.class));
		Robolectric.buildService(FeedbackService.class).create().startCommand(0, 1);
		awaitRequest("adType", "side");
		Thread.sleep(300);
		idle();
		assertFalse(SideFloatView.isShowing());
	}

	@Test
	public void tapWithTextBarShownOpensTheWebAdReportsItAndAddsAShortcut() {
		startSdk();
		touch(10, 10, 10, 10);
		assertFalse(SideFloatView.isShowing());
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(FeedbackActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://push.ads.example/page/s1.html", page.getStringExtra("webViewUrl"));
		awaitRequest("adId", "s1", "action", "start");
		Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("天气预报", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertEquals(AdUtils.getDateStamp(), SideframeDb.getInstance(app).getProperty("SideShowDate", null));
	}

	@Test
	public void tapOnTheTextOfAnAppAdOpensItsDetailPageWhoseBackOpensThePanel() {
		startSdk();
		SideFloatView.ad.dataType = "1";
		SideFloatView.leftLayout.performClick();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(1, intent.getIntExtra("DetailSide", -1));
		ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class, intent).setup();
		FeedbackActivity activity = controller.get();
		assertEquals("天气预报", ((TextView) activity.findViewById(0x12345683)).getText().toString());
		assertEquals("版本：v1.0", ((TextView) activity.findViewById(0x12345672)).getText().toString());
		assertEquals("示例工作室", ((TextView) activity.findViewById(0x12345686)).getText().toString());
		assertEquals("1000次下载", ((TextView) activity.findViewById(0x12345689)).getText().toString());
		activity.findViewById(0x12345680).performClick();
		idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertTrue(shadowOf(app).getNextStartedActivity().getData().getPath().endsWith("com.demo.weather.apk"));

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertTrue(panel() != null);
	}

	@Test
	public void tapWithNoNetworkShowsTheToastAndOpensNothing() {
		startSdk();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		touch(10, 10, 10, 10);
		assertEquals("网络不给力，稍后再试！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(SideFloatView.isShowing());
	}
}
