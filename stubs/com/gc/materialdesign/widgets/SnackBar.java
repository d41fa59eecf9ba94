package com.gc.materialdesign.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the MaterialDesign library's SnackBar: a small dialog with a
 * message and one action button; the button runs the listener, then
 * dismisses.
 */
public class SnackBar extends Dialog {

	/**
	 * This stub stays shown until its button is pressed or it is cancelled, while the
	 * MaterialDesign SnackBar hides itself after a timer.
	 */
	public SnackBar(Activity activity, String text, String buttonText,
			final View.OnClickListener onClickListener) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setBackgroundColor(Color.parseColor("#323232"));
		layout.setPadding(pad, pad, pad, pad);

		TextView message = new TextView(activity);
		message.setText(text);
		message.setTextColor(Color.WHITE);
		layout.addView(message, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

		Button action = new Button(activity);
		action.setText(buttonText);
		action.setTextColor(Color.WHITE);
		action.setBackgroundColor(Color.parseColor("#1E88E5"));
		action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
				dismiss();
			}
		});
		layout.addView(action, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		setContentView(layout);
	}
}
