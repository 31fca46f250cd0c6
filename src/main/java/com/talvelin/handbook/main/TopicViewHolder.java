/*
 * Holds the title TextView and icon ImageView of one topic row, along with the adapter it belongs
 * to.
 */
package com.talvelin.handbook.main;

import android.widget.ImageView;
import android.widget.TextView;

/**找到对应View
 * 
 * 
 */
final class TopicViewHolder {
	final AutoCompleteAdapter adapter;
	TextView title;
	ImageView icon;

	TopicViewHolder(AutoCompleteAdapter autoCompleteAdapter) {
		super();
		adapter = autoCompleteAdapter;
	}
}
