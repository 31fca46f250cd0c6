/*
 * Shows one handbook topic: its title goes into a TextView, and its body, written with bracket
 * tags such as [color=red] and [code=java], is turned line by line into HTML and loaded into a
 * WebView. The topic and its collected flag survive recreation through the saved bundle, and the
 * flag is also reread from DBService on each create. The menu adds the topic to the collection for
 * a logged-in user, Back returns result 9999, and a shared preference counter limits the
 * double-tap hint to the first three opens.
 */
package com.talvelin.handbook.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.talvelin.handbook.R;
import com.talvelin.handbook.bean.TopicBean;
import com.talvelin.handbook.localservice.DBService;
import com.talvelin.handbook.usercenter.LoginActivity;
import com.talvelin.handbook.util.MyConstant;
import com.talvelin.handbook.widget.MyApplication;

public class ContentActivity extends MyActivity implements
		GestureDetector.OnGestureListener {
	/**
	 * Built in addListener with this activity as its gesture listener; onTouchEvent forwards every
	 * touch to it, so it must exist before the first touch arrives.
	 */
	GestureDetector gestureScanner;
	RelativeLayout mAdContainer;

	static final String CODE_JAVA = "[code=java]";
	static final String CODE_END = "[/code]";
	static final String ENTER = "\r\n";// 换行符
	static final String SPACE = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

	static final String COLOR_RED = "[color=red]";
	static final String COLOR_BLUE = "[color=blue]";
	static final String IMG = "[code=img]";

	/**
	 * Base URL for the WebView, so a relative src such as a.png from an [code=img] tag resolves to
	 * a file in the app's assets.
	 */
	private String IMG_FOLDER = "file:///android_asset/";// img在assets文件夹下放置

	static final String mimeType = "text/html";
	static final String encoding = "utf-8";

	private TopicBean topicBean = null;

	static final String SPLIT = "--split--";

	/**
	 * True once the topic is known to be in the collection; set from DBService in addListener or
	 * by the menu action, and never reset to false here.
	 */
	private boolean isCollected = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		// After recreation the topic comes from the saved bundle; on a fresh start the launching
		// intent must carry a TopicBean under topicBean, since its title and content are read
		// right after.
		if (savedInstanceState != null) {
			isCollected = savedInstanceState.getBoolean("isCollected");
			topicBean = (TopicBean) savedInstanceState.getSerializable("topicBean");
		} else {
			getSession();
		}

		TextView title1 = (TextView) findViewById(R.id.title1);
		title1.setText(topicBean.getTitle());

		String htmlBody = contentToHtml(topicBean.getContent());

		String myString = "<html><body>" + htmlBody + "</body></html>";

		if (myString.contains(ENTER)) {
			myString = myString.replace(ENTER, "<br>");
		}
		WebView mWebView = (WebView) findViewById(R.id.mywebview);
		mWebView.setOnTouchListener(new ContentTouchListener(this));

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		// A base URL is passed rather than plain data so the relative image paths made by
		// contentToHtml can reach the assets folder.
		mWebView.loadDataWithBaseURL(IMG_FOLDER, myString, mimeType, encoding,
				null);

		if ("BAIDU".equals(MyConstant.AD_TYPE)) {
			AdView adView = new AdView(ContentActivity.this);
			LinearLayout adLayout = (LinearLayout) findViewById(R.id.adsBaiduLinearLayout);
			adLayout.setVisibility(View.VISIBLE);
			adLayout.addView(adView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}

		addListener();
		init();
	}

	private void getSession() {
		Bundle bundle = getIntent().getExtras();
		topicBean = (TopicBean) bundle.getSerializable("topicBean");

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("isCollected", isCollected);
		outState.putSerializable("topicBean", topicBean);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Splits on CRLF and rewrites tags in each line, and the order of checks matters. An image
	 * line is handled before the code checks, so its [/code] becomes the closing quote:
	 * [code=img]a.png[/code] gives <img src="a.png">. A [code=java] line opens a green-backed
	 * paragraph and a later [/code] closes it. A color tag gets </font> appended at the line end:
	 * [color=red]Note becomes <font color="red">Note</font>.
	 */
	private String contentToHtml(String content) {
		// String.split drops trailing empty strings, so blank lines at the very end of the content
		// are not rendered.
		String[] sentence = content.split(ENTER);
		String temp = "";
		for (int j = 0; j < sentence.length; j++) {
			temp = sentence[j];
			if (temp.contains(SPLIT)) {
				temp = temp.replace(SPLIT, "");
			}
			if (temp.contains(COLOR_BLUE)) {
				temp = temp.replace(COLOR_BLUE, "<font color=\"blue\">");
				temp += "</font>";
			}
			if (temp.contains(COLOR_RED)) {
				temp = temp.replace(COLOR_RED, "<font color=\"red\">");
				temp += "</font>";
			}
			if (temp.contains(IMG)) {
				temp = temp.replace(IMG, "<img src=\"");
				temp = temp.replace(CODE_END, "\">");
			}
			if (temp.contains(CODE_JAVA)) {
				temp = temp
						.replace(CODE_JAVA,
								"<p style=\"background-color: #589632;width: 100%\">");
			}
			if (temp.contains(CODE_END)) {
				temp = temp.replace(CODE_END, "</p>");
			}
			sentence[j] = temp;
		}
		return stringArrToString(sentence);
	}

	private String stringArrToString(String[] str) {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < str.length; i++) {
			// Every line, empty ones included, is prefixed with eight &nbsp; as a first-line
			// indent and ends with ENTER. The replacement in onCreate turns that ENTER into <br>.
			result.append(SPACE + str[i] + ENTER);
		}
		return result.toString();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.content, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back returns result code 9999 to the caller. Other keys, such as volume, get the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(9999);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Log.v("test", "onDoubleTap");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Without a logged-in user the screen only prompts and opens LoginActivity; nothing is
		// written to the database.
		if (id == R.id.action_attention) {
			if (((MyApplication) this.getApplication()).getCurrentUser() == null) {
				showToastMsg("请先登录，再收藏吧");
				startActivity(new Intent(ContentActivity.this,
						LoginActivity.class));
			} else {
				if (!isCollected) {
					// The flag is set before the insert, so later taps do nothing whether or not
					// the insert succeeded; a failure is only printed.
					isCollected = true;
					DBService dbService;
					try {
						dbService = new DBService();
						dbService.insertToCollection(topicBean);
						Toast.makeText(ContentActivity.this, "收藏成功",
								Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onShowPress(MotionEvent e) {
		Log.v("test", "onDoubleTap");
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		return gestureScanner.onTouchEvent(me);
	}

	/**
	 * Rereads the collection state from the database even after a restore, so a count above zero
	 * marks the topic collected; if the query throws, the previous value is kept.
	 */
	private void addListener() {
		DBService dbService;
		try {
			dbService = new DBService();
			int count = dbService.getCountOfCollection(topicBean);
			if (count > 0) {
				isCollected = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Double taps go to ContentGestureListener; the other gesture callbacks in this class
		// return false or only log.
		gestureScanner = new GestureDetector(this);
		gestureScanner.setOnDoubleTapListener(new ContentGestureListener(this));
	}

	/**
	 * Counts opens in the handbook_java preferences under dbclick, stored as a string and shared
	 * with JokeActivity. With a stored 2 the hint is shown and 3 is written; from 3 on the hint is
	 * skipped but the count still grows.
	 */
	private void init() {
		SharedPreferences pref = getSharedPreferences("handbook_java",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		String dbclick = pref.getString("dbclick", "0");
		// 前三次打开时提示双击可关闭
		if (Integer.parseInt(dbclick) < 3) {
			Toast.makeText(
					ContentActivity.this,
					"双击可关闭当前页，更加方便！\n   我们友情提醒三次哦！",
					Toast.LENGTH_LONG).show();
		}
		dbclick = Integer.parseInt(dbclick) + 1 + "";
		editor.putString("dbclick", dbclick);
		editor.commit();
	}

}
