/*
 * Names the SQLite database file, the sixteen tables SqlHelper creates and every table's columns
 * as string constants. SqlHelper splices them into its CREATE TABLE statements and uses them as
 * ContentValues keys when it reads cursors back. Each table group starts with Db_id, the
 * autoincrement integer primary key, and every table also gets the shared mark column. The strings
 * are the identifiers actually stored in the database file, so changing one changes the schema the
 * next time tables are created; nothing already in the file is renamed.
 */
package com.solmelix.db;

/**
 * 数据表常量定义
 */
public class Db_Constant {
	public static final String APP_SQLNAME = "historyexam_db";
	/**
	 * SqlHelper hands this absolute path, not APP_SQLNAME, to BasedbHelper as the database name;
	 * its last segment repeats APP_SQLNAME.
	 */
	public static final String APP_SQLPATH = "/data/data/com.solmelix.examquestion.www/databases/historyexam_db";
	public static final String Db_Chat_Mark = "db_chat_mark";
	/**
	 * Each table name goes into a CREATE TABLE IF NOT EXISTS statement. Renaming one makes the
	 * next start create a new empty table and leaves the rows stored under the old name in the
	 * file.
	 */
	public static final String Db_table_Name_1 = "db_table_name_subject";
	public static final String Db_table_Name_2 = "db_table_name_option";
	public static final String Db_table_Name_3 = "db_table_name_tag";//标签表
	public static final String Db_table_Name_4 = "db_table_name_area";
	public static final String Db_table_Name_5 = "db_table_name_testtype";
	public static final String Db_table_Name_6 = "db_table_name_testcourse";
	public static final String Db_table_Name_7 = "db_table_name_jccourse";
	public static final String Db_table_Name_8 = "db_table_name_wrongAnswer";
	public static final String Db_table_Name_9 = "db_table_name_answerSituation";
	public static final String Db_table_Name_10 = "db_table_name_customer";//当前用户
	public static final String Db_table_Name_11 = "db_table_name_registerExamInfo";//报考信息
	public static final String Db_table_Name_12 = "db_table_name_studyPlan";//学习计划
	public static final String Db_table_Name_13 = "db_table_name_studyPlanPoint";//学习计划节点
	public static final String Db_table_Name_14 = "db_table_name_studyProgress";//学习计划进度
	public static final String Db_table_Name_15 = "db_table_name_todayMission";//今天任务
	public static final String Db_table_Name_16 = "db_table_name_todaySubject";//今天题目
	
	/**
	 * All sixteen tables get this column as text, just before their last column. PriseCusorr4 to
	 * PriseCusorr8 read it back as an int, while PriseCusorr1 to PriseCusorr3 leave it out.
	 */
	public static final String Db_table_base_key = "mark";

