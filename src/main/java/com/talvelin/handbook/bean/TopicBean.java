/*
 * Holds one topic row that DBService.read fills from a cursor, either from a topic table or from
 * the collection table. insertToCollection copies its fields, and getCountOfCollection matches it
 * by id and tableName together.
 */
package com.talvelin.handbook.bean;

import java.io.Serializable;

/**
 * A handbook topic. importance "9" marks a section heading; tableName is the category table the
 * topic comes from.
 */
public class TopicBean implements Serializable {
	private static final long serialVersionUID = 4127038925137513710L;

	/**
	 * This is the row's id within its own topic table. Each table numbers its rows separately, so
	 * the same id can occur in several tables and needs tableName beside it.
	 */
	private int id;
	private String title;
	private String content;
	private String importance;
	/**
	 * In rows from listTopics it is the name of the table queried; in rows from the collection it
	 * is the stored tablename column.
	 */
	private String tableName;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getImportance() {
		return importance;
	}

	public String getTableName() {
		return tableName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImportance(String importance) {
		this.importance = importance;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
}
