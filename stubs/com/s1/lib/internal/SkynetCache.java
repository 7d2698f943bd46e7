/*
 * Stand-in for the sign-in and payment SDK's settings cache: not the real SDK. Settings are the
 * application's manifest meta-data; a numeric value comes back as its text.
 */
package com.s1.lib.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class SkynetCache {
	private static final SkynetCache INSTANCE = new SkynetCache();
	private Context context;

	public static SkynetCache get() {
		return INSTANCE;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public String getConfig(String key) {
		try {
			Bundle metaData = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(key);
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public String getChannelId() {
		return getConfig("SKYNET_CHANNEL_ID");
	}
}
