/*
 * Holds one parsed server reply. fastjson fills the public fields by JSON key name, and the
 * welcome screen reads J_return as a success flag.
 */
package com.solmelix.util;

import java.io.Serializable;
import java.util.List;

public class J_Bean implements Serializable {

	private static final long serialVersionUID = 1L;
	public boolean J_return;
	public List<J_x_bean> J_data;
	public VoiceBean X_data;
	public int data;
	public String userid;
	public String sex = "";
	public String jclass = "";
	public String sign = "";
	public String school = "";
}
