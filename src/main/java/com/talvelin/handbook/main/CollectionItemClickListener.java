/*
 * Opens a saved topic in ContentActivity, passing the app's night flag and the tapped row's
 * TopicBean in a Bundle.
 */
package com.talvelin.handbook.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talvelin.handbook.bean.TopicBean;
import com.talvelin.handbook.widget.MyApplication;

final class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	CollectionItemClickListener(MainActivity activity) {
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
		// Request code 1001 sends the result to the collection branch of onActivityResult, so a
		// 9999 result reloads the collections rather than the board.
		activity.startActivityForResult(intent, 1001);
	}
}
