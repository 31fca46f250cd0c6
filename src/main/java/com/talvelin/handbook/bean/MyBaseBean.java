/*
 * Serializable base for a server reply, holding a total, an error code, a message and a data
 * payload, all as strings; ServerConfig extends it.
 */
package com.talvelin.handbook.bean;

import java.io.Serializable;

public class MyBaseBean implements Serializable {

	private static final long serialVersionUID = -3240562667551472020L;

	/**
	 * 总数
	 */
	private String total;

	/**
	 * 错误码
	 */
	private String err;

	/**
	 * 提示信息
	 */
	private String msg;


	/** 数据集合 */
	private String data;

	public String getData() {
		return data;
	}

	public String getErr() {
		return err;
	}

	public String getMsg() {
		return msg;
	}

	/**
	 * Returned as text, so callers that need a count must parse it themselves.
	 */
	public String getTotal() {
		return total;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setErr(String err) {
		this.err = err;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setTotal(String total) {
		this.total = total;
	}



}
