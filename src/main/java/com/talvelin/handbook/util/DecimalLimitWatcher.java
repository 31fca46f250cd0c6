/*
 * Text watcher that keeps decimal input to at most two places after the dot by deleting the first
 * extra digit.
 */
package com.talvelin.handbook.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 小数点后超过两位时删除多出的一位
 */
final class DecimalLimitWatcher implements TextWatcher {

	@Override
	public final void afterTextChanged(Editable s) {
		String content = s.toString();
		int index = content.indexOf(".");
		if (index > 0) {
			// Example: "1.234" gives index 1 and 5-1-1=3 digits after the dot, so the delete
			// removes '4'; a dot at position 0 is never checked.
			if (content.length() - 1 - index > 2) {
				s.delete(index + 3, index + 4);
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}
}
