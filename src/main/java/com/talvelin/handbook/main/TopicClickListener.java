package com.talvelin.handbook.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvelin.handbook.bean.TopicBean;

/**
 * 首页-标题联想-点击显示该标题详情
 * 
 * 
 */
final class TopicClickListener implements View.OnClickListener{
	final AutoCompleteAdapter adapter;
	private final int position;
	
	TopicClickListener(AutoCompleteAdapter autoCompleteAdapter,int position){
		adapter = autoCompleteAdapter;
		this.position = position; 
	}
	
	/**
	 * Fills the search box with the tapped topic's title and opens ContentActivity for that topic
	 * with request code 1002. position is fixed when the listener is built.
	 */
	@Override
	public final void onClick(View v) {
		((MainActivity) adapter.context).autoCompleteTextView.tv.setText(
				adapter.mObjects.get(position).getTitle());
		TopicBean topicBean=adapter.mObjects.get(position);
		Bundle bundle=new Bundle();
		bundle.putSerializable("topicBean", topicBean);
		Intent intent=new Intent(adapter.context,ContentActivity.class);
		intent.putExtras(bundle);
		((MainActivity) adapter.context).startActivityForResult(intent, 1002);
	}

}
