/*
 * Stand-in for the cocos2d-x engine's activity: not the engine. It loads no native library and
 * runs no renderer; it only gives the game screen its GL view and shows dialogs.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private Cocos2dxGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
		setContentView(mGLSurfaceView);
	}

	public Cocos2dxGLSurfaceView getGLSurfaceView() {
		return mGLSurfaceView;
	}

	public void showDialog(final String pTitle, final String pMessage) {
		runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(Cocos2dxActivity.this).setTitle(pTitle).setMessage(pMessage)
						.setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}
}
