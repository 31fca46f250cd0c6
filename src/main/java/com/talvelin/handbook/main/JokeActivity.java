/*
 * Shows jokes in a pull-to-refresh ViewPager, starting from the state handed in by the caller: a
 * position, a page index, the current JokeBean and the whole list. That state comes from the
 * intent extras on a fresh start and from the saved bundle after recreation. onCreate must run
 * findView before init and addListener, since both use the pager view; init also shows the shared
 * double-tap hint and attaches a JokePagerAdapter, and Back finishes with result 9999.
 */
package com.talvelin.handbook.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.extras.viewpager.PullToRefreshViewPager;
import com.talvelin.handbook.R;
import com.talvelin.handbook.bean.JokeBean;
import com.talvelin.handbook.exception.DisposeException;
import com.talvelin.handbook.widget.MyApplication;

import java.io.Serializable;
import java.util.List;

public class JokeActivity extends MyActivity implements GestureDetector.OnGestureListener,
		OnRefreshListener<ViewPager> {
	GestureDetector gestureScanner;
	/**
	 * Both start at -1 and are overwritten from the extras or the saved bundle in onCreate.
	 */
	int pos = -1;
	int pageIndex = -1;
	private JokeBean bean = null;
	List<JokeBean> list = null;

	JokePagerAdapter pagerAdapter;
	PullToRefreshViewPager mPullToRefreshViewPager;
	ViewPager vp = null;

	JokeQueryTask myAsyncTask;

	DisposeException disposeException = null;

	static final String mimeType = "text/html";
	static final String encoding = "utf-8";
	RelativeLayout mAdContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_joke);
		if (savedInstanceState != null) {
			// Unboxed straight to int, so pos and pageIndex must be present as Integer values in
			// whichever bundle is read.
			pos = (Integer) savedInstanceState.getSerializable("pos");
			pageIndex = (Integer) savedInstanceState.getSerializable("pageIndex");
			bean = (JokeBean) savedInstanceState.getSerializable("bean");
			list = (List<JokeBean>) savedInstanceState.getSerializable("list");
		} else {
			getSession();
		}
		findView();
		init();
		addListener();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("pos", pos);
		outState.putSerializable("pageIndex", pageIndex);
		outState.putSerializable("bean", bean);
		// The list is stored as is, so the List implementation passed in must itself be
		// Serializable or this cast fails.
		outState.putSerializable("list", (Serializable) list);
		super.onSaveInstanceState(outState);
	}

	private void getSession() {
		pos = (Integer) this.getIntent().getExtras().getSerializable("pos");
		pageIndex = (Integer) this.getIntent().getExtras()
				.getSerializable("pageIndex");
		bean = (JokeBean) this.getIntent().getExtras()
				.getSerializable("bean");
		list = (List<JokeBean>) this.getIntent().getExtras()
				.getSerializable("list");

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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

		// Back finishes the screen with result code 9999. Other keys, such as volume, get the
		// default handling.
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
		// The attention item is consumed without any action on this screen.
		if (id == R.id.action_attention) {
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
	 * The detector uses this activity for the plain gesture callbacks, which return false or only
	 * log, and DoubleTapFinisher for double taps.
	 */
	private void addListener() {
		gestureScanner = new GestureDetector(this);
		gestureScanner.setOnDoubleTapListener(new DoubleTapFinisher(
				JokeActivity.this));

		// PullRefreshListener is the registered refresh listener, so the empty onRefresh in this
		// class is not the one the pager calls.
		mPullToRefreshViewPager.setOnRefreshListener(new PullRefreshListener(this));
		
	}

	private void findView() {
		mPullToRefreshViewPager = (PullToRefreshViewPager) this
				.findViewById(R.id.view_pager);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ViewPager> refreshView) {
	}

	private void init() {
		disposeException = MyApplication.getDisposeException();

		SharedPreferences pref = getSharedPreferences("handbook_java",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// Same handbook_java dbclick counter as ContentActivity, so the three hints are counted
		// across both screens together; a stored 0 shows the toast and writes 1.
		String dbclick = pref.getString("dbclick", "0");
		// 前三次打开时提示双击可关闭
		if (Integer.parseInt(dbclick) < 3) {
			Toast.makeText(
					JokeActivity.this,
					"双击可关闭当前页，更加方便！\n   我们友情提醒三次哦！",
					Toast.LENGTH_LONG).show();
		}
		dbclick = Integer.parseInt(dbclick) + 1 + "";
		editor.putString("dbclick", dbclick);
		editor.commit();

		pagerAdapter = new JokePagerAdapter(this, JokeActivity.this);
		// The adapter goes on the ViewPager wrapped inside the pull-to-refresh view, not on the
		// wrapper itself.
		vp = mPullToRefreshViewPager.getRefreshableView();
		vp.setAdapter(pagerAdapter);

	}

}
