/*
 * Cocos2d-x game activity: once the base onCreate has built the GL surface, it hands that view to
 * GSystem and JniCallBack and attaches itself to SdkProxy.
 */
package com.ralrelin.qs;

import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.elvevel.lib.GSystem;
import com.elvevel.sdk.JniCallBack;
import com.elvevel.sdk.SdkProxy;

import org.cocos2dx.lib.Cocos2dxActivity;

public class jjqsGame extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GLSurfaceView view = getGLSurfaceView();
		GSystem.init(this, view);
		JniCallBack.setGLView(view);
		SdkProxy.setAttachActivity(this);
	}
}
