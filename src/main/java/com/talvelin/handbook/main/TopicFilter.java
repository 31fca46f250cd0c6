/*
 * Filters AutoCompleteAdapter's topics for the search dropdown. performFiltering runs on the
 * Filter's worker thread and copies mOriginalValues under mLock. publishResults runs on the UI
 * thread and swaps the result into mObjects. A null or empty constraint returns every original
 * topic.
 */
package com.talvelin.handbook.main;

import android.util.Log;
import android.widget.Filter;

import com.talvelin.handbook.bean.TopicBean;

import java.util.ArrayList;
import java.util.List;

final class TopicFilter extends Filter {

	final AutoCompleteAdapter adapter;

	TopicFilter(AutoCompleteAdapter adapter) {
		this.adapter = adapter;
	}

	protected final FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();
		if (constraint == null || constraint.length() == 0) {
			synchronized (adapter.mLock) {
				Log.i("tag", "mOriginalValues.size=" + adapter.mOriginalValues.size());
				ArrayList list = new ArrayList(adapter.mOriginalValues);
				results.values = list;
				results.count = list.size();
			}
		} else {
			// Matching is a case-insensitive substring test on the title, over a copy of the
			// original topics taken under mLock.
			String prefixString = constraint.toString().toLowerCase().trim();
			ArrayList originals;
			synchronized (adapter.mLock) {
				originals = new ArrayList(adapter.mOriginalValues);
			}
			int len = originals.size();
			ArrayList newValues = new ArrayList(len);
			for (int i = 0; i < len; i++) {
				if (((TopicBean) originals.get(i)).getTitle().toLowerCase()
						.contains(prefixString)) {
					newValues.add(originals.get(i));
				}
				// A maxMatch above zero caps the matches: with maxMatch 5, the loop stops once
				// five titles match. Zero or less means no cap.
				if (adapter.maxMatch > 0 && newValues.size() > adapter.maxMatch - 1) {
					break;
				}
			}
			results.values = newValues;
			results.count = newValues.size();
		}
		return results;
	}

	@SuppressWarnings("unchecked")
	protected final void publishResults(CharSequence constraint, FilterResults results) {
		adapter.mObjects = (List<TopicBean>) results.values;
		// An empty result invalidates the data set instead of only notifying a change.
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}

}
