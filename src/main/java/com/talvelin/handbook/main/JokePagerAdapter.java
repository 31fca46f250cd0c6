/*
 * Supplies the activity's joke pager with one page per item of activity.list, from activity.pos
 * on. Each page inflates page_joke_content, shows the joke's content as HTML in a WebView, fills
 * the activity's title header and may add a Baidu ad view. Pages near the list's end start a
 * pull-up JokeQueryTask, which appends the next batch and calls refresh.
 */
package com.talvelin.handbook.main;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.baidu.mobads.AdView;
import com.talvelin.handbook.R;
import com.talvelin.handbook.bean.JokeBean;
import com.talvelin.handbook.myviews.TopicTitle;
import com.talvelin.handbook.util.MyConstant;

final class JokePagerAdapter extends PagerAdapter {
	final JokeActivity activity;
	
	private Context context = null;
	private JokeBean bean = new JokeBean();

	AdView adView = null;
	
	public JokePagerAdapter(JokeActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public final void refresh(){
		this.notifyDataSetChanged();
	}
	
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * The pages start at the item activity.pos, so there is one page per item from there on.
	 */
	public final int getCount() {
		// Example: 30 items with pos 5 give 25 pages.
		return activity.list.size() - activity.pos;
	}

	public final Object instantiateItem(ViewGroup container, int position) {
		int curPos = activity.pos + position;

		// Example: 20 items, pos 0 and position 10 give curPos 10, and 20 - 10 <= 10 starts a
		// load; each such page starts another task and replaces activity.myAsyncTask.
		if(activity.list.size()-10 <= curPos){//预留10个缓冲加载
			activity.myAsyncTask = new JokeQueryTask(activity, activity, "jokeQueryPullUp");
			activity.myAsyncTask.execute(null, null, null);
		}

		LinearLayout adView_Accessory = null;
		LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.page_joke_content, null);

		// Past the end of the list, the page falls back to the item at pos.
		if (curPos >= activity.list.size()) {
			curPos = activity.pos;
		}

		JokeBean joke = activity.list.get(curPos);
		String title = joke.getTitle();
		String content = joke.getContent();
		String createTime = joke.getCreatetime();
		String author = joke.getAuthor();
		
		StringBuffer b = new StringBuffer();
		b.append("<html>");
		b.append("<body>");
		b.append(content);
		b.append("<br><br></body>");
		b.append("</html>");

		// The header comes from the activity, not from this page, so each page created overwrites
		// the same header.
		TopicTitle topicTitle = (TopicTitle) activity.findViewById(R.id.topicTitle);
		topicTitle.setTitle(title);
		topicTitle.setPublishTime(createTime);
		topicTitle.setAuthor(author == null || "".equals(author) ? "网络" : author);
		
		WebView webView = (WebView) layout.findViewById(R.id.webView);
		webView.setOnTouchListener(new GestureTouchListener(this));
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.loadDataWithBaseURL(null, b.toString(), JokeActivity.mimeType, JokeActivity.encoding, null);
		
		// The adView field keeps only the latest ad view created.
		if("BAIDU".equals(MyConstant.AD_TYPE)){//BAIDU广告
		adView = new AdView(activity);
		adView_Accessory = (LinearLayout) layout.findViewById(R.id.adView_Accessory);
		adView_Accessory.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT));
		}
		// The layout itself is the page key, which isViewFromObject compares by identity and
		// destroyItem removes.
		container.addView(layout);
		return layout;
	}

	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}
