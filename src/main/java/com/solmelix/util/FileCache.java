/*
 * Keeps one text file per URL under examquestion/cache on external storage. A response saved with
 * saveBusinesinfoFile can later be checked with fileexist and read back with readFileByLines. All
 * text is written and read as UTF-8.
 */
package com.solmelix.util;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Caches a response per URL in one file on external storage.
 */
public class FileCache {

	private static File getfile(String url) {
		File dir = new File(Environment.getExternalStorageDirectory(),
				"examquestion/cache");
		dir.mkdirs();
		// The file name is the URL's hash code in hex: a hash of 255 gives "ff", and a negative
		// hash gives eight digits. mkdirs first makes sure the folder exists.
		return new File(dir, Integer.toHexString(url.hashCode()));
	}

	public static String inputStream2String(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		// Reads to the end of the stream and closes it, so callers must not use the stream
		// afterwards.
		in.close();
		return out.toString("UTF-8");
	}

	public static void saveBusinesinfoFile(String text, String url) {
		try {
			FileOutputStream out = new FileOutputStream(getfile(url));
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static boolean fileexist(String url) {
		return getfile(url).exists();
	}

	public static String readFileByLines(String url) {
		try {
			return inputStream2String(new FileInputStream(getfile(url)));
		} catch (IOException e) {
			e.printStackTrace();
			// A missing or unreadable file reads as an empty string instead of raising an error.
			return "";
		}
	}
}
