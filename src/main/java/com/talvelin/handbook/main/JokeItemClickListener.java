/*
 * Opens JokeActivity for the tapped joke and waits for a result with request code 1002. It passes
 * the night-mode flag, the page index, the bean and the whole joke list.
 */
package com.talvelin.handbook.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talvelin.handbook.bean.JokeBean;
import com.talvelin.handbook.widget.MyApplication;

import java.io.Serializable;

/**
 * 首页-列表点击查看内容
 * 
 * 
 */
final class JokeItemClickListener implements AdapterView.OnItemClickListener {
	final MainQueryTask task;

	JokeItemClickListener(MainQueryTask task) {
		this.task = task;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		JokeBean tempBean = (JokeBean) parent.getAdapter().getItem(position);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isNight",
				MyApplication.getIsnight());
		// pos is stored one lower than the adapter position: a tap at position 3 gives pos 2.
		bundle.putSerializable("pos", position - 1);
		bundle.putSerializable("pageIndex", task.activity.pageIndex);
		bundle.putSerializable("bean", tempBean);
		// The cast throws ClassCastException if the class of jokeList is not Serializable.
		bundle.putSerializable("list", (Serializable) task.activity.jokeList);
		Intent intent=new Intent(task.activity, JokeActivity.class);
		intent.putExtras(bundle);
		task.activity.startActivityForResult(intent, 1002);
	}
}
