/*
 * Stand-in for the sign-in and payment SDK: not the real service. As that SDK's host part, it
 * creates once the channel plug-in that the manifest names (meta-data SKYNET_PLUGIN), hands the
 * game's calls to it through ISdkPluginManager and turns the plug-in's results into the game's
 * callbacks. Orders are made by PaymentCreator on the billing stand-in com.s1.lib.internal.p.
 */
package com.dornero.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.dornero.android.joint.pay.Payment;
import com.dornero.android.joint.pay.PaymentCreator;
import com.s1.lib.internal.SkynetCache;
import com.s1.lib.internal.n;
import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResultHandler;
import com.s1.lib.plugin.interfaces.ISdkPluginManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Skynet {
	private static final String TAG = "Skynet";

	public interface OnCallBack {
		void onComplete();
	}

	public interface InitListener {
		void onSuccess();

		void onError(String error);
	}

	public interface LoginListener {
		void onUserLoggedIn(Bundle bundle);

		void onCallBack(int status);
	}

	public interface ChargeCallback {
		void onChargePageFinished();

		void onOrderCreated(String extra, String cpOrderId, String orderId);
	}

	public interface OnGameExitCallBack {
		void onGameExit();

		void onNoConfirmDialogExit();
	}

	static String applicationType;
	static Bundle extraBundle;
	static boolean chargeOnce;
	private static ISdkPluginManager plugin;
	private static Activity gameActivity;
	private static InitListener initListener;
	private static LoginListener loginListener;

	public static void attachBaseContext(Context context, String type) {
		SkynetCache.get().setContext(context);
		applicationType = type;
	}

	private static ISdkPluginManager plugin(Activity activity) {
		if (SkynetCache.get().getContext() == null) {
			SkynetCache.get().setContext(activity.getApplicationContext());
		}
		if (plugin == null) {
			try {
				plugin = (ISdkPluginManager) Class.forName(SkynetCache.get().getConfig("SKYNET_PLUGIN"))
						.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("no channel plug-in", e);
			}
		}
		return plugin;
	}

	public static void setGamePauseHandler(Activity activity, final OnCallBack callBack) {
		plugin(activity).setGamePauseHandler(new PluginResultHandler() {
			public void onHandlePluginResult(PluginResult result) {
				Log.d(TAG, "game pause handler: onComplete");
				callBack.onComplete();
			}
		});
	}

	public static void setInitListener(InitListener listener) {
		initListener = listener;
	}

	public static void initialize(final Activity activity, SkynetSettings settings) {
		gameActivity = activity;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appId", settings.appId);
		params.put("appSecret", settings.appSecret);
		plugin(activity).init(activity, params, new PluginResultHandler() {
			public void onHandlePluginResult(PluginResult result) {
				if (result.getStatus() != PluginResult.Status.OK) {
					initListener.onError(String.valueOf(result.getMessage()));
					return;
				}
				// The plug-in's analytics and ad page exist from its init on: from then the game
				// screen's lifecycle is passed on to it.
				Application application = activity.getApplication();
				application.unregisterActivityLifecycleCallbacks(LIFECYCLE);
				application.registerActivityLifecycleCallbacks(LIFECYCLE);
				initListener.onSuccess();
			}
		});
	}

	private static final Application.ActivityLifecycleCallbacks LIFECYCLE = new Application.ActivityLifecycleCallbacks() {
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		public void onActivityStarted(Activity activity) {
		}

		public void onActivityResumed(Activity activity) {
			if (activity == gameActivity) plugin.onResume(activity);
		}

		public void onActivityPaused(Activity activity) {
			if (activity == gameActivity) plugin.onPause(activity);
		}

		public void onActivityStopped(Activity activity) {
			if (activity == gameActivity) plugin.onStop(activity);
		}

		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		public void onActivityDestroyed(Activity activity) {
			if (activity == gameActivity) plugin.onDestroy(activity);
		}
	};

	public static void setLoginListener(LoginListener listener) {
		loginListener = listener;
	}

	public static void showLoginView(Activity activity, String text) {
		plugin(activity).showLoginView(activity, new HashMap<String, Object>(), new PluginResultHandler() {
			public void onHandlePluginResult(PluginResult result) {
				switch (result.getStatus()) {
				case OK:
					loggedIn(result, 6);
					break;
				case SWITCH_ACCOUNT:
					loggedIn(result, 2);
					break;
				case WAIT:
					loginListener.onCallBack(3);
					break;
				default:
					loginListener.onCallBack(5);
					break;
				}
			}
		});
	}

	@SuppressWarnings("unchecked")
	private static void loggedIn(PluginResult result, int loginCode) {
		Map<String, String> info = (Map<String, String>) result.getMessage();
		plugin.setSnsLoginInfo(new JSONObject(info).toString());
		Bundle bundle = new Bundle();
		bundle.putString("open_id", plugin.getSnsLoginInfo().get("id"));
		bundle.putString("session_id", Uri.parse(info.get("login_oauth_url")).getQueryParameter("access_token"));
		bundle.putInt("login_code", loginCode);
		loginListener.onUserLoggedIn(bundle);
	}

	public static void logout(Activity activity) {
		plugin(activity).logout(activity, new PluginResultHandler() {
			public void onHandlePluginResult(PluginResult result) {
				loginListener.onCallBack(3);
			}
		});
	}

	public static void setExtraBundle(Bundle bundle) {
		extraBundle = bundle;
	}

	public static void setCharegeOnce(boolean once) {
		chargeOnce = once;
	}

	public static void showChargePage(String roleId, String serverId, final float price, final String productName,
			final ChargeCallback callback) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("role_id", roleId);
		params.put("server_id", serverId);
		PaymentCreator.create(plugin(gameActivity).getPaymentMethod(), 1, price, params, new n() {
			public void a(Object result) {
				Payment payment = (Payment) result;
				callback.onOrderCreated(payment.extra, null, payment.id);
				Map<String, Object> payDatas = new HashMap<String, Object>();
				payDatas.put("orderId", payment.id);
				payDatas.put("productName", productName);
				payDatas.put("wapMoney", Float.valueOf(price));
				plugin.pay(gameActivity, payDatas, new PluginResultHandler() {
					public void onHandlePluginResult(PluginResult payResult) {
						Log.d(TAG, "pay " + payResult.getStatus());
						callback.onChargePageFinished();
					}
				});
			}

			public void b(String error) {
				Log.d(TAG, "order failed: " + error);
				callback.onChargePageFinished();
			}
		});
	}

	public static void exit(Activity activity, final OnGameExitCallBack callBack) {
		plugin(activity).exit(activity, new PluginResultHandler() {
			public void onHandlePluginResult(PluginResult result) {
				if (result.getStatus() == PluginResult.Status.EXIT_NO_CONFIRM) {
					callBack.onNoConfirmDialogExit();
				} else {
					callBack.onGameExit();
				}
			}
		});
	}

	public static String getChannelId() {
		return SkynetCache.get().getChannelId();
	}

	/** The stand-in has no float window. */
	public static void showFloatView(Activity activity) {
	}
}
