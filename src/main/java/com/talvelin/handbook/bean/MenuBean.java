package com.talvelin.handbook.bean;

import java.io.Serializable;

/**
 * A menu entry shown by MenuAdapter.
 */
public class MenuBean implements Serializable {
	private static final long serialVersionUID = -1985735400394271766L;

	private String name;

	public String getName() {
		return name;
	}
}
