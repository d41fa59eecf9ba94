/*
 * Edits the saved exam date. The field starts with the stored value, and Save writes the text back
 * only if it parses strictly as yyyy-MM-dd.
 */
package com.solmelix.exam.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solmelix.examquestion.www.R;
import com.solmelix.father.BaseActivity;
import com.solmelix.util.Constant;
import com.solmelix.util.Sharedpreference;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Settings: the exam date that the home screen counts the days to.
 */
public class SetAcitivity extends BaseActivity {
	private EditText dateView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setnotififull();
		setContentView(R.layout.set_ui);
		dateView = (EditText) findViewById(R.id.exam_date);
		// A date that was never saved shows an empty field, since a missing key reads "".
		dateView.setText(Sharedpreference.getinitstance(this).getstring(
				Constant.Share_key_cdata));
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String date = dateView.getText().toString().trim();
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				// Strict parsing rejects out-of-range parts such as month 13 or day 32 instead of
				// rolling them over into the next month or year.
				format.setLenient(false);
				try {
					format.parse(date);
				} catch (ParseException e) {
					Toast.makeText(SetAcitivity.this, R.string.date_error,
							Toast.LENGTH_SHORT).show();
					return;
				}
				// The trimmed text is stored as typed, not reformatted from the parsed date.
				Sharedpreference.getinitstance(SetAcitivity.this).setstring(
						Constant.Share_key_cdata, date);
				Toast.makeText(SetAcitivity.this, R.string.saved_str,
						Toast.LENGTH_SHORT).show();
			}
		});
	}
}
