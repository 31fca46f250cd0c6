/*
 * Creates the database at version 1 the first time it is opened. onCreate makes one table per name
 * in TABLES, the collection table and a user table, then loads sample topics from
 * assets/topics.json. Each top-level key of that JSON object names a table and holds an array of
 * rows with id, title, content and importance. onUpgrade does nothing, so schema changes only
 * reach a newly created database.
 */
package com.talvelin.handbook.localservice;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Scanner;

/**
 * The app's local store: the eight topic tables and their sample topics (assets/topics.json),
 * the collection table and the logged-in user.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	static final String DB_NAME = "handbook.db";
	/**
	 * onCreate creates one topic table per name here, each with the same four columns that
	 * DBService.listTopics selects.
	 */
	static final String[] TABLES = { "java_basic", "java_advance", "database", "framework",
			"arithmetic", "design_pattern", "java_web", "java_ee" };

	private final Context context;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		// Keeping the application context means a helper built from an activity does not hold on
		// to that activity.
		this.context = context.getApplicationContext();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String table : TABLES) {
			db.execSQL("create table " + table
					+ " (id integer primary key, title text, content text, importance text)");
		}
		db.execSQL("create table collection (id integer primary key autoincrement, topicid integer,"
				+ " title text, content text, importance text, tablename text)");
		// A user is kept as its serialized object, keyed by userid.
		db.execSQL("create table user (userid text, data blob)");
		try {
			InputStream in = context.getAssets().open("topics.json");
			// A Scanner with the \A delimiter returns the whole stream as one token. An empty
			// asset makes next() throw, and the catch below turns that into a RuntimeException.
			JSONObject topics = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
			for (Iterator<String> it = topics.keys(); it.hasNext();) {
				String table = it.next();
				JSONArray rows = topics.getJSONArray(table);
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i);
					ContentValues values = new ContentValues();
					values.put("id", row.getInt("id"));
					values.put("title", row.getString("title"));
					values.put("content", row.getString("content"));
					values.put("importance", row.getString("importance"));
					// SQLiteDatabase.insert reports failure by returning -1 rather than throwing.
					// A JSON key that names no created table therefore drops its rows without an
					// error.
					db.insert(table, null, values);
				}
			}
		} catch (Exception e) {
			// A missing asset, malformed JSON or a row lacking a field aborts onCreate.
			// SQLiteOpenHelper runs onCreate inside a transaction, so the half-made tables are
			// rolled back and creation is tried again on the next open.
			throw new RuntimeException("无法载入题库", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
