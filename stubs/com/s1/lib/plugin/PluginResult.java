/* Stand-in for the sign-in and payment SDK's plug-in result: not the real SDK. */
package com.s1.lib.plugin;

public class PluginResult {
	public enum Status { OK, ERROR, CANCEL, WAIT, SWITCH_ACCOUNT, EXIT_NO_CONFIRM }

	private final Status status;
	private final Object message;

	public PluginResult(Status status) {
		this(status, null);
	}

	public PluginResult(Status status, Object message) {
		this.status = status;
		this.message = message;
	}

	public Status getStatus() {
		return status;
	}

	public Object getMessage() {
		return message;
	}
}
