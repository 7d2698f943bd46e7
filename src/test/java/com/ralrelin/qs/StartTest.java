/*
 * Drives the launcher activity startGame through its splash. After checking the start image, it
 * advances the main looper three seconds so both animations end, then expects jjqsGame to be
 * started and the splash finishing. The game is then built from that intent, and InitSdk is
 * expected to answer initResult 1.
 */
package com.ralrelin.qs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.elvevel.sdk.GameTest;
import com.elvevel.sdk.SdkProxy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

public class StartTest extends GameTest {
	@Test
	public void launcherShowsSplashThenOpensGame() {
		ActivityController<startGame> splash = Robolectric.buildActivity(startGame.class).setup();
		ImageView image = splash.get().findViewById(R.id.startImageView);
		assertEquals(R.drawable.startimg, shadowOf(image.getDrawable()).getCreatedFromResId());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(jjqsGame.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());

		Robolectric.buildActivity(jjqsGame.class, next).setup();
		// Drains the native calls made during startup, so only InitSdk's answer is compared.
		nativeCalls();
		SdkProxy.InitSdk("", "");
		assertEquals(Arrays.asList("initResult 1"), nativeCalls());
	}
}
