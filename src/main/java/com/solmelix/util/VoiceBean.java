/*
 * Holds the single X_data object of a J_Bean reply. Every field, id included, is a string filled
 * from the JSON key of the same name.
 */
package com.solmelix.util;

import java.io.Serializable;

public class VoiceBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String id;
	public String type;
	public String title;
	public String content;
	public String child_id;
	public String baidu;
	public String image;
	public String _avd;
	public String mark;
	public String time;
	public String istest;
	public String code;
	public String p2p;
}
