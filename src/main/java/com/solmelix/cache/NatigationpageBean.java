/*
 * Holds one parsed navigation item in public fields; JSON keys that are absent leave null strings
 * and type 0.
 */
package com.solmelix.cache;

/**
 * A navigation page: type 1 opens text as a web address, type 2 offers it as a download.
 * Field names must match the JSON keys that fastjson maps onto them.
 */
public class NatigationpageBean {
	public int type;
	public String text;
	public String name;
	public String img;
}
