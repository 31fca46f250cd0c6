/*
 * Holds the cached title TextView of one joke row, and its adapter.
 */
package com.talvelin.handbook.adapter;

import android.widget.TextView;

final class JokeViewHolder {
	TextView title;
	JokeAdapter adapter;
	JokeViewHolder(JokeAdapter adapter){
		this.adapter = adapter;
	}
}
