/*
 * Opens the named database file at the given version; onCreate and onUpgrade are empty, so a
 * version change leaves the existing tables as they are.
 */
package com.solmelix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database file; SqlHelper creates the tables itself on every construction.
 */
public class BasedbHelper extends SQLiteOpenHelper {

	public BasedbHelper(Context context, String name, CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
