/*
 * Forwards the three standard view constructors to the shimmer library's text view, so layouts can
 * use it under this package.
 */
package com.solmelix.view;

import android.content.Context;
import android.util.AttributeSet;

public class ShimmerTextView extends com.romainpiel.shimmer.ShimmerTextView {

	public ShimmerTextView(Context context) {
		super(context);
	}

	public ShimmerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShimmerTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
