/*
 * Checked exception for an empty server reply; msg is optional, null with the no-arg constructor,
 * and separate from getMessage().
 */
package com.talvelin.handbook.exception;

/**
 * 服务器返回结果为空异常
 */
public class HttpResponseNullException extends Exception {
	private static final long serialVersionUID = 2351198684769616770L;
	private String msg;
	
	public HttpResponseNullException(){
		
	}
	
	public HttpResponseNullException(String msg){
		this.msg = msg;
	}
	
	public String getMsg() {
		return msg;
	}

}
