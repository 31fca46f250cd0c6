/*
 * Holds the cached title TextView of one collected-topic row, and its adapter.
 */
package com.talvelin.handbook.adapter;

import android.widget.TextView;

final class CollectionTopicViewHolder {
	TextView title;
	CollectionTopicAdapter adapter;
	CollectionTopicViewHolder(CollectionTopicAdapter adapter){
		this.adapter = adapter;
	}
}
