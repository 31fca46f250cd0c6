/*
 * A ListView whose height is measured to fit all its rows, so the list itself has nothing to
 * scroll. listViewHeight is only stored and returned through its getter and setter.
 */
package com.talvelin.handbook.myviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MyListViewWithoutScroll extends ListView {
	public MyListViewWithoutScroll(Context context) {
		super(context);
	}

	public MyListViewWithoutScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListViewWithoutScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 设置不滚动：listView高度
	private int listViewHeight;

	public int getListViewHeight() {
		return listViewHeight;
	}

	public void setListViewHeight(int listViewHeight) {
		this.listViewHeight = listViewHeight;
	}

	// 设置不滚动
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With AT_MOST and a very large limit, ListView's own measuring adds up every row. The
		// shift by 2 keeps the size clear of the top bits that MeasureSpec uses for the mode.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
