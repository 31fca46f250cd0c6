package com.talvelin.handbook.myviews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ListView;

/**
 * A list with a "查看更多..." button at its foot; a click runs onLoadMore, which a subclass fills.
 */
public class MyListView extends ListView {
	Button loadMoreButton;
	Handler handler = new Handler();

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadMoreButton = new Button(context);
		loadMoreButton.setText("查看更多...");
		loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));
		addFooterView(loadMoreButton);
	}

	protected void onLoadMore() {
	}
}
