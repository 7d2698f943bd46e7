/*
 * Holds a product's fields as plain public members, with two constants for the type field; Payment
 * refers to one through its product field.
 */
package com.dornero.android.joint.pay;

import com.s1.lib.internal.m;

/**
 * 物品信息
 * 
 */
public class Product extends m {
	// 物品类型 0激活 1:消费
	public final static int TYPE_ACTIVATION = 0;
	public final static int TYPE_CONSUMABLE = 1;

	public String id;
	public String name;// 物品名称--道具名称
	public String icon;// 物品图标icon
	public String description;// 描述信息--道具说明
	public String identifier;// 物品外部id
	public int type;// 物品类型
	public int duration;
	public int maxperplayer;
	public float price;
	public long updated;
	public long created;
	public String description_cm;
	public String description_ct;
}
