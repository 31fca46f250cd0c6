/*
 * Text watcher that removes a zero typed as the first character.
 */
package com.talvelin.handbook.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 删除开头的0
 */
final class LeadingZeroWatcher implements TextWatcher {

	@Override
	public final void afterTextChanged(Editable s) {
		String content = s.toString();
		// One character goes per call, so "0.5" becomes ".5"; an Editable change re-runs
		// afterTextChanged, so "0012" loses both zeros.
		if (content.length() > 0 && content.substring(0, 1).equals("0"))
			s.delete(0, 1);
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
