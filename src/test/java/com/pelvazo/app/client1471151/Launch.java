package com.pelvazo.app.client1471151;

import static com.pelvazo.app.client1471151.TestScreens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command: starts the stub content server unless it runs, launches {@code main} the way the launcher does,
 * lets the home load, prints the texts it shows and saves the window as target/launch.png.
 * Run: mvn test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void launch() throws Exception {
		TestServer.ensureStarted();
		main activity = start();
		View window = activity.getWindow().getDecorView();
		List<String> texts = texts(window);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest alert may already be dismissed, so only one still showing is reported.
		if (dialog != null && dialog.isShowing()) {
			texts.add("[dialog] " + shadowOf(dialog).getMessage());
		}
		System.out.println("Home texts: " + texts);
		// The window must be laid out first, because a zero width or height makes createBitmap
		// throw. The NATIVE graphics mode is what gives real pixels.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new android.graphics.Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Window saved: target/launch.png");
	}

	/** Launches main as the launcher does and waits until it stops loading. */
	static main start() {
		main activity = create();
		idleUntilLoaded(activity);
		return activity;
	}

	/** Creates main as the launcher starts it: its package signed, its permissions granted. */
	static main create() {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		// Gives the package a signature, as an installed package has.
		info.signatures = new Signature[] { new Signature("0102") };
		// Grants every permission the manifest requests, so no check is refused.
		shadowOf(app).grantPermissions(info.requestedPermissions);
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, main.class);
		return Robolectric.buildActivity(main.class, intent).setup().get();
	}

	/** Runs the main looper until main's loader has finished (bounded to 60 s). */
	static void idleUntilLoaded(main activity) {
		// The wait is bounded at 60 s. If loading is still going on then, the method carries on
		// with whatever is shown.
		long end = System.currentTimeMillis() + 60000;
		while (main.isLoading(activity) && System.currentTimeMillis() < end) {
			// The looper advances 100 ms of scheduler time, then the thread sleeps 20 ms of real
			// time so background loads can post their results.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		// Runs whatever was posted after loading ended before the screen is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

}
