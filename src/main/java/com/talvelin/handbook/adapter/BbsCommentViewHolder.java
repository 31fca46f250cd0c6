/*
 * Caches one comment row's four TextViews plus the adapter that created it, kept as the row's tag.
 */
package com.talvelin.handbook.adapter;

import android.widget.TextView;

final class BbsCommentViewHolder {
	TextView index;TextView nickname ;TextView createTime ;TextView content;
	BbsCommentAdapter adapter;
	BbsCommentViewHolder(BbsCommentAdapter adapter){
		this.adapter = adapter;
	}
}
