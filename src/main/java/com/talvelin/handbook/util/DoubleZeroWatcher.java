/*
 * Text watcher that turns a leading "00" into a single "0" after each edit.
 */
package com.talvelin.handbook.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 以"00"开头时删除第二个0
 */
final class DoubleZeroWatcher implements TextWatcher {

	@Override
	public final void afterTextChanged(Editable s) {
		String content = s.toString();
		// Removing index 1 turns "005" into "05"; a lone "0" or "0.5" stays, since the second
		// character must also be '0'.
		if (content.length() >= 2 && content.substring(0, 1).equals("0") && content.substring(1, 2).equals("0"))
			s.delete(1, 2);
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
