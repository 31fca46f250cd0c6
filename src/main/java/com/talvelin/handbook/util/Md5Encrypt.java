package com.talvelin.handbook.util;

import java.security.MessageDigest;

/**
 * MD5 of a string, as the server stores passwords.
 */
public class Md5Encrypt {

	/**
	 * Lowercase hex MD5 of the string's UTF-8 bytes.
	 */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (int i = 0; i < digest.length; i++) {
				hex.append(Integer.toHexString((digest[i] & 0xff) | 0x100).substring(1));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
