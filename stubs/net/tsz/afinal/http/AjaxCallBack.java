package net.tsz.afinal.http;

/**
 * Stand-in for the afinal library's AjaxCallBack: the result callbacks of a
 * FinalHttp request. Every method is empty so subclasses may call super.
 */
public abstract class AjaxCallBack<T> {

	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
