/*
 * Shows the title of the question passed in the intent, then lists the IM conversation peers by
 * their keys. Picking a peer and typing a name both go through send. send sends the question title
 * as a text message to that name, shows a toast and closes the screen.
 */
package com.solmelix.exam.ui;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.solmelix.examquestion.www.R;
import com.solmelix.father.BaseActivity;
import com.solmelix.util.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a question to a friend: one of the IM's conversation peers, or one named in the field.
 */
public class FriendlistActivity extends BaseActivity {
	/**
	 * The question row passed in; only its title is read, for the header and for the message.
	 */
	private ContentValues values;
	private List<String> friends;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setnotififull();
		setContentView(R.layout.friendlist_ui);
		values = getIntent().getParcelableExtra(Constant.INTNETVALUE);
		((TextView) findViewById(R.id.question_title)).setText(values
				.getAsString("title"));
		// Copied into a list so a tapped position maps to one peer; the order is that of the
		// conversation map's key set.
		friends = new ArrayList<String>(EMChatManager.getInstance()
				.getConversations().keySet());
		ListView listView = (ListView) findViewById(R.id.friend_list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, friends));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				send(friends.get(position));
			}
		});
		findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String friend = ((EditText) findViewById(R.id.friend_name))
						.getText().toString().trim();
				// A blank or whitespace-only name only shows a toast and keeps the screen open.
				if (isEmpty(friend)) {
					Toast.makeText(FriendlistActivity.this, R.string.friend_empty,
							Toast.LENGTH_SHORT).show();
				} else {
					send(friend);
				}
			}
		});
	}

	private void send(String friend) {
		EMChatManager.getInstance().sendText(friend, values.getAsString("title"));
		// The toast shows as soon as sendText returns, without checking its outcome.
		Toast.makeText(this, R.string.sent_str, Toast.LENGTH_SHORT).show();
		finish();
	}
}
