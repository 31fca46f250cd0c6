package com.talvelin.handbook.bean;

import java.io.Serializable;

/**
 * A province the user can pick before choosing a university.
 */
public class Province implements Serializable {
	private static final long serialVersionUID = 2749160385521406127L;

	private String id;
	private String name;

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
}
