/*
 * Opens a topic from the table list in ContentActivity, passing the night flag and the tapped
 * row's TopicBean in a Bundle.
 */
package com.talvelin.handbook.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talvelin.handbook.bean.TopicBean;
import com.talvelin.handbook.widget.MyApplication;

final class TopicItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	TopicItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		TopicBean topicBean = (TopicBean) parent.getAdapter().getItem(position);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isNight", MyApplication.getIsnight());
		bundle.putSerializable("topicBean", topicBean);
		Intent intent = new Intent(activity, ContentActivity.class);
		intent.putExtras(bundle);
		// Request code 1002 shares MainActivity's branch with BbsAddActivity, so an OK result
		// reruns the board query, not the topic list.
		activity.startActivityForResult(intent, 1002);
	}
}
