/*
 * Wraps SQLite access to the "member" table. The constructor only builds a DbHelper, so open must
 * run before any getContact, insertContact or updateContact, because those read db. close releases
 * the helper. Insert and update share one column mapping built by values, and insert adds the code
 * key on top of it.
 */
package com.lanroro.Bloodpressure;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The member store, keyed by code. getContact's columns are, in order: code, name, gender, age,
 * blood pressure, feet, inches, weight, unit.
 */
public class DBAdapter {

	private final DbHelper helper;
	/**
	 * Stays null until open runs; every query, insert and update goes through it.
	 */
	private SQLiteDatabase db;

	public DBAdapter(Context context) {
		helper = new DbHelper(context);
	}

	public DBAdapter open() {
		db = helper.getWritableDatabase();
		return this;
	}

	public void close() {
		helper.close();
	}

	/**
	 * A null projection returns every column of the matching row; the caller owns the returned
	 * cursor and must close it.
	 */
	public Cursor getContact(String code) {
		return db.query("member", null, "code=?", new String[] { code }, null, null, null);
	}

	public long insertContact(String code, String name, String gender, String age,
			String bloodpressure, String feet, String inches, String weight, String unit) {
		ContentValues cv = values(name, gender, age, bloodpressure, feet, inches, weight, unit);
		cv.put("code", code);
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, for example
		// on a code already used as the primary key.
		return db.insert("member", null, cv);
	}

	public boolean updateContact(String code, String name, String gender, String age,
			String bloodpressure, String feet, String inches, String weight, String unit) {
		// True only when at least one row with this code changed; an unknown code gives false and
		// inserts nothing.
		return db.update("member", values(name, gender, age, bloodpressure, feet, inches, weight, unit),
				"code=?", new String[] { code }) > 0;
	}

	private static ContentValues values(String name, String gender, String age,
			String bloodpressure, String feet, String inches, String weight, String unit) {
		ContentValues cv = new ContentValues();
		cv.put("name", name);
		cv.put("gender", gender);
		cv.put("age", age);
		cv.put("bloodpressure", bloodpressure);
		cv.put("feet", feet);
		cv.put("inches", inches);
		cv.put("weight", weight);
		cv.put("unit", unit);
		return cv;
	}
}
