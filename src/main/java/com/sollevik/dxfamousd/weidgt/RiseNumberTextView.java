/*
 * Stores a target number and a duration. On start it runs a ValueAnimator from 0 to that number
 * and writes each animated value as the text.
 */
package com.sollevik.dxfamousd.weidgt;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that counts its number up from 0 to the given number once started.
 */
public class RiseNumberTextView extends TextView {
	/**
	 * Both fields stay 0 until set, so with no duration the text jumps straight to the number.
	 */
	private int number;
	private long duration;

	public RiseNumberTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void withNumber(int number) {
		this.number = number;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void start() {
		ValueAnimator animator = ValueAnimator.ofInt(0, number);
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setText(String.valueOf(animation.getAnimatedValue()));
			}
		});
		animator.start();
	}
}
