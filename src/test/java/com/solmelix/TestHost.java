/*
 * Tests call reset first. StartApp.host prepares the run, then the database file and its journal,
 * write-ahead log and shared-memory files are deleted, so each test starts with an empty database.
 */
package com.solmelix;

import com.solmelix.db.Db_Constant;
import com.solmelix.start.StartApp;

import java.io.File;

/** The start's host part for each test, from an empty database. */
public class TestHost {

	public static void reset() {
		StartApp.host();
		for (String end : new String[] { "", "-journal", "-wal", "-shm" }) {
			// Deleting a file that does not exist just returns false, so absent companion files
			// cause no error.
			new File(Db_Constant.APP_SQLPATH + end).delete();
		}
	}
}
