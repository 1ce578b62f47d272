package com.lanroro.Bloodpressure;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the "history" readings and the "member" profile. Date, month, year and the
 * two pressures are INTEGER, as the chart queries compare and average them as numbers; time is
 * "HH:MM" text.
 */
public class DbHelper extends SQLiteOpenHelper {

	public DbHelper(Context context) {
		super(context, "bloodpressure.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE history(id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER,"
				+ " month INTEGER, year INTEGER, time TEXT, systolic INTEGER, diastolic INTEGER)");
		db.execSQL("CREATE TABLE member(code TEXT PRIMARY KEY, name TEXT, gender TEXT, age TEXT,"
				+ " bloodpressure TEXT, feet TEXT, inches TEXT, weight TEXT, unit TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
