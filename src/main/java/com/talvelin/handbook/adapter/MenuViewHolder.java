/*
 * Holds the cached name TextView of one menu row, and its adapter.
 */
package com.talvelin.handbook.adapter;

import android.widget.TextView;

final class MenuViewHolder {
	TextView name;
	MenuAdapter adapter;
	MenuViewHolder(MenuAdapter adapter){
		this.adapter = adapter;
	}
}
