/*
 * Checked exception with no message; DisposeException shows it as code 105.
 */
package com.talvelin.handbook.exception;

/**
 * http请求服务端错误异常 
 */
public class HttpServerErrorException extends Exception {
	private static final long serialVersionUID = 1036761392485718610L;

}
