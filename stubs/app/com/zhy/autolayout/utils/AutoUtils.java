package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for AutoLayout's AutoUtils, which no registry here serves: layouts give fixed pixel
 * sizes for a design DESIGN_WIDTH pixels wide, and autoSize scales them to the screen's width.
 */
public class AutoUtils {
	/**
	 * The design width is fixed at 750 in this stub, whereas AutoLayout reads it from the
	 * design_width meta-data in the app's manifest.
	 */
	public static final int DESIGN_WIDTH = 750;

	/** Scales the view's and its children's fixed sizes, padding and text sizes. */
	public static void autoSize(View view) {
		float scale = view.getResources().getDisplayMetrics().widthPixels / (float) DESIGN_WIDTH;
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp != null) {
			if (lp.width > 0) lp.width = Math.round(lp.width * scale);
			if (lp.height > 0) lp.height = Math.round(lp.height * scale);
		}
		view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
				Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
		if (view instanceof TextView) {
			TextView tv = (TextView) view;
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				autoSize(group.getChildAt(i));
		}
	}
}
