/*
 * Creates the app's SQLite schema and wraps insert, update, delete, clear and raw-query calls on
 * it, plus per-table converters that turn a query cursor into a list of ContentValues.
 * getinitstanc builds a new instance, and its constructor opens the database through BasedbHelper
 * and runs sixteen CREATE TABLE IF NOT EXISTS statements. A read is rawQuery followed by the
 * matching PriseCusorr method, which closes the cursor, the database and the helper. closedb sets
 * openHelper to null, so after a PriseCusorr method, batchDelete or clearTable, further work needs
 * a fresh instance from getinitstanc.
 */
package com.solmelix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SqlHelper {
	/**
	 * Set in the constructor and nulled by closedb; every data method dereferences it to open the
	 * database.
	 */
	private BasedbHelper openHelper;
	/**
	 * Holds the most recently opened handle; each method reassigns it and closes it again, except
	 * rawQuery, which leaves it open for its cursor.
	 */
	private SQLiteDatabase database;
	/**
	 * Keeps the cursor returned by rawQuery so that closedb can close it after a PriseCusorr
	 * method has read it.
	 */
	private Cursor cursor;
	/**
	 * Replaced on every getinitstanc call rather than reused, so it always points to the newest
	 * instance.
	 */
	private static SqlHelper databasehelper = null;

	private SqlHelper(Context context) {
		// The field is always null at this point in a fresh object, so every construction builds a
		// new BasedbHelper with database version 1.
		if (openHelper == null) {
			openHelper = new BasedbHelper(context, Db_Constant.APP_SQLPATH, null, 1);
		}
		// The schema exists before any other method runs; CreatTable closes the handle it is given
		// when it finishes.
		CreatTable(openHelper.getWritableDatabase());
	}
	/**
	 * 创建多个表
	 * @param db
	 */
	private void CreatTable(SQLiteDatabase db) {
		// With IF NOT EXISTS, a table already in the file keeps its old columns, so adding a
		// column to a statement here does not alter it. Square brackets quote each column name.
		// Every table begins with Db_id as integer primary key autoincrement and includes mark as
		// text.
		String sql;
		//创建数据表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_1 
				+ " ([" +Db_Constant.Db_table_key_1+ "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_key_3 + "]  text,"
				+ "[" + Db_Constant.Db_table_key_4 + "]  text,"
				+ "[" + Db_Constant.Db_table_key_5 + "]  text,"
				+ "[" + Db_Constant.Db_table_key_6 + "]  text,"
				+ "[" + Db_Constant.Db_table_key_7 + "]  text,"
				+ "[" + Db_Constant.Db_table_key_8 + "]  text,"
				+ "[" + Db_Constant.Db_table_key_9 + "]  text,"
				+ "[" + Db_Constant.Db_table_key_10 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_key_11 + "]  text,"
				+ "[" + Db_Constant.Db_table_key_12 + "]  text "
				+ ")";
		// The subject table's columns are all text apart from Db_id, in the order id through
		// difficult_tag, then mark, image, options.
		db.execSQL(sql);
		//创建选项表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_2 
				+ " ([" + Db_Constant.Db_table_2_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_2_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_2_key_3 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_2_key_4 + "]  text "
				+ ")";
		db.execSQL(sql);
		//创建标签表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_3
				+ " ([" + Db_Constant.Db_table_3_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_3_key_2 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_3_key_3 + "]  text "
				+ ")";
		db.execSQL(sql);
		//创建区域表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_4
				+ " ([" + Db_Constant.Db_table_4_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_4_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_4_key_3 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_4_key_4 + "]  text "
				+ ")";
		db.execSQL(sql);
		//创建考试类型表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_5
				+ " ([" + Db_Constant.Db_table_5_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_5_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_5_key_3 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_5_key_4 + "]  text "
				+ ")";
		db.execSQL(sql);
		//创建考试科目表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_6
				+ " ([" + Db_Constant.Db_table_6_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_6_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_6_key_3 + "]  text,"
				+ "[" + Db_Constant.Db_table_6_key_4 + "]  text,"
				+ "[" + Db_Constant.Db_table_6_key_5 + "]  text,"
				+ "[" + Db_Constant.Db_table_6_key_6 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_6_key_7 + "]  text "
				+ ")";
		db.execSQL(sql);
		//创建交叉考试科目表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_7
				+ " ([" + Db_Constant.Db_table_7_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_7_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_7_key_3 + "]  text,"
				+ "[" + Db_Constant.Db_table_7_key_4 + "]  text,"
				+ "[" + Db_Constant.Db_table_7_key_5 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_7_key_6 + "]  float "
				+ ")";
		// From table 7 on, the last column is declared float, which gives it REAL affinity: an
		// integer such as 3 written there is stored as 3.0, and getString returns "3.0".
		db.execSQL(sql);
		//创建录入本方考试错题表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_8
				+ " ([" + Db_Constant.Db_table_8_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_8_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_8_key_3 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_8_key_4 + "]  float "
				+ ")";
		db.execSQL(sql);
		//创建用户答题情况统计表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_9
				+ " ([" + Db_Constant.Db_table_9_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_9_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_9_key_3 + "]  text,"
				+ "[" + Db_Constant.Db_table_9_key_4 + "]  text,"
				+ "[" + Db_Constant.Db_table_9_key_5 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_9_key_6 + "]  float "
				+ ")";
		db.execSQL(sql);
		//创建当前用户表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_10
				+ " ([" + Db_Constant.Db_table_10_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_10_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_10_key_3 + "]  text,"
				+ "[" + Db_Constant.Db_table_10_key_4 + "]  text,"
				+ "[" + Db_Constant.Db_table_10_key_5 + "]  text,"
				+ "[" + Db_Constant.Db_table_10_key_6 + "]  text,"
				+ "[" + Db_Constant.Db_table_10_key_7 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_10_key_8 + "]  float "
				+ ")";
		db.execSQL(sql);
		//创建报考信息表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_11
				+ " ([" + Db_Constant.Db_table_11_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_11_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_11_key_3 + "]  text,"
				+ "[" + Db_Constant.Db_table_11_key_4 + "]  text,"
				+ "[" + Db_Constant.Db_table_11_key_5 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_11_key_6 + "]  float "
				+ ")";
		// testCourses is declared float here, so a text value is only converted to a number if it
		// looks numeric.
		db.execSQL(sql);
		//创建学习计划表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_12
				+ " ([" + Db_Constant.Db_table_12_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_12_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_12_key_3 + "]  text,"
				+ "[" + Db_Constant.Db_table_12_key_4 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_12_key_5 + "]  float "
				+ ")";
		db.execSQL(sql);
		//创建学习计划节点表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_13
				+ " ([" + Db_Constant.Db_table_13_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_13_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_13_key_3 + "]  text,"
				+ "[" + Db_Constant.Db_table_13_key_4 + "]  text,"
				+ "[" + Db_Constant.Db_table_13_key_5 + "]  text,"
				+ "[" + Db_Constant.Db_table_13_key_6 + "]  text,"
				+ "[" + Db_Constant.Db_table_13_key_7 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_13_key_8 + "]  float "
				+ ")";
		db.execSQL(sql);
		//创建学习进度详情表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_14
				+ " ([" + Db_Constant.Db_table_14_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_14_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_14_key_3 + "]  text,"
				+ "[" + Db_Constant.Db_table_14_key_4 + "]  text,"
				+ "[" + Db_Constant.Db_table_14_key_5 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_14_key_6 + "]  float "
				+ ")";
		db.execSQL(sql);
		//创建每天任务表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_15
				+ " ([" + Db_Constant.Db_table_15_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_15_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_15_key_3 + "]  text,"
				+ "[" + Db_Constant.Db_table_15_key_4 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_15_key_5 + "]  float "
				+ ")";
		db.execSQL(sql);
		//创建每天题目表
		sql = "create table IF NOT EXISTS "
				+ Db_Constant.Db_table_Name_16
				+ " ([" + Db_Constant.Db_table_16_key_1 + "]   integer PRIMARY KEY autoincrement,"
				+ "[" + Db_Constant.Db_table_16_key_2 + "]  text,"
				+ "[" + Db_Constant.Db_table_16_key_3 + "]  text,"
				+ "["+ Db_Constant.Db_table_base_key + "]  text,"
				+ "[" + Db_Constant.Db_table_16_key_4 + "]  float "
				+ ")";
		db.execSQL(sql);

		// Closes the handle opened for schema creation; later methods reopen the database through
		// openHelper.
		db.close();
	}
	/**
	 * 创建并返回新实例
	 * @return
	 */
    public static SqlHelper getinitstanc(Context context) {
		// Each call makes a new instance, reruns CreatTable and opens and closes the database. The
		// synchronized methods lock per instance, so two instances from separate calls do not
		// exclude each other.
		databasehelper = new SqlHelper(context);
	    return databasehelper;
    }
    /**
     * 
     * @param data
     * @param table
     * @return -1 error
     */
	synchronized public long baseInsertdb(ContentValues data, String table) {
		// Returns the new row's id (its Db_id) or -1 if the insert fails; the handle is closed
		// right after.
		database = openHelper.getWritableDatabase();
		long result = database.insert(table, null, data);
		database.close();
		return result;
	}
	/**
	 * 
	 * @param data
	 * @param table
	 * @param key
	 * @param value
	 * @return 0失败
	 */
	synchronized public int baseUpdate(ContentValues data, String table,String key, String value) {
		database = openHelper.getWritableDatabase();
		String[] args = { value };
		// key is pasted into the WHERE text as a column name while value is bound. For example,
		// key "id" and value "5" give "id=?" with argument "5". The result counts the changed
		// rows, and is 0 when nothing matches.
		int result = database.update(table, data, key + "=?", args);
		database.close();
		return result;
	}
	/**
	 * 执行查询，出错时返回null
	 * @param sql
	 * @param selectionArgs
	 * @return
	 */
	synchronized public Cursor rawQuery(String sql, String[] selectionArgs) {
		try {
			// The database is left open because the returned cursor still reads from it; hand the
			// cursor to a PriseCusorr method or close it, since otherwise the handle stays open.
			database = openHelper.getReadableDatabase();
			cursor = database.rawQuery(sql, selectionArgs);
		} catch (Exception e) {
			// Any failure yields null, including a call made after closedb has nulled openHelper.
			// The PriseCusorr methods call getColumnIndex on their argument at once, so a null
			// must be checked for before it is passed on.
			e.printStackTrace();
			cursor = null;
		}
		return cursor;
	}
	/**
	 * Db_Constant.Db_table_Name_1
	 * @param cursor
	 * @return
	 */
	synchronized public List<ContentValues> PriseCusorr1(Cursor cursor) {
		List<ContentValues> list = new ArrayList<ContentValues>();
		// Column positions are looked up once, before the loop. Db_id is copied as an int and the
		// other eleven as strings; mark is not copied.
		int Db_table_key_1 = cursor.getColumnIndex(Db_Constant.Db_table_key_1);//id
		int Db_table_key_2 = cursor.getColumnIndex(Db_Constant.Db_table_key_2);
		int Db_table_key_3 = cursor.getColumnIndex(Db_Constant.Db_table_key_3);
		int Db_table_key_4 = cursor.getColumnIndex(Db_Constant.Db_table_key_4);
		int Db_table_key_5 = cursor.getColumnIndex(Db_Constant.Db_table_key_5);
		int Db_table_key_6 = cursor.getColumnIndex(Db_Constant.Db_table_key_6);
		int Db_table_key_7 = cursor.getColumnIndex(Db_Constant.Db_table_key_7);
		int Db_table_key_8 = cursor.getColumnIndex(Db_Constant.Db_table_key_8);
		int Db_table_key_9 = cursor.getColumnIndex(Db_Constant.Db_table_key_9);
		int Db_table_key_10 = cursor.getColumnIndex(Db_Constant.Db_table_key_10);
		int Db_table_key_11 = cursor.getColumnIndex(Db_Constant.Db_table_key_11);
		int Db_table_key_12 = cursor.getColumnIndex(Db_Constant.Db_table_key_12);
		ContentValues map;
		// The loop starts from the cursor's current position, so a fresh cursor yields every row,
		// and an empty result yields an empty list.
		while (cursor.moveToNext()) {
			map = new ContentValues();
			map.put(Db_Constant.Db_table_key_1, cursor.getInt(Db_table_key_1));
			map.put(Db_Constant.Db_table_key_2, cursor.getString(Db_table_key_2));
			map.put(Db_Constant.Db_table_key_3, cursor.getString(Db_table_key_3));
			map.put(Db_Constant.Db_table_key_4,cursor.getString(Db_table_key_4));
			map.put(Db_Constant.Db_table_key_5,cursor.getString(Db_table_key_5));
			map.put(Db_Constant.Db_table_key_6, cursor.getString(Db_table_key_6));
			map.put(Db_Constant.Db_table_key_7, cursor.getString(Db_table_key_7));
			map.put(Db_Constant.Db_table_key_8,cursor.getString(Db_table_key_8));
			map.put(Db_Constant.Db_table_key_9,cursor.getString(Db_table_key_9));
			map.put(Db_Constant.Db_table_key_10, cursor.getString(Db_table_key_10));
			map.put(Db_Constant.Db_table_key_11,cursor.getString(Db_table_key_11));
			map.put(Db_Constant.Db_table_key_12,cursor.getString(Db_table_key_12));
			list.add(map);
		}
		// Closes the given cursor, then closedb closes the stored cursor, the database and the
		// helper, which leaves this instance needing replacement.
		cursor.close();
		closedb();
		return list;
	}
	/**
	 * Db_Constant.Db_table_Name_2
	 * @param cursor
	 * @return
	 */
	synchronized public List<ContentValues> PriseCusorr2(Cursor cursor) {
		List<ContentValues> list = new ArrayList<ContentValues>();
		// Option rows keep Db_id as an int and optionId, subjectId and optionContent as strings;
		// mark is dropped.
		int Db_table_2_key_1 = cursor.getColumnIndex(Db_Constant.Db_table_2_key_1);//id
		int Db_table_2_key_2 = cursor.getColumnIndex(Db_Constant.Db_table_2_key_2);
		int Db_table_2_key_3 = cursor.getColumnIndex(Db_Constant.Db_table_2_key_3);
		int Db_table_2_key_4 = cursor.getColumnIndex(Db_Constant.Db_table_2_key_4);
		ContentValues map;
		while (cursor.moveToNext()) {
			map = new ContentValues();
			map.put(Db_Constant.Db_table_2_key_1, cursor.getInt(Db_table_2_key_1));
			map.put(Db_Constant.Db_table_2_key_2, cursor.getString(Db_table_2_key_2));
			map.put(Db_Constant.Db_table_2_key_3, cursor.getString(Db_table_2_key_3));
			map.put(Db_Constant.Db_table_2_key_4,cursor.getString(Db_table_2_key_4));
			list.add(map);
		}
		cursor.close();
		closedb();
		return list;
	}
	/**
	 * Db_Constant.Db_table_Name_3
	 * @param cursor
	 * @return
	 */
	synchronized public List<ContentValues> PriseCusorr3(Cursor cursor) {
		List<ContentValues> list = new ArrayList<ContentValues>();
		// Tag rows keep Db_id as an int and id and content as strings; mark is dropped.
		int Db_table_3_key_1 = cursor.getColumnIndex(Db_Constant.Db_table_3_key_1);//id
		int Db_table_3_key_2 = cursor.getColumnIndex(Db_Constant.Db_table_3_key_2);
		int Db_table_3_key_3 = cursor.getColumnIndex(Db_Constant.Db_table_3_key_3);
		ContentValues map;
		while (cursor.moveToNext()) {
			map = new ContentValues();
			map.put(Db_Constant.Db_table_3_key_1, cursor.getInt(Db_table_3_key_1));
			map.put(Db_Constant.Db_table_3_key_2, cursor.getString(Db_table_3_key_2));
			map.put(Db_Constant.Db_table_3_key_3, cursor.getString(Db_table_3_key_3));
			list.add(map);
		}
		cursor.close();
		closedb();
		return list;
	}
	/**
	 * 按 id 删除记录
	 * @param table
	 * @param where
	 */
	synchronized public void batchDelete(String table, String where) {
		database = openHelper.getWritableDatabase();
		String[] args = {where};
		// Matches the id column in whatever table is named, with where bound as its value rather
		// than used as a clause. Tables 8 and 9 have no id column, so the delete fails there. The
		// deleted count is discarded.
		database.delete(table, Db_Constant.Db_table_key_2+"=?", args);
		database.close();
		closedb();
	}
	private void closedb() {
		// Closes the stored cursor, the database and the helper; cursor and openHelper become
		// null, while database keeps its reference to the closed handle.
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		if (database != null) {
			database.close();
		}
		if (openHelper != null) {
			openHelper.close();
			openHelper = null;
		}
	}
	/**
	 * 区域表
	 * @param cursor
	 * @return
	 */
	synchronized public List<ContentValues> PriseCusorr4(Cursor cursor) {
		// The output holds id, weight, name and mark, without Db_id. id and weight are text
		// columns read as ints, so non-numeric text turns into 0.
		List<ContentValues> list = new ArrayList<ContentValues>();
		int Db_table_4_key_2 = cursor.getColumnIndex(Db_Constant.Db_table_4_key_2);//id
		int Db_table_4_key_3 = cursor.getColumnIndex(Db_Constant.Db_table_4_key_3);
		int Db_table_4_key_4 = cursor.getColumnIndex(Db_Constant.Db_table_4_key_4);
		// mark is also a text column and is read as an int in the same way.
		int Db_table_base_key = cursor.getColumnIndex(Db_Constant.Db_table_base_key);
		ContentValues map;
		while (cursor.moveToNext()) {
			map = new ContentValues();
			map.put(Db_Constant.Db_table_4_key_2, cursor.getInt(Db_table_4_key_2));
			map.put(Db_Constant.Db_table_4_key_3, cursor.getInt(Db_table_4_key_3));
			map.put(Db_Constant.Db_table_4_key_4, cursor.getString(Db_table_4_key_4));
			map.put(Db_Constant.Db_table_base_key, cursor.getInt(Db_table_base_key));
			list.add(map);
		}
		cursor.close();
		closedb();
		return list;
	}
	/**
	 * 考试类型表
	 * @param cursor
	 * @return
	 */
	synchronized public List<ContentValues> PriseCusorr5(Cursor cursor) {
		List<ContentValues> list = new ArrayList<ContentValues>();
		// Exam-type rows leave out Db_id; id and mark become ints, while testDate and name stay
		// strings.
		int Db_table_5_key_2 = cursor.getColumnIndex(Db_Constant.Db_table_5_key_2);//id
		int Db_table_5_key_3 = cursor.getColumnIndex(Db_Constant.Db_table_5_key_3);
		int Db_table_5_key_4 = cursor.getColumnIndex(Db_Constant.Db_table_5_key_4);
		int Db_table_base_key = cursor.getColumnIndex(Db_Constant.Db_table_base_key);
		ContentValues map;
		while (cursor.moveToNext()) {
			map = new ContentValues();
			map.put(Db_Constant.Db_table_5_key_2, cursor.getInt(Db_table_5_key_2));
			map.put(Db_Constant.Db_table_5_key_3, cursor.getString(Db_table_5_key_3));
			map.put(Db_Constant.Db_table_5_key_4, cursor.getString(Db_table_5_key_4));
			map.put(Db_Constant.Db_table_base_key, cursor.getInt(Db_table_base_key));
			list.add(map);
		}
		cursor.close();
		closedb();
		return list;
	}
	/**
	 * 考试科目表
	 * @param cursor
	 * @return
	 */
	synchronized public List<ContentValues> PriseCusorr6(Cursor cursor) {
		List<ContentValues> list = new ArrayList<ContentValues>();
		// Course rows leave out Db_id; id, weight, testTypeId, type and mark are read as ints,
		// name and testTypeName as strings.
		int Db_table_6_key_2 = cursor.getColumnIndex(Db_Constant.Db_table_6_key_2);//id
		int Db_table_6_key_3 = cursor.getColumnIndex(Db_Constant.Db_table_6_key_3);
		int Db_table_6_key_4 = cursor.getColumnIndex(Db_Constant.Db_table_6_key_4);
		int Db_table_6_key_5 = cursor.getColumnIndex(Db_Constant.Db_table_6_key_5);
		int Db_table_6_key_6 = cursor.getColumnIndex(Db_Constant.Db_table_6_key_6);
		int Db_table_6_key_7 = cursor.getColumnIndex(Db_Constant.Db_table_6_key_7);
		int Db_table_base_key = cursor.getColumnIndex(Db_Constant.Db_table_base_key);
		ContentValues map;
		while (cursor.moveToNext()) {
			map = new ContentValues();
			map.put(Db_Constant.Db_table_6_key_2, cursor.getInt(Db_table_6_key_2));
			map.put(Db_Constant.Db_table_6_key_3, cursor.getInt(Db_table_6_key_3));
			map.put(Db_Constant.Db_table_6_key_4, cursor.getInt(Db_table_6_key_4));
			map.put(Db_Constant.Db_table_6_key_5, cursor.getString(Db_table_6_key_5));
			map.put(Db_Constant.Db_table_6_key_6, cursor.getString(Db_table_6_key_6));
			map.put(Db_Constant.Db_table_6_key_7, cursor.getInt(Db_table_6_key_7));
			map.put(Db_Constant.Db_table_base_key, cursor.getInt(Db_table_base_key));
			list.add(map);
		}
		cursor.close();
		closedb();
		return list;
	}
	/**
	 * 交叉考试科目表
	 * @param cursor
	 * @return
	 */
	synchronized public List<ContentValues> PriseCusorr7(Cursor cursor) {
		List<ContentValues> list = new ArrayList<ContentValues>();
		// Cross-course rows leave out Db_id; id, weightPercent, testCourseName and mark are read
		// as ints, while name and testCourseId are read as strings.
		int Db_table_7_key_2 = cursor.getColumnIndex(Db_Constant.Db_table_7_key_2);//id
		int Db_table_7_key_3 = cursor.getColumnIndex(Db_Constant.Db_table_7_key_3);
		int Db_table_7_key_4 = cursor.getColumnIndex(Db_Constant.Db_table_7_key_4);
		int Db_table_7_key_5 = cursor.getColumnIndex(Db_Constant.Db_table_7_key_5);
		int Db_table_7_key_6 = cursor.getColumnIndex(Db_Constant.Db_table_7_key_6);
		int Db_table_base_key = cursor.getColumnIndex(Db_Constant.Db_table_base_key);
		ContentValues map;
		while (cursor.moveToNext()) {
			map = new ContentValues();
			map.put(Db_Constant.Db_table_7_key_2, cursor.getInt(Db_table_7_key_2));
			map.put(Db_Constant.Db_table_7_key_3, cursor.getInt(Db_table_7_key_3));
			map.put(Db_Constant.Db_table_7_key_4, cursor.getInt(Db_table_7_key_4));
			map.put(Db_Constant.Db_table_7_key_5, cursor.getString(Db_table_7_key_5));
			map.put(Db_Constant.Db_table_7_key_6, cursor.getString(Db_table_7_key_6));
			map.put(Db_Constant.Db_table_base_key, cursor.getInt(Db_table_base_key));
			list.add(map);
		}
		cursor.close();
		closedb();
		return list;
	}
	/**
	 * 本方考试错题表
	 * Db_Constant.Db_table_Name_8
	 * @param cursor
	 * @return
	 */
	synchronized public List<ContentValues> PriseCusorr8(Cursor cursor) {
		List<ContentValues> list = new ArrayList<ContentValues>();
		// All five fields, Db_id included, are read with getInt, so the float weight column loses
		// any fraction: 2.7 becomes 2.
		int Db_table_8_key_1 = cursor.getColumnIndex(Db_Constant.Db_table_8_key_1);//id
		int Db_table_8_key_2 = cursor.getColumnIndex(Db_Constant.Db_table_8_key_2);
		int Db_table_8_key_3 = cursor.getColumnIndex(Db_Constant.Db_table_8_key_3);
		int Db_table_8_key_4 = cursor.getColumnIndex(Db_Constant.Db_table_8_key_4);
		int Db_table_base_key = cursor.getColumnIndex(Db_Constant.Db_table_base_key);
		ContentValues map;
		while (cursor.moveToNext()) {
			map = new ContentValues();
			map.put(Db_Constant.Db_table_8_key_1, cursor.getInt(Db_table_8_key_1));
			map.put(Db_Constant.Db_table_8_key_2, cursor.getInt(Db_table_8_key_2));
			map.put(Db_Constant.Db_table_8_key_3, cursor.getInt(Db_table_8_key_3));
			map.put(Db_Constant.Db_table_8_key_4, cursor.getInt(Db_table_8_key_4));
			map.put(Db_Constant.Db_table_base_key, cursor.getInt(Db_table_base_key));
			list.add(map);
		}
		cursor.close();
		closedb();
		return list;
	}


	/**
	 * 根据表名清空该表的所有数据
	 * @param strtable  表名
	 */
	public void clearTable(String strtable){
		// The table name is concatenated into the statement. A DELETE without WHERE removes every
		// row but does not reset the AUTOINCREMENT counter in sqlite_sequence, so if the highest
		// Db_id was 40, the next insert gets 41. Unlike the other writers, this method is not
		// synchronized.
		String strsql = "DELETE FROM "+ strtable + ";";
		database = openHelper.getWritableDatabase();
		database.execSQL(strsql);
		database.close();
		closedb();
	}
}