	/**
	 * Keys 1 to 12 are the subject table's columns: Db_id is integer primary key autoincrement and
	 * the rest are text. The id name (key_2) is also the column batchDelete matches on, whatever
	 * table it is given.
	 */
	public static final String Db_table_key_1 = "Db_id";
	public static final String Db_table_key_2 = "id";
	public static final String Db_table_key_3 = "Jclass_title";
	public static final String Db_table_key_4 = "title";
	public static final String Db_table_key_5 = "content";
	public static final String Db_table_key_6 = "answer";
	public static final String Db_table_key_7 = "type";
	public static final String Db_table_key_8 = "prise";
	public static final String Db_table_key_9 = "comment";
	public static final String Db_table_key_10 = "difficult_tag";
	public static final String Db_table_key_11 = "image";
	/**
	 * image and options come after mark in the CREATE statement, so the physical column order
	 * differs from the key numbering.
	 */
	public static final String Db_table_key_12 = "options";
	//作为option表
	public static final String Db_table_2_key_1 = "Db_id";
	/**
	 * PriseCusorr2 copies these four columns but not mark; all of them except Db_id are text.
	 */
	public static final String Db_table_2_key_2 = "optionId";
	public static final String Db_table_2_key_3 = "subjectId";
	public static final String Db_table_2_key_4 = "optionContent";
	//tag表
	public static final String Db_table_3_key_1 = "Db_id";
	public static final String Db_table_3_key_2 = "id";
	public static final String Db_table_3_key_3 = "content";
	//区域表
	public static final String Db_table_4_key_1 = "Db_id";
	public static final String Db_table_4_key_2 = "id";
	public static final String Db_table_4_key_3 = "weight";
	public static final String Db_table_4_key_4 = "name";
	//考试类型表
	public static final String Db_table_5_key_1 = "Db_id";
	public static final String Db_table_5_key_2 = "id";
	public static final String Db_table_5_key_3 = "testDate";
	public static final String Db_table_5_key_4 = "name";
	//考试科目表
	public static final String Db_table_6_key_1 = "Db_id";
	public static final String Db_table_6_key_2 = "id";
	public static final String Db_table_6_key_3 = "weight";
	public static final String Db_table_6_key_4 = "testTypeId";
	public static final String Db_table_6_key_5 = "name";
	public static final String Db_table_6_key_6 = "testTypeName";
	public static final String Db_table_6_key_7 = "type";
	//交叉考试科目表
	public static final String Db_table_7_key_1 = "Db_id";
	public static final String Db_table_7_key_2 = "id";
	public static final String Db_table_7_key_3 = "weightPercent";
	public static final String Db_table_7_key_4 = "testCourseName";
	public static final String Db_table_7_key_5 = "name";
	/**
	 * Declared float in CREATE TABLE, as is the last key of each of tables 7 to 16, yet
	 * PriseCusorr7 reads it with getString.
	 */
	public static final String Db_table_7_key_6 = "testCourseId";
	//录入本方考试错题表
	public static final String Db_table_8_key_1 = "Db_id";
	/**
	 * The wrong-answer table has no id column (table 9 is the only other one without it), so
	 * batchDelete, which matches on id, cannot target it.
	 */
	public static final String Db_table_8_key_2 = "customerId";
	public static final String Db_table_8_key_3 = "subjectId";
	/**
	 * Declared float; PriseCusorr8 reads it with getInt, so a fractional weight such as 2.7 comes
	 * back as 2.
	 */
	public static final String Db_table_8_key_4 = "weight";
	//用户答题情况统计表
	public static final String Db_table_9_key_1 = "Db_id";
	/**
	 * Like table 8, this table has no id column.
	 */
	public static final String Db_table_9_key_2 = "customerId";
	public static final String Db_table_9_key_3 = "todaySubjectId";
	public static final String Db_table_9_key_4 = "answer";
	public static final String Db_table_9_key_5 = "correct";
	public static final String Db_table_9_key_6 = "time";
	//当前用户表
	public static final String Db_table_10_key_1 = "Db_id";
	public static final String Db_table_10_key_2 = "id";
	public static final String Db_table_10_key_3 = "name";
	public static final String Db_table_10_key_4 = "headImg";
	public static final String Db_table_10_key_5 = "gender";
	public static final String Db_table_10_key_6 = "phone";
	public static final String Db_table_10_key_7 = "email";
	public static final String Db_table_10_key_8 = "workYears";
	//报考信息表
	public static final String Db_table_11_key_1 = "Db_id";
	public static final String Db_table_11_key_2 = "id";
	public static final String Db_table_11_key_3 = "customerId";
	public static final String Db_table_11_key_4 = "area";
	public static final String Db_table_11_key_5 = "testTypeId";
	public static final String Db_table_11_key_6 = "testCourses";
	//学习计划表
	public static final String Db_table_12_key_1 = "Db_id";
	public static final String Db_table_12_key_2 = "id";
	public static final String Db_table_12_key_3 = "customerId";
	public static final String Db_table_12_key_4 = "startDate";
	public static final String Db_table_12_key_5 = "stopDate";
	//学习计划节点表
	public static final String Db_table_13_key_1 = "Db_id";
	public static final String Db_table_13_key_2 = "id";
	public static final String Db_table_13_key_3 = "studyPlanId";
	public static final String Db_table_13_key_4 = "crntDate";
	public static final String Db_table_13_key_5 = "description";
	public static final String Db_table_13_key_6 = "testChapterId";
	public static final String Db_table_13_key_7 = "finished";
	public static final String Db_table_13_key_8 = "finishDate";
	//学习进度详情表
	public static final String Db_table_14_key_1 = "Db_id";
	public static final String Db_table_14_key_2 = "id";
	public static final String Db_table_14_key_3 = "studyPlanPointId";
	public static final String Db_table_14_key_4 = "crntDate";
	public static final String Db_table_14_key_5 = "finishedSubjectCount";
	public static final String Db_table_14_key_6 = "rightSubjectCount";
	//每天任务表
	public static final String Db_table_15_key_1 = "Db_id";
	public static final String Db_table_15_key_2 = "id";
	public static final String Db_table_15_key_3 = "customerId";
	public static final String Db_table_15_key_4 = "crntDate";
	public static final String Db_table_15_key_5 = "spendTime";
	//每天题目表
	public static final String Db_table_16_key_1 = "Db_id";
	public static final String Db_table_16_key_2 = "id";
	public static final String Db_table_16_key_3 = "missionId";
	/**
	 * Spelled subjecteId, and the schema column carries exactly this name, so queries must use the
	 * constant rather than retyped text. The column is declared float.
	 */
	public static final String Db_table_16_key_4 = "subjecteId";
}
