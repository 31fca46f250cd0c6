/*
 * Feeds an Android list widget with one row per JokeBean, showing only its title. The caller's
 * list is shared by reference. add appends a batch, modify replaces one entry or the whole list,
 * and remove and removeAll shrink it. Each change is followed by notifyDataSetChanged, so the
 * widget redraws through getView, which recycles rows via a JokeViewHolder tag.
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
import com.talvelin.handbook.bean.JokeBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JokeAdapter extends BaseAdapter {
	private Context context = null;
	private List list = new ArrayList();
	
	private JokeBean bean = new JokeBean();
	public JokeAdapter(Context context,List list) {
		this.context = context;
		this.list = list;
	}
	
	/**
	 * Each element is cast to JokeBean; a wrong type throws partway through, after earlier
	 * elements were added and before any refresh.
	 */
	public void add(List list){
		Iterator iterator = list.iterator();
		while(iterator.hasNext()){
			JokeBean bean =(JokeBean) iterator.next();
			this.list.add(bean);
		}
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public JokeBean getItem(int position) {
		return (JokeBean) list.get(position);
	}
	public List getItemAll(){
		return list;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JokeViewHolder holder = null;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(convertView == null){
			holder = new JokeViewHolder(this);
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.joke_listview, null);
			holder.title = (TextView)linearLayout.findViewById(R.id.nickname);
			convertView = linearLayout;
			convertView.setTag(holder);
		}else{
			holder = (JokeViewHolder) convertView.getTag();
		}
		 bean = (JokeBean) list.get(position);
		holder.title.setText(bean.getTitle());
		return convertView;
	}
	
	public void modify(int position,JokeBean joke){
		// Negative positions are ignored; positions at or past the size throw from remove.
		if(position>=0){
			list.remove(position);
			list.add(position, joke);
			this.notifyDataSetChanged();
		}
	}
	
	/**
	 * Replaces the reference rather than copying the list, so later changes to the passed list
	 * also change the rows after the next refresh.
	 */
	public void modify(List list){
		this.list = list;
		this.notifyDataSetChanged();
	}
	
	public void remove(int position,JokeBean joke){
		if(position >=0){
			list.remove(position);
			this.notifyDataSetChanged();
		}
	}
	
	public void removeAll(){
		if(list != null && list.size()>0){
			list.removeAll(list);
			this.notifyDataSetChanged();
		}
	}
}
