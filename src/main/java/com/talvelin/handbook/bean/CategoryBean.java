/*
 * Serializable holder for a category's id, owning module and name, all plain strings read and
 * written through accessors with no checks.
 */
package com.talvelin.handbook.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {
	private static final long serialVersionUID = -3240562667551472020L;
	
	/**
	 * 分类ID
	 */
	private String id;
	/**
	 * 所属模块
	 */
	private String modular;
	/**
	 * 分类名字
	 */
	private String name;
	/**
	 * Static accessor that only returns the serialization constant above.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getId() {
		return id;
	}
	public String getModular() {
		return modular;
	}
	public String getName() {
		return name;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setModular(String modular) {
		this.modular = modular;
	}
	public void setName(String name) {
		this.name = name;
	}
}
