/*
 * Converts dip to pixels by screen density, rounded to nearest: 3 dip at density 1.5 gives 5.
 */
package com.talvelin.handbook.util;

import android.content.Context;

public class MyUtil {
	public static int dipToPx(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
