/*
 * Asks the input method manager to hide the soft keyboard; the view's window token selects the
 * window whose keyboard is hidden.
 */
package com.talvelin.handbook.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class MyPublicFunc {
	/** Hides the soft keyboard that the view opened. */
	public static void closeKeyboard(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
