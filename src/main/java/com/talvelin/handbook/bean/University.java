package com.talvelin.handbook.bean;

import java.io.Serializable;

/**
 * A university; pro_id is the id of the province it belongs to.
 */
public class University implements Serializable {
	private static final long serialVersionUID = -1573208846390517724L;

	private String id;
	private String name;
	private String pro_id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPro_id() {
		return pro_id;
	}

	public void setPro_id(String pro_id) {
		this.pro_id = pro_id;
	}
}
