/*
 * Callback that hands an int back to the screen that registered it, such as a chapter position.
 */
package com.solmelix.util;

public interface OnclickBack {
	void OnclickBackdo(int backint);
}
