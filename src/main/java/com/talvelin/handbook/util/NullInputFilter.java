/*
 * Input filter that lets every edit through unchanged, because a null return keeps the proposed
 * text.
 */
package com.talvelin.handbook.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * <p>
 * 空输入过滤器
 * <p>
 * 始终返回null，即保留原输入，不做任何过滤。
 * 
 * */
final class NullInputFilter implements InputFilter {

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		return null;
	}
}
