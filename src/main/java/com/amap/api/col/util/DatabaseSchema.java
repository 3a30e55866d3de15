/*
 * Describes one SQLite table by name and version, with callbacks to create and upgrade it.
 */
package com.amap.api.col.util;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseSchema {
	int getVersion();
	String getTableName();
	void onCreate(SQLiteDatabase database);
	void onUpgrade(SQLiteDatabase container, int oldVersion);
}
