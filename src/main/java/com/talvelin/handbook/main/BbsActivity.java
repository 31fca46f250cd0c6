/*
 * Shows one post passed in the "bean" extra, its comments from the post's commentList, and a box
 * for writing a new comment. After the activity is rebuilt, the post comes from the saved state
 * instead, under the same key that onSaveInstanceState writes. Submitting a comment, double taps
 * and the first scroll are handled by small listener classes that receive this activity.
 */
package com.talvelin.handbook.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvelin.handbook.R;
import com.talvelin.handbook.adapter.BbsCommentAdapter;
import com.talvelin.handbook.bean.BbsBean;

/**
 * 吐槽详情：帖子、它的评论和评论框
 */
public class BbsActivity extends MyActivity {
	BbsBean bean;
	EditText txtComment;
	BbsCommentAdapter adapter;
	ScrollView scrollView1;
	CommentQueryTask myAsyncTask;
	GestureDetector gestureScanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs);
		// With no saved state and no extras, bundle is null and the next line throws a
		// NullPointerException.
		Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
		bean = (BbsBean) bundle.getSerializable("bean");
		((TextView) findViewById(R.id.nickname)).setText(bean.getNickname());
		((TextView) findViewById(R.id.create_time)).setText(bean.getCreatetime());
		((TextView) findViewById(R.id.content)).setText(bean.getContent());
		// The adapter gets the post's list itself, which is null if no comments were loaded into
		// the bean.
		adapter = new BbsCommentAdapter(this, bean.getCommentList());
		((ListView) findViewById(R.id.listView_comment)).setAdapter(adapter);
		txtComment = (EditText) findViewById(R.id.txtComment);
		findViewById(R.id.btn_comment).setOnClickListener(new BbsCommentClickListener(this));
		// The plain SimpleOnGestureListener only lets the detector be built; double taps are
		// routed to BbsGestureListener.
		gestureScanner = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener());
		gestureScanner.setOnDoubleTapListener(new BbsGestureListener(this));
		scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
		scrollView1.setOnTouchListener(new BbsTouchListener(this));
		// Posting to the main-thread queue delays the runnable until after onCreate returns,
		// instead of running it while the views are still being set up.
		new Handler().post(new BbsScrollTopRunnable(this));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saving the bean, together with any comment list it holds, lets onCreate rebuild the
		// screen without the original intent.
		outState.putSerializable("bean", bean);
		super.onSaveInstanceState(outState);
	}
}
