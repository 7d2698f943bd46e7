/*
 * Fills in StartScreen's startClass and startImgId before calling its onCreate.
 */
package com.ralrelin.qs;

import android.os.Bundle;

import com.elvevel.lib.view.StartScreen;

public class startGame extends StartScreen{
	@Override
	public void onCreate(Bundle savedInstanceState){
		startClass = jjqsGame.class;
		startImgId = R.drawable.startimg;
		super.onCreate(savedInstanceState);
	}
}
