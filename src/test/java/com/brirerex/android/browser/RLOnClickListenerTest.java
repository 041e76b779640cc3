/*
 * Checks a click listener subclass that counts clicks through onClickX: two immediate clicks
 * should count once, and one more after a pause should count again.
 */
package com.brirerex.android.browser;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RLOnClickListenerTest {

	private int clicks;

	@Test
	public void dropsClicksUntilDelayHasPassed() throws Exception {
		View button = new View(RuntimeEnvironment.getApplication());
		button.setOnClickListener(new RLOnClickListener() {
			@Override
			public void onClickX(View v) {
				clicks++;
			}
		});
		// The second click comes right after the first, so only one should reach onClickX.
		button.performClick();
		button.performClick();
		assertEquals(1, clicks);
		Thread.sleep(700);
		button.performClick();
		assertEquals(2, clicks);
	}
}
