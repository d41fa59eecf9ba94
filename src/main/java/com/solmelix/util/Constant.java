/*
 * Holds the shared-preference keys, handler message codes, a registration endpoint and ad
 * placement IDs used across the app. Error (0) and SUCEEDE (1) are the message codes the welcome
 * screen's countdown sends to its handler.
 */
package com.solmelix.util;

public class Constant {

	public static final String Share_key_cdata = "Share_key_cdata";
	public static final String Share_key_city = "Share_key_city";
	public static final String VALUE = "K_J_1";
	public static final String DATAVALUE = "K_data";
	public static final int Error = 0;
	public static final int SUCEEDE = 1;
	public static final String INTNETVALUE = "intent_value";
	public static final String REGESTERUSER = "http://api.example/Zuowen/Mothed/user/exam_regester.php?";
	public static final String UPDATAUSERINFO = "";
	public static final String GETUSERINFO = "";
	public static final String BADUISSP_KAIPINGID = "YOUR_SPLASH_AD_ID";
	public static final String BADUISSP_CHASRCEENID = "YOUR_INTERSTITIAL_AD_ID";
	public static final String BADUISSP_BANNERID = "YOUR_BANNER_AD_ID";
	/**百度广告开关**/
	public static final String BADUISSP_DISKEY = "baduissp_diskey";

}
