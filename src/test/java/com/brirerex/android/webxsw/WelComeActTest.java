/*
 * Tests the welcome activity against a local HTTP server that answers the logo path with the bytes
 * in logo, or with 404 when logo is null. System proxy properties route the app's plain HTTP
 * requests to that server. Each test starts the activity and confirms the loading drawable. It
 * then checks for the rounded logo, the failure drawable, the hand-over to MainAct, or that
 * pressing back cancels it.
 */
package com.brirerex.android.webxsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WelComeActTest {

	private HttpServer server;
	private byte[] logo;

	@Before
	public void serveSite() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/images/logo.gif", exchange -> {
			exchange.sendResponseHeaders(logo == null ? 404 : 200, logo == null ? -1 : logo.length);
			if (logo != null) exchange.getResponseBody().write(logo);
			exchange.close();
		});
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stop() {
		// Clearing both caches keeps a logo fetched in one test from being shown in the next
		// without a request.
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		server.stop(0);
	}

	private WelComeAct start() {
		WelComeAct act = Robolectric.buildActivity(WelComeAct.class).setup().get();
		// The server starts only after this check, so the loading drawable is seen before any
		// response can arrive.
		assertEquals(R.drawable.min_load, drawn(act));
		server.start();
		return act;
	}

	private static int drawn(WelComeAct act) {
		Drawable shown = ((ImageView) act.findViewById(R.id.logo)).getDrawable();
		return shadowOf(shown).getCreatedFromResId();
	}

	private static Drawable loaded(WelComeAct act) throws InterruptedException {
		// Polls up to 100 times, 50 ms apart, which is about 5 s, and idles the main looper so the
		// loader's display callback can set its drawable.
		for (int i = 0; i < 100 && drawn(act) == R.drawable.min_load; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		return ((ImageView) act.findViewById(R.id.logo)).getDrawable();
	}

	@Test
	public void showsLoadingThenRoundedLogo() throws Exception {
		ByteArrayOutputStream gif = new ByteArrayOutputStream();
		// An 8 by 8 black GIF is encoded in memory, which gives the server a valid image to serve.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "gif", gif);
		logo = gif.toByteArray();
		assertTrue(loaded(start()) instanceof RoundedBitmapDisplayer.RoundedDrawable);
	}

	@Test
	public void showsFailImageWhenLogoIsMissing() throws Exception {
		WelComeAct act = start();
		loaded(act);
		assertEquals(R.drawable.min_fail, drawn(act));
	}

	@Test
	public void handsOverToMainPageAndFinishes() throws Exception {
		WelComeAct act = start();
		// This test expects four seconds to cover the welcome delay before MainAct is started.
		Thread.sleep(4000);
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
		assertTrue(act.isFinishing());
	}

	@Test
	public void backDuringWelcomeStartsNoMainPage() throws Exception {
		WelComeAct act = start();
		act.onBackPressed();
		Thread.sleep(4000);
		assertNull(shadowOf(act).getNextStartedActivity());
	}
}
