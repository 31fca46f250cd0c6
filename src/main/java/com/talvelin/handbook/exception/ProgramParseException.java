/*
 * Checked exception with no message; DisposeException shows it as code 107.
 */
package com.talvelin.handbook.exception;

/**
 * 程序解析异常
 *
 */
public class ProgramParseException extends Exception {

	private static final long serialVersionUID = 5547590277113088364L;

}
