/*
 * Opens a post from the home list. The tapped BbsBean is stored on the task, and a new
 * "commentQuery" MainQueryTask loads its comments before BbsActivity starts.
 */
package com.talvelin.handbook.main;

import android.view.View;
import android.widget.AdapterView;

import com.talvelin.handbook.bean.BbsBean;

/**
 * 首页-列表点击查看内容
 * 
 * 
 */
final class BbsItemClickListener implements AdapterView.OnItemClickListener {
	final MainQueryTask task;

	BbsItemClickListener(MainQueryTask task) {
		this.task = task;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		task.selectedBbs = (BbsBean) parent.getAdapter().getItem(position);
		task.activity.myAsyncTask = new MainQueryTask(task.activity, task.activity,
				"commentQuery");
		task.activity.myAsyncTask.execute(new Object[] { "commentQuery", task.selectedBbs });
	}
}
