package com.ixrelor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelor.stubs.AdServerStub;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Starts the ad server's stand-in for each test and clears the SDK's static state, which outlives
 * a test in Robolectric's sandbox (as it outlives nothing but a process restart on a device).
 * Real graphics: the legacy mode decodes a missing file to a bitmap, so nothing would download.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class SdkTestBase {
	static final String AD_URL_FILES = "http://push.ads.example/files/";
	AdServerStub server;
	Application app;

	@Before
	public void setUp() throws Exception {
		restartProcess();
		app = RuntimeEnvironment.getApplication();
		server = new AdServerStub(new File("stubs/ads.json"));
		server.useAsProxy();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Clears the SDK's static state, as a new process would have it; the app's files stay. */
	static void restartProcess() throws Exception {
		for (Class<?> c : new Class<?>[] { PushTaskDb.class, SideframeDb.class, DeviceInfo.class, TaskManager.class,
				SideFloatView.class, FeedbackService.class, RecommendOverlay.class, FeedbackActivity.class, AdDetailView.class }) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) && !Modifier.isFinal(m) && f.getType() != String.class) {
					f.setAccessible(true);
					f.set(null, f.getType().isPrimitive() ? Array.get(Array.newInstance(f.getType(), 1), 0) : null);
				}
			}
		}
	}

	/** The host app's part: starts FeedbackService as Android does, then waits for the side button. */
	void startSdk() {
		app.startService(new Intent(app, FeedbackService.class));
		Robolectric.buildService(FeedbackService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		idleUntil(SideFloatView::isShowing);
	}

	static void idleUntil(BooleanSupplier done) {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (!done.getAsBoolean()) {
				try {
					Thread.sleep(25);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
		assertTrue(done.getAsBoolean());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The side button itself, between its right and left text bars. */
	static View sideButton() {
		return ((ViewGroup) SideFloatView.rootView).getChildAt(1);
	}

	/** The recommendation panel's window, or null. */
	SidePanelLayout panel() {
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
			if (v instanceof SidePanelLayout) {
				return (SidePanelLayout) v;
			}
		}
		return null;
	}

	static boolean textBarShown() {
		return SideFloatView.leftLayout.getVisibility() == View.VISIBLE
				|| SideFloatView.rightLayout.getVisibility() == View.VISIBLE;
	}

	/** A touch on the side button from (x1, y1) to (x2, y2): down, a move when it moves, up. */
	static void touch(float x1, float y1, float x2, float y2) {
		View button = sideButton();
		button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
		if (x1 != x2 || y1 != y2) {
			button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x2, y2, 0));
		}
		button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x2, y2, 0));
		idle();
	}

	/** Waits for a request to the stand-in that carries these parameters, and returns it. */
	Map<String, String> awaitRequest(String... nameValues) {
		Map<String, String>[] found = new Map[1];
		idleUntil(() -> {
			for (Map<String, String> r : server.requests()) {
				boolean all = true;
				for (int i = 0; i < nameValues.length; i += 2) {
					all &= nameValues[i + 1].equals(r.get(nameValues[i]));
				}
				if (all) {
					found[0] = r;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	static AdInfo ad(String id, String type, String action) {
		return new AdInfo("App " + id, id, AD_URL_FILES + "com.demo.rec1.apk", "3M", "2.0", "http://push.ads.example/page/" + id + ".html",
				AD_URL_FILES + "shot.png", AD_URL_FILES + "shot2.png", type, "Maker " + id, "About <b>" + id + "</b>", "Line " + id, "",
				"com.demo." + id, false, true, false, AD_URL_FILES + "icon.png", "Install " + id, "free", "12", action, "recommended", "");
	}
}
