/*
 * Caches one post row's three TextViews and its owning adapter, stored as the row tag.
 */
package com.talvelin.handbook.adapter;

import android.widget.TextView;

final class BbsViewHolder {
	TextView nickname,createTime,content;
	BbsAdapter adapter;
	BbsViewHolder(BbsAdapter adapter){
		this.adapter = adapter;
	}
}
