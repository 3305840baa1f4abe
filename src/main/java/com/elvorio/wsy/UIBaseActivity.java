/*
 * Common base for the app's screens. onCreate records the context and the screen's pixel width in
 * myglobal, and onDestroy drops the context. Subclasses override onClick and assign waitingBox.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of the app's screens: keeps the screen's context while it lives, takes its views' clicks and
 * shows or hides the waiting view that a screen assigns to waitingBox.
 */
public class UIBaseActivity extends Activity implements View.OnClickListener {
	protected Context mContext;
	protected RelativeLayout waitingBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// Every screen's creation overwrites the shared value, so it holds the width in pixels
		// seen by the last screen created.
		myglobal.SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	protected void onDestroy() {
		mContext = null;
		super.onDestroy();
	}

	public void showWaitingView() {
		// Precondition: the subclass has assigned waitingBox, which starts as null.
		waitingBox.setVisibility(View.VISIBLE);
	}

	public void hideWaitingView() {
		waitingBox.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
	}
}
