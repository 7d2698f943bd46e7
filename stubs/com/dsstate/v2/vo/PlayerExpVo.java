/* Stand-in for the analytics SDK's level record: not the real SDK. */
package com.dsstate.v2.vo;

public class PlayerExpVo {
	private int expChange;
	private int beforeLevel;
	private int afterLevel;
	private int reason;

	public void setExpChange(int expChange) {
		this.expChange = expChange;
	}

	public void setBeforeLevel(int beforeLevel) {
		this.beforeLevel = beforeLevel;
	}

	public void setAfterLevel(int afterLevel) {
		this.afterLevel = afterLevel;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}
}
