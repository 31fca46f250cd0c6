/*
 * Carries one joke row that WsService.GetFormalData builds from the server's XML through
 * XMLParseUtils; each field is plain text with a getter and a setter.
 */
package com.talvelin.handbook.bean;

import java.io.Serializable;

/**
 * One joke as the server sends it: title, content, creation time and author.
 */
public class JokeBean implements Serializable {
	private static final long serialVersionUID = 4120583746212983511L;

	private String title;
	private String content;
	/**
	 * The creation time is kept as the text the server sent, and no date parsing happens here.
	 */
	private String createtime;
	private String author;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}
}
