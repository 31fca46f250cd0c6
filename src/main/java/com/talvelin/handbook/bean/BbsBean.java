/*
 * Holds one message-board post as WsService.GetBbs builds it from the server's XML rows. It is
 * Serializable, so BbsActivity can pass it in the "bean" extra and put it back into its saved
 * state.
 */
package com.talvelin.handbook.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A message-board post or a comment on one. commentList holds a post's comments once loaded.
 */
public class BbsBean implements Serializable {
	private static final long serialVersionUID = -6822381034127452390L;

	private String id;
	private String nickname;
	private String createtime;
	private String content;
	/**
	 * This is a raw List, so no element type is fixed here. BbsActivity hands it straight to
	 * BbsCommentAdapter, and it stays null until setCommentList is called.
	 */
	private List commentList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List getCommentList() {
		return commentList;
	}

	public void setCommentList(List commentList) {
		this.commentList = commentList;
	}
}
