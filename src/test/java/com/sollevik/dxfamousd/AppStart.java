/*
 * Serves the backend on port 18080 with a booking count of 1286 and reads the launcher activity's
 * class name from the manifest's launch intent. It builds that activity with the same intent and
 * waits until the arc container and the category grid both hold a child. Then it walks the view
 * tree depth-first to print each TextView's text. Native graphics mode lets window.draw produce
 * real pixels for the PNG.
 */
package com.sollevik.dxfamousd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: serves the backend replacement, starts the launcher's activity as a phone does,
 * prints the texts that the screen shows and writes target/screen.png. Runs only when named:
 * mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		BackendServer backend = new BackendServer(18080, 1286);
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		ViewGroup arc = activity.findViewById(R.id.projectProgressView);
		ViewGroup grid = activity.findViewById(R.id.project_category_rv);
		// Replies come back on other threads. Each round advances the main looper 20 ms and sleeps
		// 10 ms, for at most 500 rounds, until both containers have a child.
		for (int i = 0; i < 500 && (arc.getChildCount() == 0 || grid.getChildCount() == 0); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(10);
		}
		// Two more seconds of looper time let the count-up and other delayed work finish before
		// the screen is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		backend.stop();
		View window = activity.getWindow().getDecorView();
		print(window);
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screen.png");
	}

	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
