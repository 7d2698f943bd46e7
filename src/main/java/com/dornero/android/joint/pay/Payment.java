/*
 * Holds a payment record as plain public fields, including the Product it refers to;
 * PaymentCreator passes this class, with the caller's listener, to its payments/create request.
 */
package com.dornero.android.joint.pay;

import com.s1.lib.internal.m;

/**
 * 支付信息
 * 
 */
public class Payment extends m {

	public String id;
	public int type;
	public float amount;
	public float discount_amount;
	public String game_id;
	public boolean productstate;
	public boolean paymentstate;
	public boolean orderstate;
	public boolean buycoinstate;
	public boolean decutcoinstate;
	public String payment_url;
	public String extra;

	public String player_id;
	public int quantity;
	public float price;
	public int paymethod;
	public int playercoins;
	public int code;
	public long updated;
	public long created;
	public String submit_time;

	public Product product;
}
