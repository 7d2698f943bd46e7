/* Stand-in for the sign-in and payment SDK's device ids: not the real SDK. */
package com.s1.lib.d;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class d {
	/** udid: the device's ANDROID_ID. */
	public static String f(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** imei: the telephony device id. */
	public static String e(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}
}
