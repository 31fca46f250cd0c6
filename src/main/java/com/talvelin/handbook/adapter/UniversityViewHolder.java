/*
 * Holds the cached name TextView of one university row, and its adapter.
 */
package com.talvelin.handbook.adapter;

import android.widget.TextView;

final class UniversityViewHolder {
	TextView name;
	UniversityAdapter adapter;
	UniversityViewHolder(UniversityAdapter adapter){
		this.adapter = adapter;
	}
}
