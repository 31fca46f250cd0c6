/*
 * Holds the cached name TextView of one category row, and its adapter.
 */
package com.talvelin.handbook.adapter;

import android.widget.TextView;

final class CategoryViewHolder {
	TextView name;
	CategoryAdapter adapter;
	CategoryViewHolder(CategoryAdapter adapter){
		this.adapter = adapter;
	}
}
