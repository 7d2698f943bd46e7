/* Stand-in for the channel SDK's ad page: not the real service. It has no ad, so it closes at once. */
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAdPage {
	private static final String TAG = "ActivityAdPage";

	public interface Listener {
		void onClose();
	}

	private final Listener listener;

	public ActivityAdPage(Activity activity, Listener listener) {
		this.listener = listener;
	}

	public void onResume() {
		Log.i(TAG, "onResume");
		listener.onClose();
	}

	public void onStop() {
		Log.i(TAG, "onStop");
	}
}
