/*
 * Robolectric tests for GSystem's app and device queries after the game activity starts. They
 * cover manifest app info, the device id hash, the network kind and the debug flag file. Each case
 * changes Robolectric's shadow of a system service or of storage, then reads GSystem again.
 */
package com.elvevel.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.elvevel.sdk.GameTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.UUID;

public class GSystemTest extends GameTest {
	@Test
	public void appInfoComesFromManifest() {
		startGame();
		assertEquals("QS", GSystem.getAppName());
		assertEquals("com.ralrelin.qs", GSystem.getAppIdentify());
		assertEquals("1.0", GSystem.getAppVersion());
		assertEquals("1", GSystem.getAppVersionNum());
	}

	@Test
	public void deviceUuidFromDeviceIdElseWifiMac() {
		Activity game = startGame();
		TelephonyManager telephony = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setDeviceId("860000000000001");
		// Expected id: the name-based (MD5, version 3) UUID of the device id's bytes, written as
		// 32 hex digits with the dashes removed.
		assertEquals(UUID.nameUUIDFromBytes("860000000000001".getBytes()).toString().replace("-", ""),
				GSystem.getDeviceUUID());

		// With no device id, the Wi-Fi MAC address is expected as the source, hashed the same way.
		shadowOf(telephony).setDeviceId(null);
		WifiManager wifi = (WifiManager) game.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		shadowOf(info).setMacAddress("02:11:22:33:44:55");
		shadowOf(wifi).setConnectionInfo(info);
		assertEquals(UUID.nameUUIDFromBytes("02:11:22:33:44:55".getBytes()).toString().replace("-", ""),
				GSystem.getDeviceUUID());
	}

	@Test
	public void networkKinds() {
		Activity game = startGame();
		ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only Wi-Fi counts as fast. A connected mobile network is connected but not fast, and no
		// active network is neither.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(GSystem.isNetConnect());
		assertTrue(GSystem.getFastNet());

		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(GSystem.isNetConnect());
		assertFalse(GSystem.getFastNet());

		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(GSystem.isNetConnect());
		assertFalse(GSystem.getFastNet());
	}

	@Test
	public void appDebugNeedsFileOnMountedStorage() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The test expects the flag at this fixed name in the external storage root; deleting it
		// first makes the first check start with no file.
		File flag = new File(Environment.getExternalStorageDirectory(), "com_ralrelin_qs_debug.txt");
		flag.delete();
		assertFalse(GSystem.getAppDebug());
		assertTrue(flag.createNewFile());
		assertTrue(GSystem.getAppDebug());
		// The file still exists, but unmounted storage is expected to read as not debug.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertFalse(GSystem.getAppDebug());
	}
}
