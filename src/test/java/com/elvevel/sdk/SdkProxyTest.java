/*
 * Robolectric tests for SdkProxy against the BDGameSDK stub, steered by ChannelDesk. They cover
 * the init handshake, login, logout and account switch, role info, pay, back-key exit, dialogs and
 * analytics flow records. Native results are compared per nativeCalls drain, so each assertion
 * sees only what arrived since the previous drain.
 */
package com.elvevel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.ChannelDesk;
import com.dornero.android.SkynetDesk;
import com.ralrelin.qs.jjqsGame;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkProxyTest extends GameTest {
	private static String signedIn() {
		// The loginSuccess line expected for the account the stub has signed in; the empty middle
		// field leaves two spaces.
		return "loginSuccess " + BDGameSDK.getLoginUid() + "  " + BDGameSDK.getLoginAccessToken();
	}

	@Test
	public void initHandshakeAnswersOnceBeforeAndAfterInit() {
		// Without BAIDU_APP_KEY, init cannot complete, so InitSdk is expected to get no answer
		// yet.
		metaData().remove("BAIDU_APP_KEY");
		jjqsGame activity = startGame();
		SdkProxy.InitSdk("id", "key");
		assertEquals(Collections.emptyList(), nativeCalls());

		metaData().putString("BAIDU_APP_KEY", "appkey");
		// Attaching with the key reruns init, and the waiting InitSdk is then answered once. A
		// later InitSdk is expected to be answered at once.
		SdkProxy.setAttachActivity(activity);
		assertEquals(Arrays.asList("initResult 1"), nativeCalls());
		SdkProxy.InitSdk("id", "key");
		assertEquals(Arrays.asList("initResult 1"), nativeCalls());
	}

	@Test
	public void loginHandsSignedInChannelAccount() {
		startGame();
		SdkProxy.Login(false);
		List<String> calls = nativeCalls();
		// Login is expected to be answered within one looper run, carrying the stub's new uid and
		// token.
		assertTrue(BDGameSDK.getLoginUid() != null);
		assertEquals(Arrays.asList(signedIn()), calls);
	}

	@Test
	public void cancelledOrFailedLoginHandsError() {
		startGame();
		// A cancel (-20) and a failure (-1) are both expected to give the same error code 201 and
		// message.
		for (int code : new int[] {-20, -1}) {
			ChannelDesk.answerLogin(code);
			SdkProxy.Login(false);
			assertEquals(Arrays.asList("loginError 201 用户登入失败"), nativeCalls());
		}
	}

	@Test
	public void floatWindowSwitchThenLostSession() {
		startGame();
		SdkProxy.Login(false);
		String first = nativeCalls().get(0);

		// The stub signs in another account and fires the change-account listener; the game is
		// expected to hear only logout.
		ChannelDesk.switchAccount();
		assertEquals(Arrays.asList("logout"), nativeCalls());
		String switched = signedIn();
		assertNotEquals(first, switched);
		// The next Login is expected to hand over the switched account without a new sign-in. The
		// one after it signs in again, so it gives a different account.
		SdkProxy.Login(false);
		assertEquals(Arrays.asList(switched), nativeCalls());
		SdkProxy.Login(false);
		List<String> again = nativeCalls();
		assertNotEquals(Arrays.asList(switched), again);
		assertEquals(Arrays.asList(signedIn()), again);

		// A lost session is also expected to reach the game as logout.
		ChannelDesk.loseSession();
		assertEquals(Arrays.asList("logout"), nativeCalls());
	}

	@Test
	public void logoutEndsChannelSessionAndTellsGame() {
		startGame();
		SdkProxy.Login(false);
		nativeCalls();
		SdkProxy.Logout(0);
		assertEquals(Arrays.asList("logout"), nativeCalls());
		// Logout is expected to end the channel session too, leaving the stub's uid null.
		assertNull(BDGameSDK.getLoginUid());
	}

	@Test
	public void setLoginInfoKeepsNonEmptyValues() {
		startGame();
		// Empty strings are expected to be left out of the extra bundle rather than stored: five
		// of the eight arguments remain.
		SdkProxy.SetLoginInfo("r1", "hero", "", "s2", "", "300", "4", "");
		// The bundle is expected to be handed over through the main looper, so it is idled before
		// reading.
		shadowOf(Looper.getMainLooper()).idle();
		Bundle extra = SkynetDesk.extraBundle();
		assertEquals(new TreeSet<String>(Arrays.asList("roleId", "roleName", "serverId", "balance", "vipLevel")),
				new TreeSet<String>(extra.keySet()));
		assertEquals("r1 hero s2 300 4", extra.getString("roleId") + " " + extra.getString("roleName") + " "
				+ extra.getString("serverId") + " " + extra.getString("balance") + " " + extra.getString("vipLevel"));
	}

	@Test
	public void payCreatesOrderAndChannelPaysIt() {
		startGame();
		// The stub's pay answers -30 by default, yet result 100 is expected. Skynet reports the
		// charge page finished whatever the channel answered.
		SdkProxy.Pay("r1", "s2", "gem", 12.9f, "60 gems");
		assertEquals(Arrays.asList("payResult 100 支付操作完成"), nativeCalls());

		String request = null;
		// The last payments/create line logged under Skynet is used, so an earlier order in the
		// log does not count.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Skynet")) {
			if (item.msg.startsWith("POST payments/create ")) {
				request = item.msg;
			}
		}
		Matcher order = Pattern.compile("POST payments/create \\{(.*)\\} -> id=(.+)").matcher(String.valueOf(request));
		assertTrue(request, order.matches());
		// Fields are matched as a set, so their order in the line does not matter. Type 8 and
		// paymethod 55 are expected, and the price passes through as 12.9.
		List<String> fields = Arrays.asList(order.group(1).split(", "));
		assertTrue(request, fields.containsAll(Arrays.asList("type=8", "paymethod=55", "price=12.9", "quantity=1")));
		String id = order.group(2);
		// The created order id is expected as both serial and extInfo, and 12.9 is expected as
		// 1200 cents.
		assertEquals("serial=" + id + " productName=gem totalPriceCent=1200 ratio=10 extInfo=" + id,
				ChannelDesk.lastOrder());
	}

	@Test
	public void backKeyExitsOnSecondPressWithinThreeSeconds() throws InterruptedException {
		jjqsGame activity = startGame();
		SdkProxy.keyBackDown();
		assertEquals("再按一次后退键退出游戏", ShadowToast.getTextOfLatestToast());
		// Waiting past the three-second window makes the next press count as a first press again,
		// showing a second toast.
		Thread.sleep(3100);
		SdkProxy.keyBackDown();
		assertFalse(activity.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());

		// A press within three seconds of the previous one is expected to finish the activity and
		// kill the process.
		SdkProxy.keyBackDown();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void channelIdComesFromManifest() {
		startGame();
		assertEquals("3100", SdkProxy.getChannelId());
	}

	@Test
	public void showDialogShowsTitleAndMessage() {
		startGame();
		// The dialog is expected to be shown through the main looper, hence the idle before
		// reading it. Its title is fixed, and the argument becomes the message.
		SdkProxy.showDialog("网络断开");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("提 示", shadowOf(dialog).getTitle());
		assertEquals("网络断开", shadowOf(dialog).getMessage());
	}

	@Test
	public void jniCallBackReachesNativeInQueueOrder() {
		startGame();
		JniCallBack.initResult(1);
		JniCallBack.exitPlatform();
		JniCallBack.logout();
		JniCallBack.loginResult(2, "tk");
		JniCallBack.loginSuccess("u", "n", "s");
		JniCallBack.loginError(3, "e");
		JniCallBack.payResult(4, "p");
		JniCallBack.quitResult(5);
		// JniCallBack only queues its calls: nothing reaches native code until the looper runs,
		// and then they arrive in call order.
		assertTrue(ShadowJniCallBack.calls.isEmpty());
		assertEquals(Arrays.asList("initResult 1", "exitPlatform", "logout", "loginResult 2 tk", "loginSuccess u n s",
				"loginError 3 e", "payResult 4 p", "quitResult 5"), nativeCalls());
	}

	@Test
	public void flowRecordsReachAnalyticsUnderTheirNames() {
		startGame();
		SdkProxy.MoneyFlow(11, 12, 13, 14, 15, 16);
		SdkProxy.ItemFlow(21, 22, 23, 24, 25, 26);
		SdkProxy.ItemMoneyFlow(31, 32, 33, 34, 35, 36);
		SdkProxy.LoadingCompleted(41);
		SdkProxy.EnterCompletedFlow("s51", "z52", "r53", 54, "u55");
		SdkProxy.PlayerExpFlow(61, 62, 63, 64);
		// Flow records are expected under the DsStateV2API log tag, each naming its arguments in
		// the order they were passed.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> records = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DsStateV2API")) {
			records.add(item.msg);
		}
		assertEquals(Arrays.asList(
				"MoneyFlow afterMoney=11 iMoney=12 reason=13 addOrReduce=14 iMoneyType=15 level=16",
				"ItemFlow iGoodsType=21 iGoodsId=22 afterCount=23 count=24 reason=25 addOrReduce=26",
				"ItemMoneyFlow iGoodsType=31 iGoodsId=32 count=33 iMoney=34 iMoneyType=35 level=36",
				"LoadingCompleted loadingTime=41",
				"EnterCompletedFlow gameSvrId=s51 zoneId=z52 roleId=r53 level=54 vGameUsersid=u55",
				"PlayerExpFlow expChange=61 beforeLevel=62 afterLevel=63 reason=64"), records);
	}
}
