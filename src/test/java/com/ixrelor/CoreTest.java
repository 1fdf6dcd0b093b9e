package com.ixrelor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.os.UserManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.junit.Test;

public class CoreTest extends SdkTestBase {

	@Test
	public void anImageThatIsNotCachedDownloadsThenShows() {
		AsyncImageView view = new AsyncImageView(app);
		String url = AD_URL_FILES + "icon.png";
		assertNull(AdUtils.loadCachedBitmap(app, url, view));
		idleUntil(() -> view.getDrawable() != null);
		assertTrue(((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(AdUtils.loadAssetBitmap(app, "icon.png")));
		assertNotNull(AdUtils.loadCachedBitmap(app, url, null));
	}

	@Test
	public void twoViewsAskingForOneImageBothShowItAfterItsFileIsGone() throws Exception {
		AsyncImageView first = new AsyncImageView(app);
		AsyncImageView second = new AsyncImageView(app);
		String url = AD_URL_FILES + "shot.png";
		assertNull(AdUtils.loadCachedBitmap(app, url, first));
		assertNull(AdUtils.loadCachedBitmap(app, url, second));
		Field executor = TaskManager.class.getDeclaredField("executor");
		executor.setAccessible(true);
		((ExecutorService) executor.get(TaskManager.getInstance(app))).submit(() -> {}).get();
		assertTrue(new File(DeviceInfo.getInstance(app).imageCachePath + "shot.png").delete());
		idle();
		assertNotNull(first.getDrawable());
		assertNotNull(second.getDrawable());
	}

	@Test
	public void anInstallButtonDownloadsThePackageAndOpensTheInstallScreen() throws Exception {
		new InstallButtonListener(app, ad("a1", "1", "getTask")).onClick(null);
		idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals(DeviceInfo.getInstance(app).imageCachePath + "com.demo.rec1.apk", apk.getPath());
		assertArrayEquals(Files.readAllBytes(new File("stubs/files/com.demo.rec1.apk").toPath()), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void aFailedDownloadOpensNothing() throws Exception {
		AdInfo ad = ad("a1", "1", "getTask");
		ad.appUrl = AD_URL_FILES + "missing.apk";
		new InstallButtonListener(app, ad).onClick(null);
		Thread.sleep(1000);
		idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void theStoresKeepTasksPropertiesAndLocationWhenOpenedAgain() throws Exception {
		PushTaskDb db = PushTaskDb.getInstance(app);
		db.saveTask(ad("a1", "1", "getTask"));
		db.saveTask(ad("a2", "1", "start"));
		db.setProperty("IsShowSideBtn", "0");
		AdUtils.saveLocation(app, "浙江", "杭州");
		SideframeDb.getInstance(app).setProperty("SideShowDate", "20261216");

		restartProcess();
		db = PushTaskDb.getInstance(app);
		ArrayList tasks = db.getTasksByAction(null);
		assertEquals(1, tasks.size());
		AdInfo a1 = (AdInfo) tasks.get(0);
		assertEquals("a1", a1.adId);
		assertTrue(a1.isClean);
		assertEquals("start", db.getTask("adId", "a2").action);
		assertEquals("0", db.getProperty("IsShowSideBtn", "1"));
		assertEquals("浙江", DeviceInfo.getInstance(app).location[0]);
		assertEquals("20261216", SideframeDb.getInstance(app).getProperty("SideShowDate", null));
	}

	@Test
	public void getUserSerialReturnsTheUsersSerialNumber() {
		UserManager um = (UserManager) app.getSystemService(Context.USER_SERVICE);
		shadowOf(um).addUser(Process.myUserHandle().getIdentifier(), "user", 0);
		shadowOf(um).setSerialNumberForUser(Process.myUserHandle(), 42L);
		assertEquals("42", AdUtils.getUserSerial(app));
	}
}
