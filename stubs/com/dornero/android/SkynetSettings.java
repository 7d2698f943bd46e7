/* Stand-in for the sign-in and payment SDK's settings: not the real SDK. */
package com.dornero.android;

public class SkynetSettings {
	final String appId;
	final String appSecret;

	public SkynetSettings(String appId, String appSecret) {
		this.appId = appId;
		this.appSecret = appSecret;
	}
}
