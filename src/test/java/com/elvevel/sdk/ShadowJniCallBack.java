/*
 * Robolectric shadow replacing JniCallBack's native methods, so tests run without the native
 * library. Each call appends one line to the static calls list: a short name, then its arguments
 * separated by spaces, with null shown as "null". GameTest clears the list before each test and
 * whenever nativeCalls drains it.
 */
package com.elvevel.sdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the native game: records each native call that JniCallBack makes, in order. */
@Implements(JniCallBack.class)
public class ShadowJniCallBack {
	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static void nativeInitResult(int code) {
		calls.add("initResult " + code);
	}

	@Implementation
	protected static void nativeExitPlatform() {
		calls.add("exitPlatform");
	}

	@Implementation
	protected static void nativeLogout() {
		calls.add("logout");
	}

	@Implementation
	protected static void nativeLoginResult(int code, String token) {
		calls.add("loginResult " + code + " " + token);
	}

	@Implementation
	protected static void nativeLoginSuccess(String uid, String nick, String sid) {
		calls.add("loginSuccess " + uid + " " + nick + " " + sid);
	}

	@Implementation
	protected static void nativeLoginError(int code, String info) {
		calls.add("loginError " + code + " " + info);
	}

	@Implementation
	protected static void nativePayResult(int code, String msg) {
		calls.add("payResult " + code + " " + msg);
	}

	@Implementation
	protected static void nativeQuitResult(int code) {
		calls.add("quitResult " + code);
	}
}
