package com.baidu.mobads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's banner, which is not rebuilt here: an empty view that measures as a
 * thin banner (the width it is given, 50dp high), as a real banner sizes itself.
 */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				Math.round(50 * getResources().getDisplayMetrics().density));
	}
}
