package com.easemob.chatuidemo.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;

/**
 * Stand-in for the Easemob UI demo's ConversationListActivity: lists each
 * peer of the in-memory store as "peer: last text".
 */
public class ConversationListActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		List<String> rows = new ArrayList<String>();
		Map<String, List<String>> conversations = EMChatManager.getInstance()
				.getConversations();
		synchronized (EMChatManager.getInstance()) {
			for (Map.Entry<String, List<String>> entry : conversations.entrySet()) {
				List<String> texts = entry.getValue();
				String last = texts.isEmpty() ? "" : texts.get(texts.size() - 1);
				rows.add(entry.getKey() + ": " + last);
			}
		}

		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, rows));
		setContentView(list);
	}
}
