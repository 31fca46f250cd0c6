/*
 * Feeds an Android list widget with rows for collected TopicBean entries, each labeled with its
 * position, a module name and the topic title. The module name is found by matching the topic's
 * table name against tables and taking the entry at the same index in modulenames, so the two
 * arrays must keep the same length and order. Like the other adapters, it shares the caller's list
 * and refreshes after modify, remove and removeAll.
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
import com.talvelin.handbook.bean.TopicBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionTopicAdapter extends BaseAdapter {
	private Context context = null;
	private List list = new ArrayList();
	
	private TopicBean bean = new TopicBean();
	/**
	 * Parallel to modulenames: entry i of one names the same module as entry i of the other.
	 */
	String[] tables = {"java_basic","java_advance","database","framework","arithmetic","design_pattern","java_web","java_ee"};
	String[] modulenames = {"Java基础","Java进阶","数据库","流行框架","算法与编程","设计模式","Java Web","Java EE"};
	public CollectionTopicAdapter(Context context,List list) {
		this.context = context;
		this.list = list;
	}
	
	public void addOrder(TopicBean topic) {
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public TopicBean getItem(int position) {
		return (TopicBean) list.get(position);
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
		
		CollectionTopicViewHolder holder = null;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(convertView == null){
			holder = new CollectionTopicViewHolder(this);
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.collection_topic_item, null);
			holder.title = (TextView)linearLayout.findViewById(R.id.nickname);
			convertView = linearLayout;
			convertView.setTag(holder);
		}else{
			holder = (CollectionTopicViewHolder) convertView.getTag();
		}
		 bean = (TopicBean) list.get(position);
		 int moduleIndex = 0;
		 // A table name that is not in tables leaves moduleIndex at 0, so the row shows the first
		 // module name.
		 for (int i = 0; i < tables.length; i++) {
			 // A null table name throws NullPointerException here.
			 if(bean.getTableName().equals(tables[i])){
				 moduleIndex = i;
			 }
		 }
		// For a topic in table design_pattern at position 0 with title T, moduleIndex is 5, and
		// the text is four spaces, then 1., then modulenames[5], two dashes and T.
		holder.title.setText("    " + (position + 1) + "."+ modulenames[moduleIndex] + "--"+ bean.getTitle());
		return convertView;
	}
	
	public void modify(int position,TopicBean topic){
		if(position>=0){
			list.remove(position);
			list.add(position, topic);
			this.notifyDataSetChanged();
		}
	}
	
	public void remove(int position,TopicBean topic){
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
