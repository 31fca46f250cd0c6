/*
 * Builds a title header in code: a colored vertical bar beside a column that holds a single-line
 * bold title and an info row with publish time, a fixed source label and author. The info row and
 * its three texts start hidden. setPublishTime and setAuthor show each text only when it is
 * non-empty, and show the row whenever the time or the author is visible. Example:
 * setPublishTime("") then setAuthor("web") hides the time but shows the label, the author and the
 * row.
 */
package com.talvelin.handbook.myviews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelin.handbook.util.MyUtil;

public class TopicTitle extends LinearLayout {
	// 主体文字 占一行
	private TextView txt_title;
	
	// 左侧有一个流水 发表时间 来源 占一行
	private TextView txt_time;
	private TextView txt_source;
	private TextView txt_author;

	public TopicTitle(Context context) {
		super(context);
		initViews(context);
	}

	public TopicTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		
		int pad = MyUtil.dipToPx(context, 16);

		this.setPadding(0, pad, 0, pad);
		
		// 先初始化左边的流水线
		View view = new View(context);
		view.setBackgroundColor(0xffC92621);
		// The bar spans the title's full height.
		view.setLayoutParams(new LayoutParams(MyUtil.dipToPx(context, 4), LayoutParams.MATCH_PARENT));
		this.addView(view);
		// 再初始化专门放List的LinearLayout
		LinearLayout llTxtContainer = new LinearLayout(context);
		llTxtContainer.setPadding(MyUtil.dipToPx(context, 9), 0, 0, 0);
		// The outer layout keeps LinearLayout's default horizontal orientation, so the bar and
		// this column sit side by side; only the column stacks vertically.
		llTxtContainer.setOrientation(VERTICAL);
		llTxtContainer.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		this.addView(llTxtContainer);
		txt_title = new TextView(context);
		txt_title.setSingleLine();
		txt_title.setTextColor(0xff000000);
		txt_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		txt_title.setTypeface(Typeface.DEFAULT_BOLD);
		llTxtContainer.addView(txt_title);
		
		// 先初始化放发表时间和来源的线性布局
		LinearLayout llInfo = new LinearLayout(context);
		int padTxtTitle = MyUtil.dipToPx(context, 6);
		txt_title.setPadding(0, padTxtTitle, 0, 0);
		// The info row also keeps the default horizontal orientation, so time, label and author
		// read left to right; it stays GONE until a setter shows it.
		llInfo.setVisibility(View.GONE);
		llTxtContainer.addView(llInfo);
		// 再初始化发表时间
		txt_time = new TextView(context);
		int padRightTxtTime = MyUtil.dipToPx(context, 8);
		txt_time.setPadding(0, 0, padRightTxtTime, 0);
		txt_time.setTextColor(0xff9B9B9B);
		txt_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		txt_time.setVisibility(View.GONE);
		llInfo.addView(txt_time);
		// 再初始化来源静态文字
		txt_source = new TextView(context);
		txt_source.setTextColor(0xff9B9B9B);
		txt_source.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		// The label's visibility follows the author text, and setAuthor sets it.
		txt_source.setText("来源");
		txt_source.setVisibility(View.GONE);
		llInfo.addView(txt_source);
		// 再初始化来源
		txt_author = new TextView(context);
		txt_author.setTextColor(0xff9B9B9B);
		txt_author.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		txt_author.setVisibility(View.GONE);
		llInfo.addView(txt_author);
		
	}

	public void setTitle(String title) {
		txt_title.setText(title);
	}

	public void setPublishTime(String publishText) {
		txt_time.setText(publishText);
		// TextUtils.isEmpty treats null and "" alike, so either one hides the time.
		boolean txt_timeVisibility = !TextUtils.isEmpty(publishText);
		txt_time.setVisibility(txt_timeVisibility ? View.VISIBLE : View.GONE);
		ViewGroup parent = (ViewGroup) txt_time.getParent();
		// The author is checked too, so clearing the time leaves the row visible while an author
		// is shown.
		if (txt_time.getVisibility() == View.VISIBLE || txt_author.getVisibility() == View.VISIBLE) {
			parent.setVisibility(View.VISIBLE);
		} else {
			parent.setVisibility(View.GONE);
		}

	}

	public void setAuthor(String author) {
		txt_author.setText(author);
		boolean txt_authorVisibility = !TextUtils.isEmpty(author);
		txt_author.setVisibility(txt_authorVisibility ? View.VISIBLE : View.GONE);
		txt_source.setVisibility(txt_author.getVisibility());
		// Same parent as txt_time, so both setters keep the one info row in step.
		ViewGroup parent = (ViewGroup) txt_author.getParent();
		if (txt_time.getVisibility() == View.VISIBLE || txt_author.getVisibility() == View.VISIBLE) {
			parent.setVisibility(View.VISIBLE);
		} else {
			parent.setVisibility(View.GONE);
		}
	}
}
