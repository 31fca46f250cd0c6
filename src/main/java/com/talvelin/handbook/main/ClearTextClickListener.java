/*
 * Click handler that empties the text in the wrapped view's tv field.
 */
package com.talvelin.handbook.main;

import android.view.View;

/**
 * 清除输入框文本点击事件
 */
final class ClearTextClickListener implements View.OnClickListener {
	final AdvancedAutoCompleteTextView view;
	ClearTextClickListener(AdvancedAutoCompleteTextView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		this.view.tv.setText("");
	}
}
