/*
 * Stand-in for the analytics SDK: not the real service. It sends nothing anywhere; each record
 * becomes one log line with each of its values under its name.
 */
package com.dsstate.v2;

import android.util.Log;

import com.dsstate.v2.vo.ItemMoneyVo;
import com.dsstate.v2.vo.ItemVo;
import com.dsstate.v2.vo.MoneyVo;
import com.dsstate.v2.vo.PlayerExpVo;
import com.dsstate.v2.vo.RequestVo;

import java.lang.reflect.Field;

public class DsStateV2API {
	private static final String TAG = "DsStateV2API";

	public static void MoneyFlow(MoneyVo vo) {
		log("MoneyFlow", vo);
	}

	public static void ItemFlow(ItemVo vo) {
		log("ItemFlow", vo);
	}

	public static void ItemMoneyFlow(ItemMoneyVo vo) {
		log("ItemMoneyFlow", vo);
	}

	public static void LoadingCompleted(int loadingTime) {
		Log.i(TAG, "LoadingCompleted loadingTime=" + loadingTime);
	}

	public static void EnterCompletedFlow(RequestVo vo) {
		log("EnterCompletedFlow", vo);
	}

	public static void PlayerExpFlow(PlayerExpVo vo) {
		log("PlayerExpFlow", vo);
	}

	private static void log(String record, Object vo) {
		StringBuilder line = new StringBuilder(record);
		try {
			for (Field field : vo.getClass().getDeclaredFields()) {
				field.setAccessible(true);
				line.append(' ').append(field.getName()).append('=').append(field.get(vo));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		Log.i(TAG, line.toString());
	}
}
