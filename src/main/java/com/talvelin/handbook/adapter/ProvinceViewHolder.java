/*
 * Holds the cached name TextView of one province row, and its adapter.
 */
package com.talvelin.handbook.adapter;

import android.widget.TextView;

final class ProvinceViewHolder {
	TextView name;
	ProvinceAdapter adapter;
	ProvinceViewHolder(ProvinceAdapter adapter){
		this.adapter = adapter;
	}
}
