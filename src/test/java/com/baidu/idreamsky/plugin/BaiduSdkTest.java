/*
 * Robolectric tests for the channel plug-in BaiduSdk, run against the BDGameSDK stub through
 * ChannelDesk. They cover the settings taken from manifest meta-data at init, pay's price
 * conversion and answer mapping, and the game lifecycle reaching the stub's analytics and ad page.
 */
package com.baidu.idreamsky.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.baidu.gamesdk.ChannelDesk;
import com.elvevel.sdk.GameTest;
import com.elvevel.sdk.SdkProxy;
import com.s1.lib.internal.SkynetCache;
import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResultHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduSdkTest extends GameTest {
	@Test
	public void initHandsSettingsToChannel() {
		metaData().putString("BAIDU_OLD_APP_ID", "old1");
		metaData().putString("BAIDU_OLD_APP_KEY", "oldkey");
		metaData().putString("orientation", "1");
		Activity game = startGame();
		// Orientation "1" is expected to give PORTRAIT, and both old-SDK values are passed on.
		assertEquals("1000 appkey RELEASE PORTRAIT old old1 oldkey", ChannelDesk.setting());

		ChannelDesk.reset();
		metaData().remove("BAIDU_OLD_APP_KEY");
		metaData().putString("orientation", "2");
		// Attaching again is expected to rerun init with the new meta-data. With BAIDU_OLD_APP_KEY
		// gone, the old app id is not passed either, and orientation "2" gives LANDSCAPE.
		SdkProxy.setAttachActivity(game);
		assertEquals("1000 appkey RELEASE LANDSCAPE old null null", ChannelDesk.setting());

		// With no context in SkynetCache, a direct init is expected to report ERROR once.
		SkynetCache.get().setContext(null);
		List<PluginResult.Status> results = new ArrayList<PluginResult.Status>();
		new BaiduSdk().init(game, null, recordInto(results));
		assertEquals(Arrays.asList(PluginResult.Status.ERROR), results);
	}

	@Test
	public void payCutsToYuanAndMapsChannelAnswers() {
		Activity game = startGame();
		List<PluginResult.Status> results = new ArrayList<PluginResult.Status>();
		PluginResultHandler handler = recordInto(results);
		// Five pays but only four results are expected, so one of these answers is expected to
		// report nothing. The rest map to OK, CANCEL, ERROR and CANCEL in order.
		for (int code : new int[] {0, -30, -31, -32, -1}) {
			ChannelDesk.answerPay(code);
			new BaiduSdk().pay(game, order(12.9f), handler);
		}
		assertEquals(Arrays.asList(PluginResult.Status.OK, PluginResult.Status.CANCEL, PluginResult.Status.ERROR,
				PluginResult.Status.CANCEL), results);
		// 12.9 yuan is expected as 1200 cents: it is cut to whole yuan (12) and then multiplied by
		// 100. The order id is used as both serial and extInfo, and ratio is 10.
		assertEquals("serial=o1 productName=gem totalPriceCent=1200 ratio=10 extInfo=o1", ChannelDesk.lastOrder());

		results.clear();
		ChannelDesk.reset();
		// 99999 is expected to be refused before the channel is reached: a toast, one CANCEL, and
		// no order recorded.
		new BaiduSdk().pay(game, order(99999f), handler);
		assertEquals(Arrays.asList(PluginResult.Status.CANCEL), results);
		assertEquals("指定金额不能大于99999", ShadowToast.getTextOfLatestToast());
		assertEquals("null", ChannelDesk.lastOrder());
	}

	/**
	 * Keeps only each result's status, in arrival order.
	 */
	private static PluginResultHandler recordInto(final List<PluginResult.Status> results) {
		return new PluginResultHandler() {
			public void onHandlePluginResult(PluginResult result) {
				results.add(result.getStatus());
			}
		};
	}

	private static Map<String, Object> order(float price) {
		Map<String, Object> payDatas = new HashMap<String, Object>();
		payDatas.put("orderId", "o1");
		payDatas.put("productName", "gem");
		payDatas.put("wapMoney", price);
		return payDatas;
	}

	@Test
	public void gameLifecycleReachesAnalyticsAdPageAndPauseHandler() {
		startGame();
		assertEquals("onResume", last("ActivityAnalytics"));
		assertEquals("onResume", last("ActivityAdPage"));
		assertEquals("game pause handler: onComplete", last("Skynet"));
		// pause then stop is expected to reach the analytics' onPause and the ad page's onStop;
		// destroy reaches BDGameSDK.destroy.
		game.pause().stop();
		assertEquals("onPause", last("ActivityAnalytics"));
		assertEquals("onStop", last("ActivityAdPage"));
		game.destroy();
		assertEquals("destroy", last("BDGameSDK"));
	}

	/**
	 * Throws if nothing was logged under the tag, because get(-1) is out of range.
	 */
	private static String last(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}
}
