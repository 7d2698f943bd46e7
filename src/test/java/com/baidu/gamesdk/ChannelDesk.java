/*
 * Test controls over the BDGameSDK stub's package-private statics. reset restores login answer 0
 * and pay answer -30 and clears the recorded order and old-SDK values; the other methods set
 * answers, fire listeners or render state as strings.
 */
package com.baidu.gamesdk;

/** Plays the channel SDK's side for tests: its user's actions and its answers. */
public class ChannelDesk {
	public static void reset() {
		BDGameSDK.loginAnswer = 0;
		BDGameSDK.payAnswer = -30;
		BDGameSDK.lastOrder = null;
		BDGameSDK.oldAppId = null;
		BDGameSDK.oldAppKey = null;
	}

	public static void answerLogin(int code) {
		BDGameSDK.loginAnswer = code;
	}

	public static void answerPay(int code) {
		BDGameSDK.payAnswer = code;
	}

	public static void switchAccount() {
		BDGameSDK.switchAccount();
	}

	public static void loseSession() {
		BDGameSDK.loseSession();
	}

	public static String lastOrder() {
		// With no order recorded, String.valueOf gives the text "null", which tests compare
		// against.
		return String.valueOf(BDGameSDK.lastOrder);
	}

	public static String setting() {
		BDGameSDKSetting s = BDGameSDK.setting;
		return s.appId + " " + s.appKey + " " + s.domain + " " + s.orientation + " old " + BDGameSDK.oldAppId + " "
				+ BDGameSDK.oldAppKey;
	}
}
