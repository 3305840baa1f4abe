/*
 * Clips an ImageView's drawing to a rounded rectangle covering the whole view, then draws as
 * usual.
 */
package org.selrivo.imageview.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is drawn with rounded corners.
 */
public class RoundedImageView extends ImageView {
	/**
	 * Reused on every draw so onDraw allocates nothing.
	 */
	private final Path clip = new Path();
	private final RectF bounds = new RectF();

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The corner radius is a fifth of the shorter side: a 100x60 view gets 12.
		float radius = Math.min(getWidth(), getHeight()) / 5f;
		clip.reset();
		bounds.set(0, 0, getWidth(), getHeight());
		clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
		// The clip must be set before super.onDraw, or the picture would be drawn with square
		// corners.
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
