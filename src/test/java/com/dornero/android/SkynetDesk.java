package com.dornero.android;

import android.os.Bundle;

/** Reads what the sign-in and payment SDK's stand-in was handed. */
public class SkynetDesk {
	public static String applicationType() {
		return Skynet.applicationType;
	}

	public static Bundle extraBundle() {
		return Skynet.extraBundle;
	}
}
