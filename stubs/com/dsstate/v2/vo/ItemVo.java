/* Stand-in for the analytics SDK's item record: not the real SDK. */
package com.dsstate.v2.vo;

public class ItemVo {
	private int iGoodsType;
	private int iGoodsId;
	private int afterCount;
	private int count;
	private int reason;
	private int addOrReduce;

	public void setiGoodsType(int iGoodsType) {
		this.iGoodsType = iGoodsType;
	}

	public void setiGoodsId(int iGoodsId) {
		this.iGoodsId = iGoodsId;
	}

	public void setAfterCount(int afterCount) {
		this.afterCount = afterCount;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	public void setAddOrReduce(int addOrReduce) {
		this.addOrReduce = addOrReduce;
	}
}
