/*
 * Stand-in for the sign-in and payment SDK's base of channel plug-ins: not the real SDK. Each
 * helper hands one result to the handler, with a status that tells it from the others.
 */
package com.s1.lib.d;

import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResult.Status;
import com.s1.lib.plugin.PluginResultHandler;

import java.util.Map;

public abstract class a {
	protected void initRalrelinSdkSuccess(PluginResultHandler handler) {
		handler.onHandlePluginResult(new PluginResult(Status.OK));
	}

	protected void initRalrelinSdkError(PluginResultHandler handler) {
		handler.onHandlePluginResult(new PluginResult(Status.ERROR, "init error"));
	}

	protected void loginRalrelinSdkSuccess(PluginResultHandler handler, Map<String, String> map) {
		handler.onHandlePluginResult(new PluginResult(Status.OK, map));
	}

	protected void loginRalrelinSdkError(PluginResultHandler handler, String text) {
		handler.onHandlePluginResult(new PluginResult(Status.ERROR, text));
	}

	protected void switchRalrelinSdkSuccess(PluginResultHandler handler, Map<String, String> map) {
		handler.onHandlePluginResult(new PluginResult(Status.SWITCH_ACCOUNT, map));
	}

	protected void payRalrelinSdkSuccess(PluginResultHandler handler) {
		handler.onHandlePluginResult(new PluginResult(Status.OK));
	}

	protected void payRalrelinSdkCancel(PluginResultHandler handler) {
		handler.onHandlePluginResult(new PluginResult(Status.CANCEL));
	}

	protected void payRalrelinSdkError(PluginResultHandler handler) {
		handler.onHandlePluginResult(new PluginResult(Status.ERROR));
	}

	protected void logoutRalrelinSdk(PluginResultHandler handler) {
		handler.onHandlePluginResult(new PluginResult(Status.OK));
	}

	protected void exitRalrelinSdkNoConfirmDialog(PluginResultHandler handler) {
		handler.onHandlePluginResult(new PluginResult(Status.EXIT_NO_CONFIRM));
	}
}
