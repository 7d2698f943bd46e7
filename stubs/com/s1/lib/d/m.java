/* Stand-in for the sign-in and payment SDK's device ids: not the real SDK. */
package com.s1.lib.d;

import android.content.Context;

import java.util.UUID;

public class m {
	/** nudid: a name-based UUID of the udid and the imei. */
	public static String a(Context context) {
		return UUID.nameUUIDFromBytes((d.f(context) + d.e(context)).getBytes()).toString();
	}
}
