package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the MaterialDesign library's ButtonRectangle: a plain Button
 * usable in layout XML.
 */
public class ButtonRectangle extends Button {

	public ButtonRectangle(Context context) {
		super(context);
	}

	public ButtonRectangle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
