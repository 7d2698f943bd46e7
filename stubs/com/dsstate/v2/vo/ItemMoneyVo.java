/* Stand-in for the analytics SDK's purchase record: not the real SDK. */
package com.dsstate.v2.vo;

public class ItemMoneyVo {
	private int iGoodsType;
	private int iGoodsId;
	private int count;
	private int iMoney;
	private int iMoneyType;
	private int level;

	public void setiGoodsType(int iGoodsType) {
		this.iGoodsType = iGoodsType;
	}

	public void setiGoodsId(int iGoodsId) {
		this.iGoodsId = iGoodsId;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setiMoney(int iMoney) {
		this.iMoney = iMoney;
	}

	public void setiMoneyType(int iMoneyType) {
		this.iMoneyType = iMoneyType;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
