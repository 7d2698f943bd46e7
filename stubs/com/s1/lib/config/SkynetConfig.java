/* Stand-in for the sign-in and payment SDK's build settings: not the real SDK. */
package com.s1.lib.config;

public class SkynetConfig {
	public static final boolean DEBUG_VERSION = false;
}
