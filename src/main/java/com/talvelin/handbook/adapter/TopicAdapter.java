/*
 * Feeds an Android list widget with TopicBean rows. Topics of importance "9" appear as centered
 * check-marked lines and all others as left-aligned numbered lines. Numbering counts only the
 * non-"9" topics, so getView rescans the earlier entries each time it binds a row. The list is
 * shared with the caller, and modify, remove and removeAll refresh the widget after changing it.
 */
package com.talvelin.handbook.adapter;

import android.content.Context;
import android.view.Gravity;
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

public class TopicAdapter extends BaseAdapter {
	private Context context = null;
	private List list = new ArrayList();
	
	private TopicBean bean = new TopicBean();
	public TopicAdapter(Context context,List list) {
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
		
		TopicViewHolder holder = null;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(convertView == null){
			holder = new TopicViewHolder(this);
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.topic_listview, null);
			holder.title = (TextView)linearLayout.findViewById(R.id.nickname);
			convertView = linearLayout;
			convertView.setTag(holder);
		}else{
			holder = (TopicViewHolder) convertView.getTag();
		}
		 bean = (TopicBean) list.get(position);
		 // A null importance throws NullPointerException here and in the loop below.
		 if(!bean.getImportance().equals("9")){
			// 求出不是√的
			int jump = 0;
			// Example: importances 1, 9, 3 at positions 0 to 2; binding position 2 finds jump 1,
			// so the row shows 2 rather than 3.
			for (int i = 0; i < position; i++) {
				if (((TopicBean) list.get(i)).getImportance().equals("9")) {
					jump++;
				}
			}
			holder.title.setText("    " + (position + 1 - jump) + "."+ bean.getTitle());
			// Gravity is set in both branches because a recycled row may still carry the other
			// branch's alignment.
			holder.title.setGravity(Gravity.LEFT);
		 }else{
			 // 是√的
			holder.title.setText("    √" +  bean.getTitle());
			holder.title.setGravity(Gravity.CENTER);
		 }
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
