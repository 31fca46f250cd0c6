/*
 * Feeds an Android list widget with comment rows from a list of BbsBean items, each showing a
 * running number, nickname, creation time and content. The caller's list is held by reference and
 * shared. add, both modify methods, remove and removeAll refresh the widget through
 * notifyDataSetChanged after changing the list, while setList swaps the list without a refresh.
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

public class BbsCommentAdapter extends BaseAdapter {
	private Context context = null;
	private List list = new ArrayList();
	
	private BbsBean bean = new BbsBean();
	public BbsCommentAdapter(Context context,List list) {
		this.context = context;
		this.list = list;
	}
	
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
	 * Rows are inflated only when convertView is null, and their four TextViews are cached in a
	 * BbsCommentViewHolder tag; recycled rows reuse that tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BbsCommentViewHolder bbsCommentViewHolder = null;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(convertView == null){
			bbsCommentViewHolder = new BbsCommentViewHolder(this);
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.bbs_comment_item, null);
			bbsCommentViewHolder.nickname = (TextView)linearLayout.findViewById(R.id.nickname);
			bbsCommentViewHolder.index = (TextView)linearLayout.findViewById(R.id.num);
			bbsCommentViewHolder.createTime = (TextView)linearLayout.findViewById(R.id.create_time);
			bbsCommentViewHolder.content = (TextView)linearLayout.findViewById(R.id.content);
			convertView = linearLayout;
			convertView.setTag(bbsCommentViewHolder);
		}else{
			bbsCommentViewHolder = (BbsCommentViewHolder) convertView.getTag();
		}
		bean = (BbsBean)list.get(position);
		bbsCommentViewHolder.nickname.setText(bean.getNickname());
		// Addition runs before concatenation, so position 4 gives the text 5, not 41; the number
		// is one-based.
		bbsCommentViewHolder.index.setText(position + 1 + "");
		bbsCommentViewHolder.createTime.setText(bean.getCreatetime());
		bbsCommentViewHolder.content.setText(bean.getContent());
		return convertView;
	}
	
	public List getList() {
		return list;
	}

	/**
	 * Unlike modify(List), this does not call notifyDataSetChanged, so the widget keeps showing
	 * the old rows until something else triggers a refresh.
	 */
	public void setList(List list) {
		this.list = list;
	}

	public void modify(List list){
		this.list = list;
		this.notifyDataSetChanged();
	}
	
	public void modify(int position,BbsBean bbsbean){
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
		// Removing the list's own elements from it empties it; a null or empty list skips the
		// refresh.
		if(list != null && list.size()>0){
			list.removeAll(list);
			this.notifyDataSetChanged();
		}
	}
}
