/*
 * Runs the app under Robolectric the way a launcher would. It starts the welcome activity from the
 * launch intent and waits for the logo to leave the loading image. It then waits for the hand-over
 * intent and starts the activity that intent names. Each stage prints what it saw instead of
 * asserting.
 */
package com.brirerex.android.webxsw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launches the app in Robolectric as a launcher does. Run with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity welcome = start(launch);
		ImageView logo = welcome.findViewById(R.id.logo);
		// Polls at most 50 times, 50 ms apart, which is about 2.5 s, and idles the main looper so
		// the image display callback can run.
		for (int i = 0; i < 50 && shown(logo).equals("min_load"); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		System.out.println("welcome page: " + welcome.getClass().getSimpleName() + ", logo shows " + shown(logo));
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(welcome).getNextStartedActivity();
		}
		System.out.println("hand-over: " + next + ", welcome page finishing: " + welcome.isFinishing());
		// If no intent arrived within the wait, next is null and getComponent throws inside start.
		Activity main = start(next);
		WebView web = main.findViewById(R.id.web);
		System.out.println("main page: " + main.getClass().getSimpleName() + " shows " + shadowOf(web).getLastLoadedUrl());
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		// Resolves the class from the intent's component name, so any launch or hand-over target
		// can be built.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String shown(ImageView view) {
		Drawable drawable = view.getDrawable();
		// A resource id above zero means the drawable came from a resource such as min_load; zero
		// means it is the downloaded image.
		int res = shadowOf(drawable).getCreatedFromResId();
		return res > 0 ? view.getResources().getResourceEntryName(res) : "the loaded image, " + drawable.getClass().getSimpleName();
	}
}
