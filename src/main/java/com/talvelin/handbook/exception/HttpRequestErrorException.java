/*
 * Checked exception with no message; DisposeException shows it as code 103.
 */
package com.talvelin.handbook.exception;

/**
 * URL请求异常
 */
public class HttpRequestErrorException extends Exception {
	private static final long serialVersionUID = -7373105422034586916L;

}
