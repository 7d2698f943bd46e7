/* Stand-in for the sign-in and payment SDK's channel plug-in interface: not the real SDK. */
package com.s1.lib.plugin.interfaces;

import android.content.Context;

import com.s1.lib.plugin.PluginResultHandler;

import java.util.HashMap;
import java.util.Map;

public interface ISdkPluginManager {
	void init(Context context, Map<String, Object> params, PluginResultHandler handler);

	void showLoginView(Context context, Map<String, Object> params, PluginResultHandler handler);

	void setSnsLoginInfo(String authJson);

	HashMap<String, String> getSnsLoginInfo();

	int getPaymentMethod();

	void pay(Context context, Map<String, Object> payDatas, PluginResultHandler handler);

	void logout(Context context, PluginResultHandler handler);

	void exit(Context context, PluginResultHandler handler);

	void setGamePauseHandler(PluginResultHandler handler);

	void onResume(Context context);

	void onPause(Context context);

	void onStop(Context context);

	void onDestroy(Context context);
}
