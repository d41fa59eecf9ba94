/*
 * Sees every touch before the pager handles it. It records where a press began and fires the
 * single-touch listener on a release within the touch slop. The event always goes on to the
 * ViewPager, so swipes still change pages.
 */
package com.solmelix.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A ViewPager that reports a tap (down and up without a drag) to its OnSingleTouchListener.
 */
public class ChildViewPager extends ViewPager {
	private float downX, downY;
	private OnSingleTouchListener onSingleTouchListener;

	public ChildViewPager(Context context) {
		super(context);
	}

	public ChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The system's scaled distance below which a movement is not yet a drag.
		int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Example: with a slop of 16, a release 5 px right and 3 px down of the press counts
			// as a tap, and one 20 px across does not. Only the press and release points are
			// compared, so a drag that returns near its start also counts.
			if (onSingleTouchListener != null
					&& Math.abs(ev.getX() - downX) < slop
					&& Math.abs(ev.getY() - downY) < slop) {
				onSingleTouchListener.onSingleTouch();
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
		this.onSingleTouchListener = onSingleTouchListener;
	}

	public interface OnSingleTouchListener {
		void onSingleTouch();
	}
}
