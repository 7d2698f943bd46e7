/*
 * Builds the parameter map for a POST to payments/create and hands it to p.a, along with
 * Payment.class and the caller's listener. The instance methods do nothing; callers use the static
 * create.
 */
package com.dornero.android.joint.pay;

import com.s1.lib.internal.SkynetCache;
import com.s1.lib.internal.n;
import com.s1.lib.internal.p;

import java.util.HashMap;

/**
 * 支付工作--创建一个支付
 * 
 */
public final class PaymentCreator {

	/** 支付类型--充值 */
	public static final int TYPE_RECHARGE = 8;
	/** 支付方式 */
	public static final int PAYMETHOD_DEFAULT = 2;
	private static PaymentCreator instance;

	/**
	 * The instance is created on the first call and reused after that; the constructor is private.
	 */
	public static PaymentCreator getInstance() {
		if (instance == null) {
			instance = new PaymentCreator();
		}
		return instance;
	}

	@SuppressWarnings("rawtypes")
	public static void create(int type, int quantity, float recharge,
			HashMap<String, Object> params, n listener) {
		HashMap map = new HashMap();

		// The type sent is always TYPE_RECHARGE. The type argument is sent as paymethod instead.
		map.put("type", String.valueOf(TYPE_RECHARGE));
		map.put("recharge", String.valueOf(recharge));
		map.put("quantity", 1);
		map.put("channel_id", SkynetCache.get().getChannelId());
		map.put("paymethod", String.valueOf(type));
		// Price repeats the recharge amount, so recharge 6.0 gives "6.0" for both keys.
		map.put("price", String.valueOf(recharge));
		map.put("auth_game_type", SkynetCache.get().getConfig("game_type"));
		map.put("cli_ver", SkynetCache.get().getConfig("sdk_version"));
		// Caller params go in last, so they replace any key set above.
		if (params != null)
			map.putAll(params);
		p.a("POST", "payments/create", map, 1052929,
				Payment.class, listener);

	}

	private PaymentCreator() {
	}
}
