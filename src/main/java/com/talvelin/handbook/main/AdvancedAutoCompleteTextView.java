/*
 * Builds the search field in code as a text box followed by a clear button, both added to this
 * LinearLayout. The setThreshold and setAdapter calls pass straight to the inner box, so callers
 * set up suggestions without touching tv.
 */
package com.talvelin.handbook.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * The search field: a text box (tv) with a button that clears it.
 */
public class AdvancedAutoCompleteTextView extends LinearLayout {
	AutoCompleteTextView tv;

	public AdvancedAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		tv = new AutoCompleteTextView(context);
		tv.setSingleLine();
		tv.setHint("搜索标题");
		// Width 0 with weight 1 makes the text box take whatever width the button leaves over.
		addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		ImageButton clear = new ImageButton(context);
		clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		// The listener gets this whole view rather than the button, so clearing can reach tv.
		clear.setOnClickListener(new ClearTextClickListener(this));
		addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setThreshold(int threshold) {
		tv.setThreshold(threshold);
	}

	public void setAdapter(AutoCompleteAdapter adapter) {
		tv.setAdapter(adapter);
	}
}
