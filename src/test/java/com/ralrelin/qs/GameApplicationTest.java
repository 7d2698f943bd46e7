/*
 * Checks that GameApplication.attachBaseContext hooks Skynet only when meta-data
 * IDREAMSKY_RALRELIN_APPLICATION_TYPE holds a non-empty value. With "game", the base context and
 * that type are passed on; with an empty or missing value, both stay unset.
 */
package com.ralrelin.qs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.dornero.android.Skynet;
import com.dornero.android.SkynetDesk;
import com.elvevel.sdk.GameTest;
import com.s1.lib.internal.SkynetCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GameApplicationTest extends GameTest {
	private static final String TYPE = "IDREAMSKY_RALRELIN_APPLICATION_TYPE";

	@Test
	public void hooksSkynetWithManifestTypeOnly() {
		Context base = RuntimeEnvironment.getApplication().getBaseContext();
		// Clears Skynet's context and type first, so the assertions see only what this attach set.
		Skynet.attachBaseContext(null, null);
		new GameApplication().attachBaseContext(base);
		assertSame(base, SkynetCache.get().getContext());
		assertEquals("game", SkynetDesk.applicationType());

		for (String type : new String[] {"", null}) {
			Skynet.attachBaseContext(null, null);
			if (type == null) {
				metaData().remove(TYPE);
			} else {
				metaData().putString(TYPE, type);
			}
			new GameApplication().attachBaseContext(base);
			assertNull(SkynetCache.get().getContext());
			assertNull(SkynetDesk.applicationType());
		}
		// Restores the hooked state for later tests, since Skynet's statics persist across tests
		// in the same JVM.
		Skynet.attachBaseContext(base, "game");
	}
}
