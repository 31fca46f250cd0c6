package com.baidu.mobads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's banner, which is not rebuilt here: an empty view.
 */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}
}
