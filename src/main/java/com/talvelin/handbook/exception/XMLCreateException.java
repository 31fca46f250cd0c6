/*
 * Checked exception with no message; DisposeException shows it as code 108.
 */
package com.talvelin.handbook.exception;

/**
 * 生成XML文件异常
 *
 */
public class XMLCreateException extends Exception {
	
	private static final long serialVersionUID = -8368935987809958835L;

}
