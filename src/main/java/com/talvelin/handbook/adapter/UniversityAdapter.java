/*
 * Feeds an Android list widget with one row per University, showing its name from the
 * university_list_item layout. The list field is null until the constructor sets it, so getCount
 * and getView need a non-null list, which is then shared with the caller. modify replaces one
 * entry and refreshes the widget.
 */
package com.talvelin.handbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelin.handbook.R;
import com.talvelin.handbook.bean.University;

import java.util.List;

public class UniversityAdapter extends BaseAdapter {
	private Context context = null;
	private List list = null;
	private University bean = null;

	public UniversityAdapter(Context context, List list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public University getItem(int position) {
		return (University) list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UniversityViewHolder universityViewHolder = null;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// An element that is not a University gets no binding, and convertView is returned as
		// received, which is null when no recycled row was offered.
		if (list.get(position) instanceof University) {
			if (convertView == null) {
				universityViewHolder = new UniversityViewHolder(this);
				LinearLayout linearLayout = (LinearLayout) inflater.inflate(
						R.layout.university_list_item, null);
				universityViewHolder.name = (TextView) linearLayout
						.findViewById(R.id.university_name);
				convertView = linearLayout;
				convertView.setTag(universityViewHolder);
			} else {
				universityViewHolder = (UniversityViewHolder) convertView.getTag();
			}
			bean = (University) list.get(position);
			universityViewHolder.name.setText(bean.getName());
		}
		return convertView;
	}

	public void modify(int position, University university) {
		// Negative positions are ignored; at or past the size, remove throws
		// IndexOutOfBoundsException.
		if (position>= 0) {
			list.remove(position);
			list.add(position, university);
			this.notifyDataSetChanged();
		}
	}
}
