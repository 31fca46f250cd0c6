/*
 * Reads topics through a DatabaseHelper built on MyApplication.getInstance(), so the application's
 * onCreate must have run before a DBService is constructed. Both list methods run a query and hand
 * the cursor to read, which maps columns 0 to 4 into TopicBean fields. insertToCollection copies a
 * topic into the collection table, and getCountOfCollection counts the matching copies. Every
 * public method closes the helper when it is done, so each call opens the database again.
 */
package com.talvelin.handbook.localservice;

import android.content.ContentValues;
import android.database.Cursor;

import com.talvelin.handbook.bean.TopicBean;
import com.talvelin.handbook.widget.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the topic tables and keeps the collection.
 */
public class DBService {
	private final DatabaseHelper helper;

	public DBService() {
		helper = new DatabaseHelper(MyApplication.getInstance());
	}

	public List<TopicBean> listTopics(String table) {
		// A table name cannot be a bound parameter, so it is joined into the SQL and must name an
		// existing table or the query fails. The same name is also bound as the fifth selected
		// value, so every row reports its source table: table "database" gives tableName
		// "database".
		Cursor cursor = helper.getReadableDatabase().rawQuery("select id, title, content, importance, ? from " + table
				+ " order by id", new String[] { table });
		return read(cursor);
	}

	public List<TopicBean> listCollections() {
		// The column order matches read, so topicid becomes the bean's id and a collected topic
		// keeps its topic-table id, not the collection row's id. Because collection ids
		// autoincrement, ordering by id lists topics in the order they were collected.
		Cursor cursor = helper.getReadableDatabase().rawQuery("select topicid, title, content, importance, tablename"
				+ " from collection order by id", null);
		return read(cursor);
	}

	public void insertToCollection(TopicBean topic) {
		ContentValues values = new ContentValues();
		values.put("topicid", topic.getId());
		values.put("title", topic.getTitle());
		values.put("content", topic.getContent());
		values.put("importance", topic.getImportance());
		values.put("tablename", topic.getTableName());
		helper.getWritableDatabase().insert("collection", null, values);
		helper.close();
	}

	/**
	 * Returns 0 when the topic is not collected. insertToCollection adds a row on every call, so
	 * the count exceeds 1 if the same topic was inserted twice.
	 */
	public int getCountOfCollection(TopicBean topic) {
		Cursor cursor = helper.getReadableDatabase().rawQuery(
				"select count(*) from collection where topicid = ? and tablename = ?",
				new String[] { String.valueOf(topic.getId()), topic.getTableName() });
		// count(*) always yields exactly one row, so moveToFirst succeeds even when nothing
		// matches.
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		helper.close();
		return count;
	}

	/**
	 * Advances the cursor from before its first row until it runs out; an empty result gives an
	 * empty list. The cursor and the helper are closed afterwards.
	 */
	private List<TopicBean> read(Cursor cursor) {
		List<TopicBean> list = new ArrayList<TopicBean>();
		while (cursor.moveToNext()) {
			TopicBean topic = new TopicBean();
			topic.setId(cursor.getInt(0));
			topic.setTitle(cursor.getString(1));
			topic.setContent(cursor.getString(2));
			topic.setImportance(cursor.getString(3));
			topic.setTableName(cursor.getString(4));
			list.add(topic);
		}
		cursor.close();
		helper.close();
		return list;
	}
}
