package com.easemob;

/**
 * Stand-in for the Easemob SDK's EMCallBack: the result of an asynchronous
 * IM operation such as login.
 */
public interface EMCallBack {

	void onSuccess();

	void onProgress(int progress, String status);

	void onError(int code, String message);
}
