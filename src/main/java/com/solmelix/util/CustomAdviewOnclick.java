/*
 * Callback that reports an ad view click together with an int type.
 */
package com.solmelix.util;

public interface CustomAdviewOnclick {
	void AdviewOnclick(int type);
}
