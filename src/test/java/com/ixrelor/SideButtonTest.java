package com.ixrelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SideButtonTest extends SdkTestBase {

	@Test
	public void startShowsSideButtonWithSideAdTitleAndSavesPanelAds() {
		startSdk();
		assertTrue(textBarShown());
		assertEquals("实时天气，一键查看", ((TextView) SideFloatView.leftLayout.getChildAt(0)).getText().toString());
		assertEquals(4, PushTaskDb.getInstance(app).getTasksByAction(null).size());
		Map<String, String> request = awaitRequest("adType", "side");
		assertEquals("demo-app", request.get("appId"));
		assertEquals("com.ixrelor", request.get("packageName"));
		assertEquals(Build.MODEL, request.get("ua"));
		assertEquals(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID), request.get("uuid"));
	}

	@Test
	public void startedAgainTheSameDayAfterATapShowsNoTextBarUnlessTheSideAdChanged() throws Exception {
		startSdk();
		touch(10, 10, 10, 10);
		assertFalse(SideFloatView.isShowing());
		restartProcess();
		startSdk();
		assertFalse(textBarShown());

		SideframeDb.getInstance(app).setProperty("SideShowPackage", "com.other");
		SideFloatView.hide();
		FeedbackService.showSideButton(app);
		idle();
		assertTrue(textBarShown());
	}

	@Test
	public void dragSnapsToAnEdgeRotationResnapsAndHideKeepsThePlace() {
		startSdk();
		SideFloatView.sendStateMessage(101);
		idle();
		assertFalse(textBarShown());
		int width = SideFloatView.windowManager.getDefaultDisplay().getWidth();

		touch(5, 5, width - 20, 200);
		assertEquals(width, SideFloatView.layoutParams.x);
		assertEquals(195, SideFloatView.layoutParams.y);
		assertTrue(background().sameAs(AdUtils.loadAssetBitmap(app, "sidefloat_right.png")));

		RuntimeEnvironment.setQualifiers("+land");
		Configuration config = app.getResources().getConfiguration();
		sideButton().dispatchConfigurationChanged(config);
		int landWidth = SideFloatView.windowManager.getDefaultDisplay().getWidth();
		assertTrue(landWidth > width);
		assertEquals(landWidth, SideFloatView.layoutParams.x);

		touch(landWidth - 10, 100, 30, 100);
		assertEquals(0, SideFloatView.layoutParams.x);
		assertTrue(background().sameAs(AdUtils.loadAssetBitmap(app, "sidefloat_left.png")));
		touch(5, 5, landWidth - 20, 200);

		SideFloatView.hide();
		SideFloatView.show(app);
		assertEquals(landWidth, SideFloatView.layoutParams.x);
		SideFloatView.sendStateMessage(100);
		idle();
		assertTrue(SideFloatView.rightLayout.isShown());
	}

	private static Bitmap background() {
		return ((BitmapDrawable) sideButton().getBackground()).getBitmap();
	}

	@Test
	public void aReportReachesTheAdServer() {
		FeedbackService.startAdAction(app, "start", ad("a1", "2", "getTask"));
		assertEquals("demo-app", awaitRequest("adId", "a1", "action", "start").get("appId"));
	}

	@Test
	public void noSideButtonWhenTheAdServerCantBeReached() throws Exception {
		server.stop();
		app.startService(new android.content.Intent(app, FeedbackService.class));
		org.robolectric.Robolectric.buildService(FeedbackService.class).create().startCommand(0, 1);
		Thread.sleep(1500);
		idle();
		assertFalse(SideFloatView.isShowing());
	}
}
