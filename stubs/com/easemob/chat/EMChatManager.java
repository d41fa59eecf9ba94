package com.easemob.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.easemob.EMCallBack;

/**
 * Stand-in for the Easemob SDK's EMChatManager: an in-memory IM store. Login
 * only checks that user and password are given; conversations are the texts
 * sent to each peer, in order.
 */
public class EMChatManager {

	/** Error code passed to onError when user or password is missing. */
	private static final int ERROR_INVALID_CREDENTIALS = 202;

	private static EMChatManager instance;

	private final Map<String, List<String>> conversations = new LinkedHashMap<String, List<String>>();
	private String currentUser;

	private EMChatManager() {
	}

	public static synchronized EMChatManager getInstance() {
		if (instance == null) {
			instance = new EMChatManager();
		}
		return instance;
	}

	/**
	 * Here the callback runs on the calling thread before login returns, and no account is
	 * checked, while Easemob verifies the user on its server.
	 */
	public void login(String user, String password, EMCallBack callback) {
		if (user == null || user.length() == 0 || password == null
				|| password.length() == 0) {
			if (callback != null) {
				callback.onError(ERROR_INVALID_CREDENTIALS,
						"user name or password is empty");
			}
			return;
		}
		synchronized (this) {
			currentUser = user;
		}
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/** Nothing to load: the store lives in memory. */
	public void loadAllConversations() {
	}

	public synchronized Map<String, List<String>> getConversations() {
		return conversations;
	}

	public synchronized void sendText(String peer, String text) {
		List<String> texts = conversations.get(peer);
		if (texts == null) {
			texts = new ArrayList<String>();
			conversations.put(peer, texts);
		}
		texts.add(text);
	}
}
