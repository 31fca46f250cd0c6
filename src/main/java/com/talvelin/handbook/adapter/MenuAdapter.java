/*
 * Feeds an Android list widget with one row per MenuBean, showing its name in the menu_listview
 * layout. The list passed in is shared with the caller. modify, remove and removeAll change it and
 * then call notifyDataSetChanged, and getView recycles rows through a MenuViewHolder kept in each
 * row's tag.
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
import com.talvelin.handbook.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter {
	private Context context = null;
	private List list = new ArrayList();
	
	private MenuBean bean = new MenuBean();
	public MenuAdapter(Context context,List list) {
		this.context = context;
		this.list = list;
	}
	
	public void addOrder(MenuBean menu) {
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public MenuBean getItem(int position) {
		return (MenuBean) list.get(position);
	}
	public List getItemAll(){
		return list;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Only a null convertView is inflated; otherwise the holder from its tag supplies the name
	 * TextView, which avoids a findViewById on each bind.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		MenuViewHolder holder = null;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(convertView == null){
			holder = new MenuViewHolder(this);
			LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.menu_listview, null);
			holder.name = (TextView)linearLayout.findViewById(R.id.nickname);
			convertView = linearLayout;
			convertView.setTag(holder);
		}else{
			holder = (MenuViewHolder) convertView.getTag();
		}
		 bean = (MenuBean) list.get(position);
		holder.name.setText(bean.getName());
		return convertView;
	}
	
	public void modify(int position,MenuBean menu){
		// Negative positions are ignored; the entry is replaced by a remove followed by an insert
		// at the same index.
		if(position>=0){
			list.remove(position);
			list.add(position, menu);
			this.notifyDataSetChanged();
		}
	}
	
	public void remove(int position,MenuBean menu){
		if(position >=0){
			list.remove(position);
			this.notifyDataSetChanged();
		}
	}
	
	public void removeAll(){
		// A null or empty list skips the refresh.
		if(list != null && list.size()>0){
			list.removeAll(list);
			this.notifyDataSetChanged();
		}
	}
}
