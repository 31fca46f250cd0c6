/*
 * Shows topic suggestions from mObjects, a copy of the caller's list, while mOriginalValues keeps
 * the caller's list itself. getFilter creates one TopicFilter on first use and returns the same
 * one afterwards. getView recycles rows through TopicViewHolder and attaches new click listeners
 * on every call, so a recycled row always acts on its current position.
 */
package com.talvelin.handbook.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvelin.handbook.R;
import com.talvelin.handbook.bean.TopicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions of the search field: the topics whose title holds the typed text, at most maxMatch
 * of them. A row's title opens the topic, its icon removes the row.
 */
public class AutoCompleteAdapter extends BaseAdapter implements Filterable {
	Context context;
	List<TopicBean> mObjects;
	List<TopicBean> mOriginalValues;
	final Object mLock = new Object();
	int maxMatch;
	private TopicFilter mFilter;

	public AutoCompleteAdapter(Context context, List<TopicBean> objects, int maxMatch) {
		this.context = context;
		this.mOriginalValues = objects;
		// The copy lets the shown list change without altering the caller's list in
		// mOriginalValues.
		this.mObjects = new ArrayList<TopicBean>(objects);
		this.maxMatch = maxMatch;
	}

	@Override
	public int getCount() {
		return mObjects.size();
	}

	@Override
	public Object getItem(int position) {
		return mObjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow a topic when the list is refiltered.
		return position;
	}

	@Override
	public Filter getFilter() {
		if (mFilter == null) {
			mFilter = new TopicFilter(this);
		}
		return mFilter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopicViewHolder holder;
		if (convertView == null) {
			// Passing the parent with false applies the parent's layout params without attaching
			// the row, as an AdapterView requires.
			convertView = LayoutInflater.from(context).inflate(R.layout.auto_complete_item, parent, false);
			holder = new TopicViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (TopicViewHolder) convertView.getTag();
		}
		holder.title.setText(mObjects.get(position).getTitle());
		// New listeners are built on each bind because a recycled row changes position; keeping
		// the old ones would open or remove the row it showed before.
		holder.title.setOnClickListener(new TopicClickListener(this, position));
		holder.icon.setOnClickListener(new TopicRemoveListener(this, position));
		return convertView;
	}
}
