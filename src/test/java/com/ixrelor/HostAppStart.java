package com.ixrelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixrelor.stubs.AdServerStub;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the host app's part under Robolectric, the SDK's Android host here. It starts the ad
 * server's stand-in with stubs/ads.json, points the JVM's HTTP proxy at it, starts FeedbackService
 * as Android does, and prints what the SDK then shows. Run: mvn -q test -Dtest=HostAppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostAppStart {

	@Test
	public void start() throws Exception {
		AdServerStub server = new AdServerStub(new File("stubs/ads.json"));
		server.useAsProxy();
		Application app = RuntimeEnvironment.getApplication();
		app.startService(new Intent(app, FeedbackService.class));
		Intent started = shadowOf(app).getNextStartedService();
		Robolectric.buildService(FeedbackService.class, started).create().startCommand(0, 1);
		for (int i = 0; i < 100 && !SideFloatView.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(app.getMainLooper()).idle();
		}
		TextView text = (TextView) SideFloatView.leftLayout.getChildAt(0);
		System.out.println("side button at x=" + SideFloatView.layoutParams.x + " y=" + SideFloatView.layoutParams.y
				+ ", text bar " + (SideFloatView.leftLayout.isShown() ? "shown: " + text.getText() : "hidden"));
		server.stop();
	}
}
