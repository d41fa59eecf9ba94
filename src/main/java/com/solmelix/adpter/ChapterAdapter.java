/*
 * Supplies the chapter drawer's rows. The row count comes only from setCount, not from the stored
 * list. Each row is a fresh padded TextView built from the activity given to setactivity, so the
 * setters must run before the list draws. A tap hands its position to the registered OnclickBack.
 */
package com.solmelix.adpter;

import android.app.Activity;
import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmelix.examquestion.www.R;
import com.solmelix.util.OnclickBack;

import java.util.List;

/**
 * The chapter drawer: row N reads "chapter N+1"; a tap reports N, the page (mark) to show.
 */
public class ChapterAdapter extends BaseAdapter {
	/**
	 * Number of rows the list shows; it stays 0 until setCount runs, so nothing draws before then.
	 */
	private int count;
	private Activity activity;
	private List<ContentValues> data;
	private OnclickBack onclickBack;

	public void setCount(int count) {
		this.count = count;
	}

	public void setactivity(Activity activity) {
		this.activity = activity;
	}

	public void setdata(List<ContentValues> data) {
		this.data = data;
	}

	public void setOnclickBack(OnclickBack onclickBack) {
		this.onclickBack = onclickBack;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Item and id are both the position itself; no row data is looked up.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so every bind makes a new view from the activity.
		TextView view = new TextView(activity);
		view.setPadding(20, 20, 20, 20);
		view.setText(activity.getString(R.string.chapter, position + 1));
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no listener registered, taps do nothing.
				if (onclickBack != null) {
					onclickBack.OnclickBackdo(position);
				}
			}
		});
		return view;
	}
}
