/*
 * Fetches the circle posts from the exam service once, in onCreate, and fills the list when the
 * response arrives. The body is parsed as a J_Bean. Only when its J_return flag is set does each
 * post become one three-line row. Otherwise, or when the request fails, the list stays empty.
 */
package com.solmelix.exam.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.solmelix.examquestion.www.R;
import com.solmelix.father.BaseActivity;
import com.solmelix.util.J_Bean;
import com.solmelix.util.J_x_bean;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * The learning circle: the posts of the exam service.
 */
public class LearningCricleActivity extends BaseActivity {
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setnotififull();
		setContentView(R.layout.circle_ui);
		listView = (ListView) findViewById(R.id.circle_list);
		new FinalHttp().get("http://exam-service.example/"
				+ "Json/Mothed/Service/getcircle.php", new AjaxCallBack<Object>() {

			@Override
			public void onSuccess(Object t) {
				J_Bean bean = JSON.parseObject(t.toString(), J_Bean.class);
				if (bean.J_return) {
					List<String> rows = new ArrayList<String>();
					// Example: name A, area B, content C and prise 3 give "A  B", then C, then
					// prise_str formatted with 3.
					for (J_x_bean post : bean.J_data) {
						rows.add(post.name + "  " + post.area + "\n" + post.content
								+ "\n" + getString(R.string.prise_str, post.prise));
					}
					listView.setAdapter(new ArrayAdapter<String>(
							LearningCricleActivity.this,
							android.R.layout.simple_list_item_1, rows));
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// A failure is only logged under tag aa; the user sees no message.
				Log.i("aa", strMsg);
			}
		});
	}
}
