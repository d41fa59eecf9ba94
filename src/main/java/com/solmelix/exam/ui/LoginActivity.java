/*
 * Takes a nickname and calls the exam service's register address with it, URL-encoded. When the
 * answer has J_return set, the returned userid is stored as openid along with the nickname, the IM
 * login starts with that id, and the screen finishes with RESULT_OK. A blank nickname stops before
 * any request. A false answer or a network failure shows login_fail and leaves the screen open.
 */
package com.solmelix.exam.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.solmelix.examquestion.www.R;
import com.solmelix.father.BaseActivity;
import com.solmelix.util.Constant;
import com.solmelix.util.J_Bean;
import com.solmelix.util.Sharedpreference;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * Registers a nickname with the exam service, stores the openid it gives and signs in to the IM.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private EditText nicknameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setnotififull();
		setContentView(R.layout.login_ui);
		nicknameView = (EditText) findViewById(R.id.nickname);
		findViewById(R.id.login).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimmed first, so leading and trailing spaces neither count as content nor reach the
		// server.
		final String nickname = nicknameView.getText().toString().trim();
		if (isEmpty(nickname)) {
			Toast.makeText(this, R.string.nickname_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		String url;
		try {
			// Encoding keeps spaces and non-ASCII characters intact in the query string;
			// REGESTERUSER must end where a parameter can be appended.
			url = Constant.REGESTERUSER + "nickname="
					+ URLEncoder.encode(nickname, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Java always supports UTF-8, so this branch is not expected to run; if it did, it
			// would skip the request without a message.
			return;
		}
		new FinalHttp().get(url, new AjaxCallBack<Object>() {

			@Override
			public void onSuccess(Object t) {
				J_Bean bean = JSON.parseObject(t.toString(), J_Bean.class);
				if (bean.J_return) {
					// Both keys are written before finishing, so the caller can read openid as
					// soon as RESULT_OK arrives.
					Sharedpreference.getinitstance(LoginActivity.this).setstring(
							"openid", bean.userid);
					Sharedpreference.getinitstance(LoginActivity.this).setstring(
							"nickname", nickname);
					// The IM login runs asynchronously and the screen finishes without waiting, so
					// RESULT_OK means only that the service registration succeeded.
					loginim(bean.userid);
					setResult(RESULT_OK);
					finish();
				} else {
					Toast.makeText(LoginActivity.this, R.string.login_fail,
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(LoginActivity.this, R.string.login_fail,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void loginim(String openid) {
		// openid serves as both the IM user name and the password. After a successful login,
		// groups and conversations are loaded for the message screens; progress and errors are
		// ignored.
		EMChatManager.getInstance().login(openid, openid, new EMCallBack() {
			@Override
			public void onSuccess() {
				EMGroupManager.getInstance().loadAllGroups();
				EMChatManager.getInstance().loadAllConversations();
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, String message) {
			}
		});
	}
}
