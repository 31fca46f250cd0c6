package com.talvelin.handbook.util;

import java.util.regex.Pattern;

public class Utils {
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	private static final Pattern HANDSET = Pattern.compile("^1[3-9]\\d{9}$");

	/** Whether the text is an e-mail address such as name@host.com. */
	public static boolean emailFormat(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	/** Whether the text is a mainland mobile number: 11 digits starting 13 to 19. */
	public static boolean isHandset(String mobile) {
		return mobile != null && HANDSET.matcher(mobile).matches();
	}
}
