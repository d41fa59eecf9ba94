/*
 * Lists every stored question whose Jclass_title equals the title passed in the intent. Rows are
 * numbered from 1, and a question's options are appended in brackets when present. Tapping a row
 * returns that question's whole row to the caller under K_J_1 with result code 2000, and the
 * screen closes.
 */
package com.solmelix.exam.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solmelix.db.SqlHelper;
import com.solmelix.examquestion.www.R;
import com.solmelix.father.BaseActivity;
import com.solmelix.util.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam card: the stored questions of one title; a tap returns the question with code 2000.
 */
public class ExamCardActivity extends BaseActivity {
	/**
	 * Query rows, kept so the click handler can return the row at the tapped position; the list
	 * shows them in this same order.
	 */
	private List<ContentValues> values;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setnotififull();
		setContentView(R.layout.exam_card_ui);
		String examtitle = getIntent().getStringExtra(Constant.INTNETVALUE);
		SqlHelper helper = SqlHelper.getinitstanc(this);
		values = helper.PriseCusorr1(helper.rawQuery(
				"select * from db_table_name_subject where Jclass_title = ?",
				new String[] { examtitle }));
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < values.size(); i++) {
			String options = values.get(i).getAsString("options");
			// Example: index 0 with title T and options C reads "1. T  [C]"; null or blank options
			// add nothing.
			rows.add((i + 1) + ". " + values.get(i).getAsString("title")
					+ (isEmpty(options) ? "" : "  [" + options + "]"));
		}
		ListView listView = (ListView) findViewById(R.id.card_list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, rows));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("K_J_1", values.get(position));
				setResult(2000, intent);
				finish();
			}
		});
	}
}
