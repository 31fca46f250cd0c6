/*
 * Feeds an Android list widget with one TextView row per CategoryBean, showing its name, from a
 * list the caller passes in and keeps sharing by reference. getView recycles rows through a
 * CategoryViewHolder tag. modify, remove and removeAll change the shared list and then call
 * notifyDataSetChanged.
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
import com.talvelin.handbook.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {
	private Context context = null;
	private List list = new ArrayList();
	
	private CategoryBean bean = new CategoryBean();
	public CategoryAdapter(Context context,List list) {
		this.context = context;
		this.list = list;
	}
	
	public void addOrder(CategoryBean category) {
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public CategoryBean getItem(int position) {
		return (CategoryBean) list.get(position);
	}
	public List getItemAll(){
		return list;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates the menu_listview layout only for a null convertView and reads the name TextView
	 * from its nickname id; recycled rows reuse the cached holder.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CategoryViewHolder holder = null;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(convertView == null){
			holder = new CategoryViewHolder(this);
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.menu_listview, null);
			holder.name = (TextView)linearLayout.findViewById(R.id.nickname);
			convertView = linearLayout;
			convertView.setTag(holder);
		}else{
			holder = (CategoryViewHolder) convertView.getTag();
		}
		 bean = (CategoryBean) list.get(position);
		holder.name.setText(bean.getName());
		return convertView;
	}
	
	public void modify(int position,CategoryBean category){
		// Negative positions are ignored; the entry is replaced by removing it and reinserting the
		// new one at the same index.
		if(position>=0){
			list.remove(position);
			list.add(position, category);
			this.notifyDataSetChanged();
		}
	}
	
	public void remove(int position,CategoryBean category){
		if(position >=0){
			list.remove(position);
			this.notifyDataSetChanged();
		}
	}
	
	public void removeAll(){
		// With a null or empty list nothing happens and no refresh is sent.
		if(list != null && list.size()>0){
			list.removeAll(list);
			this.notifyDataSetChanged();
		}
	}
}
