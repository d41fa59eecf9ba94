/*
 * Robolectric tests of SqlHelper on a fresh database for each test. They cover inserting,
 * updating, deleting by id and clearing subject rows, a failed query returning null, and reading
 * back a wrong-answer row. Rows are read through rawQuery and the PriseCusorr parsers, the same
 * path the screens use.
 */
package com.solmelix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;

import com.solmelix.TestHost;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqlHelperTest {
	private Context context;

	@Before
	public void setUp() {
		TestHost.reset();
		context = RuntimeEnvironment.getApplication();
	}

	/**
	 * Ordered by Db_id so the list follows insertion order; the assertions expect Db_id to number
	 * rows from 1.
	 */
	private List<ContentValues> subjects() {
		return SqlHelper.getinitstanc(context).PriseCusorr1(SqlHelper.getinitstanc(context)
				.rawQuery("select * from db_table_name_subject order by Db_id", null));
	}

	private void insertSubject(String id, String title) {
		ContentValues row = new ContentValues();
		row.put("id", id);
		row.put("title", title);
		row.put("type", "选择题");
		// Rows inserted into Db_table_Name_1 are the ones subjects() reads back from
		// db_table_name_subject.
		SqlHelper.getinitstanc(context).baseInsertdb(row, Db_Constant.Db_table_Name_1);
	}

	@Test
	public void insertUpdateQueryDeleteAndClear() {
		insertSubject("7", "秦朝");
		insertSubject("8", "汉朝");
		ContentValues answer = new ContentValues();
		answer.put("options", "C");
		// Db_id 2 is the second inserted subject, so exactly one row changes, and its options read
		// back as C.
		assertEquals(1, SqlHelper.getinitstanc(context).baseUpdate(answer,
				Db_Constant.Db_table_Name_1, "Db_id", "2"));
		List<ContentValues> rows = subjects();
		assertEquals(2, rows.size());
		assertEquals(Integer.valueOf(1), rows.get(0).getAsInteger("Db_id"));
		assertEquals("秦朝", rows.get(0).getAsString("title"));
		assertEquals("C", rows.get(1).getAsString("options"));
		// Deletes by the id column, not by Db_id: id 7 removes the first row and leaves the row
		// with id 8.
		SqlHelper.getinitstanc(context).batchDelete(Db_Constant.Db_table_Name_1, "7");
		rows = subjects();
		assertEquals(1, rows.size());
		assertEquals("8", rows.get(0).getAsString("id"));
		SqlHelper.getinitstanc(context).clearTable(Db_Constant.Db_table_Name_1);
		assertEquals(0, subjects().size());
	}

	@Test
	public void aFailedQueryGivesNullNotTheLastCursor() {
		SqlHelper helper = SqlHelper.getinitstanc(context);
		// A successful query runs first, so the null below cannot be a cursor left over from an
		// earlier call.
		helper.rawQuery("select * from db_table_name_subject", null);
		assertNull(helper.rawQuery("select * from no_such_table", null));
	}

	@Test
	public void wrongAnswerRowReadsBackWithItsWeight() {
		ContentValues row = new ContentValues();
		row.put("customerId", "12");
		row.put("subjectId", "34");
		row.put("weight", 5);
		SqlHelper.getinitstanc(context).baseInsertdb(row, Db_Constant.Db_table_Name_8);
		// PriseCusorr8 parses this table; each of the three columns must read back with its
		// inserted value.
		List<ContentValues> rows = SqlHelper.getinitstanc(context).PriseCusorr8(SqlHelper
				.getinitstanc(context).rawQuery("select * from db_table_name_wrongAnswer", null));
		assertEquals(1, rows.size());
		assertEquals(Integer.valueOf(12), rows.get(0).getAsInteger("customerId"));
		assertEquals(Integer.valueOf(34), rows.get(0).getAsInteger("subjectId"));
		assertEquals(Integer.valueOf(5), rows.get(0).getAsInteger("weight"));
	}
}
