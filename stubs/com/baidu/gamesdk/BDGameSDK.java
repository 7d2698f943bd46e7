/*
 * Stand-in for the channel SDK: not the real service. It shows no window and reaches no server.
 * Sign-in makes a new account at once; pay answers unpaid. The change-account and
 * session-invalid listeners are kept, so that tests can play the float window and a lost session.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {
	private static final String TAG = "BDGameSDK";

	static BDGameSDKSetting setting;
	static String oldAppId;
	static String oldAppKey;
	static String loginUid;
	static String loginAccessToken;
	static IResponse<Void> changeAccountListener;
	static IResponse<Void> sessionInvalidListener;
	/** What login answers: 0 signs in; a test may play a cancel (-20) or a failure. */
	static int loginAnswer = 0;
	/** What pay answers: -30, cancelled, as no payment can be made here. */
	static int payAnswer = -30;
	static PayOrderInfo lastOrder;

	public static void oldDKSdkSetting(String appId, String appKey) {
		oldAppId = appId;
		oldAppKey = appKey;
	}

	public static void init(Activity activity, BDGameSDKSetting bdGameSDKSetting, IResponse<Void> response) {
		setting = bdGameSDKSetting;
		response.onResponse(0, "init success", null);
	}

	public static void login(IResponse<Void> response) {
		if (loginAnswer == 0) {
			signIn();
		}
		response.onResponse(loginAnswer, "login", null);
	}

	/** The float window's "switch account": another account is signed in. */
	static void switchAccount() {
		signIn();
		changeAccountListener.onResponse(0, "switch account", null);
	}

	static void loseSession() {
		sessionInvalidListener.onResponse(0, "session invalid", null);
	}

	private static void signIn() {
		loginUid = UUID.randomUUID().toString().substring(0, 8);
		loginAccessToken = UUID.randomUUID().toString().replace("-", "");
		Log.i(TAG, "signed in " + loginUid);
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static String getLoginAccessToken() {
		return loginAccessToken;
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void pay(PayOrderInfo order, String hint, IResponse<PayOrderInfo> response) {
		lastOrder = order;
		Log.i(TAG, "pay " + order);
		response.onResponse(payAnswer, "pay", order);
	}

	public static void logout() {
		loginUid = null;
		loginAccessToken = null;
	}

	public static void destroy() {
		Log.i(TAG, "destroy");
	}
}
