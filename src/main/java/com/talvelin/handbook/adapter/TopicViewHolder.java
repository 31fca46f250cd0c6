/*
 * Holds the cached title TextView of one topic row, and its adapter.
 */
package com.talvelin.handbook.adapter;

import android.widget.TextView;

final class TopicViewHolder {
	TextView title;
	TopicAdapter adapter;
	TopicViewHolder(TopicAdapter adapter){
		this.adapter = adapter;
	}
}
