/*
 * Chains two animations on one image through end listeners: the fade-in's end starts the fade-out,
 * whose end launches the next activity and closes this one.
 */
package com.elvevel.lib.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.example.libheian.R;

/**
 * Splash screen: shows startImgId, fades it in and out, then opens startClass and finishes.
 * A subclass sets both fields before super.onCreate.
 */
public class StartScreen extends Activity {
	/**
	 * Read only when the fade-out ends, to build the Intent.
	 */
	protected Class<?> startClass;
	protected int startImgId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		final ImageView imageView = findViewById(R.id.startImageView);
		// Runs right after super.onCreate, so startImgId must already hold a drawable id here.
		imageView.setImageResource(startImgId);
		final Animation startOut = AnimationUtils.loadAnimation(this, R.anim.startout);
		startOut.setAnimationListener(new AnimationEnd() {
			@Override
			public void onAnimationEnd(Animation animation) {
				startActivity(new Intent(StartScreen.this, startClass));
				// Finishing drops the splash from the back stack, so Back from the next screen
				// skips it.
				finish();
			}
		});
		Animation startIn = AnimationUtils.loadAnimation(this, R.anim.startin);
		startIn.setAnimationListener(new AnimationEnd() {
			@Override
			public void onAnimationEnd(Animation animation) {
				imageView.startAnimation(startOut);
			}
		});
		imageView.startAnimation(startIn);
	}

	/**
	 * Empty start and repeat callbacks let each listener override only onAnimationEnd.
	 */
	private abstract static class AnimationEnd implements Animation.AnimationListener {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}
}
