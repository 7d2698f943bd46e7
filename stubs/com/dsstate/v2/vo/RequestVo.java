/* Stand-in for the analytics SDK's online role record: not the real SDK. */
package com.dsstate.v2.vo;

public class RequestVo {
	private String gameSvrId;
	private String zoneId;
	private String roleId;
	private int level;
	private String vGameUsersid;

	public void setGameSvrId(String gameSvrId) {
		this.gameSvrId = gameSvrId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setvGameUsersid(String vGameUsersid) {
		this.vGameUsersid = vGameUsersid;
	}
}
