/*
 * Holds one entry of a J_Bean reply's J_data list. The public field names match the JSON keys so
 * fastjson can fill them, and every field except the int id is a string.
 */
package com.solmelix.util;

import java.io.Serializable;

public class J_x_bean implements Serializable {

	private static final long serialVersionUID = 1L;
	public int id;
	public String name;// 名字：
	public String area;// 地区：
	public String answer;
	public String title;
	public String content;
	public String baidu;
	public String _avd;
	public String child_id;
	public String code;
	public String mark;
	public String time;
	public String istest;
	public String sex;
	public String difficult_tag;
	public String image;
	public String comment;
	public String userid;
	public String type;
	public String Jclass_title;
	public String prise;
	public String options;
}
