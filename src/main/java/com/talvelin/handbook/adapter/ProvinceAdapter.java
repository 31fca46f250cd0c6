/*
 * Feeds an Android list widget with one row per Province, showing its name. The list field starts
 * null and is set only by the constructor, so getCount and getView need the caller to pass a
 * non-null list. That list then stays shared by reference, and modify replaces one entry and
 * refreshes the widget.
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
import com.talvelin.handbook.bean.Province;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {
	private Context context = null;
	private List list = null;
	private Province bean = null;

	public ProvinceAdapter(Context context, List list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Province getItem(int position) {
		return (Province) list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProvinceViewHolder provinceViewHolder = null;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// An element that is not a Province gets no binding, and convertView is returned as
		// received, which is null when no recycled row was offered.
		if (list.get(position) instanceof Province) {
			if (convertView == null) {
				provinceViewHolder = new ProvinceViewHolder(this);
				LinearLayout linearLayout = (LinearLayout) inflater.inflate(
						R.layout.province_list_item, null);
				provinceViewHolder.name = (TextView) linearLayout
						.findViewById(R.id.province_name);
				convertView = linearLayout;
				convertView.setTag(provinceViewHolder);
			} else {
				provinceViewHolder = (ProvinceViewHolder) convertView.getTag();
			}
			bean = (Province) list.get(position);
			provinceViewHolder.name.setText(bean.getName());
		}
		return convertView;
	}

	public void modify(int position, Province province) {
		// Negative positions are ignored; at or past the size, remove throws.
		if (position>= 0) {
			list.remove(position);
			list.add(position, province);
			this.notifyDataSetChanged();
		}
	}
}
