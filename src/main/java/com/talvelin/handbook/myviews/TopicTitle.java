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

/**
 * Title block with a red bar on the left, the title line, and a line for time and source.
 */
public class TopicTitle extends LinearLayout {
	// 主体文字 占一行
	private TextView txt_a;
	
	// 左侧有一个流水 发表时间 来源 占一行
	private TextView txt_b;
	private TextView txt_c;
	private TextView txt_d;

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
		int width_View = MyUtil.dipToPx(context, 4);
		// -1 is MATCH_PARENT, so the bar spans the title's full height.
		int height_View = -1;

		view.setLayoutParams(new LayoutParams(width_View, height_View));
		this.addView(view);
		// 再初始化专门放List的LinearLayout
		LinearLayout llTxtContainer = new LinearLayout(context);
		// -2 is WRAP_CONTENT for both sides.
		int width_llTxtContainer = -2;
		int height_llTxtContainer = -2;
		llTxtContainer.setPadding(MyUtil.dipToPx(context, 9), 0, 0, 0);
		llTxtContainer.setOrientation(VERTICAL);
		llTxtContainer.setLayoutParams(new LayoutParams(width_llTxtContainer, height_llTxtContainer));
		this.addView(llTxtContainer);
		txt_a = new TextView(context);
		txt_a.setSingleLine();
		txt_a.setTextColor(0xff000000);
		txt_a.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		txt_a.setTypeface(Typeface.DEFAULT_BOLD);
		llTxtContainer.addView(txt_a);
		
		// 先初始化放发表时间和来源的线性布局
		LinearLayout llInfo = new LinearLayout(context);
		int padTxtA = MyUtil.dipToPx(context, 6);
		txt_a.setPadding(0, padTxtA, 0, 0);
		// The info row starts hidden and shows only once a time or an author is set.
		llInfo.setVisibility(View.GONE);
		llTxtContainer.addView(llInfo);
		// 再初始化发表时间
		txt_b = new TextView(context);
		int padRightTxtB = MyUtil.dipToPx(context, 8);
		txt_b.setPadding(0, 0, padRightTxtB, 0);
		txt_b.setTextColor(0xff9B9B9B);
		txt_b.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		txt_b.setVisibility(View.GONE);
		llInfo.addView(txt_b);
		// 再初始化来源静态文字
		txt_c = new TextView(context);
		txt_c.setTextColor(0xff9B9B9B);
		txt_c.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		// This fixed label follows the author's visibility, see setAuthor.
		txt_c.setText("来源");
		txt_c.setVisibility(View.GONE);
		llInfo.addView(txt_c);
		// 再初始化来源
		txt_d = new TextView(context);
		txt_d.setTextColor(0xff9B9B9B);
		txt_d.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		txt_d.setVisibility(View.GONE);
		llInfo.addView(txt_d);
		
	}

	public void setTitle(String title) {
		txt_a.setText(title);
	}

	public void setPublishTime(String publishText) {
		txt_b.setText(publishText);
		// Null or empty hides the time, but the row stays visible while the author is shown.
		boolean txt_bVisibility = !TextUtils.isEmpty(publishText);
		txt_b.setVisibility(txt_bVisibility ? View.VISIBLE : View.GONE);
		ViewGroup parent = (ViewGroup) txt_b.getParent();
		if (txt_b.getVisibility() == View.VISIBLE || txt_d.getVisibility() == View.VISIBLE) {
			parent.setVisibility(View.VISIBLE);
		} else {
			parent.setVisibility(View.GONE);
		}

	}

	/**
	 * The 来源 label shows and hides together with the author.
	 */
	public void setAuthor(String author) {
		txt_d.setText(author);
		boolean txt_dVisibility = !TextUtils.isEmpty(author);
		txt_d.setVisibility(txt_dVisibility ? View.VISIBLE : View.GONE);
		txt_c.setVisibility(txt_d.getVisibility());
		// Same parent as txt_b, so both setters keep the one info row in step.
		ViewGroup parent = (ViewGroup) txt_d.getParent();
		if (txt_b.getVisibility() == View.VISIBLE || txt_d.getVisibility() == View.VISIBLE) {
			parent.setVisibility(View.VISIBLE);
		} else {
			parent.setVisibility(View.GONE);
		}
	}
}
