/*
 * Focus listener that trims and upper-cases an EditText's text when it loses focus; other views
 * are ignored.
 */
package com.talvelin.handbook.util;

import android.view.View;
import android.widget.EditText;

/***
 * <p>
 * 大写焦点处理器
 * <p>
 * 针对EditText获取和失去焦点事件，当焦点状态为失去焦点和值非空时进行大写处理
 * 
 */
final class UpperCaseFocusListener implements View.OnFocusChangeListener {

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!(v instanceof EditText))
			return;
		EditText et = (EditText)v;
		String str = et.getText().toString().trim();
		// The trimmed text is written back, so " ab " becomes "AB"; whitespace-only text stays as
		// typed.
		if (!hasFocus && !"".equals(str)) {
			et.setText(str.toUpperCase());
		}
	}
}
