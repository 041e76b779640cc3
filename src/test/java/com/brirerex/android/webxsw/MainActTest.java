/*
 * Builds MainAct through its full lifecycle setup and checks that the web view's last loaded URL
 * is the hard-coded home address.
 */
package com.brirerex.android.webxsw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {

	@Test
	public void showsSiteHomePage() {
		Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), MainAct.class);
		// setup() runs create, start and resume, so onCreate has already called loadUrl.
		MainAct act = Robolectric.buildActivity(MainAct.class, intent).setup().get();
		WebView web = act.findViewById(R.id.web);
		assertEquals("http://www.site.example/", shadowOf(web).getLastLoadedUrl());
	}
}
