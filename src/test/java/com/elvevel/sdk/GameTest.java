package com.elvevel.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.baidu.gamesdk.ChannelDesk;
import com.ralrelin.qs.jjqsGame;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Runs the game screen under Robolectric, with the tests as its native game. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowJniCallBack.class)
public abstract class GameTest {
	protected ActivityController<jjqsGame> game;

	/** The app process is new for each test: SdkProxy's state starts as it does at launch. */
	@Before
	public void newProcess() throws Exception {
		setStatic(SdkProxy.class, "isInit", false);
		setStatic(SdkProxy.class, "needInitCallBack", false);
		setStatic(SdkProxy.class, "isSwitchAccount", false);
		setStatic(SdkProxy.class, "lastBackTime", 0L);
		setStatic(SdkProxy.class, "backDownNum", 0);
		ChannelDesk.reset();
		ShadowJniCallBack.calls.clear();
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	protected static Bundle metaData() {
		String name = RuntimeEnvironment.getApplication().getPackageName();
		return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(name).applicationInfo.metaData;
	}

	protected jjqsGame startGame() {
		game = Robolectric.buildActivity(jjqsGame.class).setup();
		return game.get();
	}

	/** Lets the queued events run; returns what native code got since the last call, in order. */
	protected static List<String> nativeCalls() {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> calls = new ArrayList<String>(ShadowJniCallBack.calls);
		ShadowJniCallBack.calls.clear();
		return calls;
	}
}
