/* Stand-in for the analytics SDK's money record: not the real SDK. */
package com.dsstate.v2.vo;

public class MoneyVo {
	private int afterMoney;
	private int iMoney;
	private int reason;
	private int addOrReduce;
	private int iMoneyType;
	private int level;

	public void setAfterMoney(int afterMoney) {
		this.afterMoney = afterMoney;
	}

	public void setiMoney(int iMoney) {
		this.iMoney = iMoney;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	public void setAddOrReduce(int addOrReduce) {
		this.addOrReduce = addOrReduce;
	}

	public void setiMoneyType(int iMoneyType) {
		this.iMoneyType = iMoneyType;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
