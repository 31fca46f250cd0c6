/*
 * Feeds an Android list widget with rows built from a list of BbsBean posts, each showing
 * nickname, creation time and content. The adapter holds the caller's list by reference, so both
 * see every change. Each method that changes the list then calls notifyDataSetChanged, so the
 * widget redraws through getView.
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
import com.talvelin.handbook.bean.BbsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BbsAdapter extends BaseAdapter {
	private Context context = null;
	private List list = new ArrayList();
	
	private BbsBean bean = new BbsBean();

	public BbsAdapter(Context context,List list) {
		this.context = context;
		this.list = list;
	}
	
	/**
	 * Casts each element to BbsBean as it appends; a wrong type throws ClassCastException with
	 * earlier elements already added and no refresh sent.
	 */
	public void add(List list){
		Iterator iterator = list.iterator();
		while(iterator.hasNext()){
			BbsBean bean =(BbsBean) iterator.next();
			this.list.add(bean);
		}
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public BbsBean getItem(int position) {
		return (BbsBean) list.get(position);
	}
	public List getItemAll(){
		return list;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A null convertView gets a freshly inflated row whose TextViews are cached in a BbsViewHolder
	 * set as its tag; a recycled row reuses that tag, so the lookups happen once per row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BbsViewHolder bbsViewHolder = null;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(convertView == null){
			bbsViewHolder = new BbsViewHolder(this);
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.bbs_entry_item, null);
			bbsViewHolder.nickname = (TextView)linearLayout.findViewById(R.id.nickname);
			bbsViewHolder.createTime = (TextView)linearLayout.findViewById(R.id.create_time);
			bbsViewHolder.content = (TextView)linearLayout.findViewById(R.id.content);
			convertView = linearLayout;
			convertView.setTag(bbsViewHolder);
		}else{
			bbsViewHolder = (BbsViewHolder) convertView.getTag();
		}
		bean = (BbsBean)list.get(position);
		bbsViewHolder.nickname.setText(bean.getNickname());
		bbsViewHolder.createTime.setText(bean.getCreatetime());
		bbsViewHolder.content.setText(bean.getContent());
		return convertView;
	}
	
	public void modify(List list){
		this.list = list;
		this.notifyDataSetChanged();
	}
	
	public void modify(int position,BbsBean bbsbean){
		// Negative positions are ignored; a position at or beyond the size throws from remove.
		// Removing then inserting at the same index replaces the entry in place.
		if(position >=0){
			list.remove(position);
			list.add(position, bbsbean);
			this.notifyDataSetChanged();
		}
	}
	
	public void remove(int position,BbsBean bbsbean){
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
