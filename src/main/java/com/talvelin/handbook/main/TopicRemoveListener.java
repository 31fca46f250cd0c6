package com.talvelin.handbook.main;

import android.view.View;

/**
 * 首页-标题联想-点击删除联想标题
 * 
 */
final class TopicRemoveListener implements View.OnClickListener {

	final AutoCompleteAdapter adapter;
	private final int position;

	TopicRemoveListener(AutoCompleteAdapter autoCompleteAdapter, int position) {
		adapter = autoCompleteAdapter;
		this.position = position; 
	}

	/**
	 * Removes the tapped topic from both the shown list and the unfiltered list, then refreshes the
	 * dropdown. The unfiltered list changes under mLock, as the filter reads it on its own thread.
	 */
	public final void onClick(View view) {
		synchronized (adapter.mLock) {
			adapter.mOriginalValues.remove(adapter.mObjects.remove(position));
		}
		adapter.notifyDataSetChanged();
	}
}
