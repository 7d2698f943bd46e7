/* Stand-in for the sign-in and payment SDK's plug-in result handler: not the real SDK. */
package com.s1.lib.plugin;

public interface PluginResultHandler {
	void onHandlePluginResult(PluginResult result);
}
