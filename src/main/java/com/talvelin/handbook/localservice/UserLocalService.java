/*
 * Stores User objects as Java-serialized blobs in the user table, with userid kept beside each one
 * as a plain column that where clauses can select on. insert serializes a user, query deserializes
 * every matching row in table order, and delete removes the matching rows. The helper is passed in
 * and shared, and it is never closed here.
 */
package com.talvelin.handbook.localservice;

import android.content.ContentValues;
import android.database.Cursor;

import com.talvelin.handbook.bean.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user kept on the phone. Callers pass where clauses such as " userid='u1'"; an
 * empty one means every stored user.
 */
public class UserLocalService {
	private final DatabaseHelper helper;

	public UserLocalService(DatabaseHelper helper) {
		this.helper = helper;
	}

	/**
	 * The caller's where text is joined into the SQL as given, so its quoting must be correct. A
	 * blob whose stored form no longer matches the User class fails in readObject with an
	 * exception.
	 */
	public List<User> query(String where) throws IOException, ClassNotFoundException {
		Cursor cursor = helper.getReadableDatabase().rawQuery(
				"select data from user" + clause(where), null);
		List<User> users = new ArrayList<User>();
		try {
			while (cursor.moveToNext()) {
				users.add((User) new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(0)))
						.readObject());
			}
		} finally {
			cursor.close();
		}
		return users;
	}

	public void insert(User user) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(user);
		out.close();
		ContentValues values = new ContentValues();
		values.put("userid", user.getUserid());
		values.put("data", bytes.toByteArray());
		helper.getWritableDatabase().insert("user", null, values);
	}

	public void delete(String where) {
		// An empty or null where deletes every stored user.
		helper.getWritableDatabase().execSQL("delete from user" + clause(where));
	}

	private static String clause(String where) {
		// " where" has no trailing space, so the caller supplies it: " userid='u1'" gives " where
		// userid='u1'", while "userid='u1'" would give " whereuserid='u1'".
		return where == null || where.trim().length() == 0 ? "" : " where" + where;
	}
}
