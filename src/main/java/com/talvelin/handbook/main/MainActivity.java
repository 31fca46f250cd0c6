/*
 * Main screen of the handbook. One ListView shows topics, either from a local database table or
 * from the saved collections. A pull-to-refresh list shows jokes or board posts, which
 * MainQueryTask loads. The sliding menu chooses the content: CategoryClickListener and
 * SpecialMenuClickListener call the package-private init methods and fields here, and each loader
 * switches visibility between the two lists. showBbsAdd chooses which options menu is inflated
 * after invalidateOptionsMenu. The lists, the page index and that flag are saved in
 * onSaveInstanceState and restored in onCreate, before the menu and the first topic list are
 * built.
 */
package com.talvelin.handbook.main;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.talvelin.handbook.R;
import com.talvelin.handbook.adapter.BbsAdapter;
import com.talvelin.handbook.adapter.CollectionTopicAdapter;
import com.talvelin.handbook.adapter.JokeAdapter;
import com.talvelin.handbook.adapter.TopicAdapter;
import com.talvelin.handbook.bean.TopicBean;
import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.exception.DisposeException;
import com.talvelin.handbook.localservice.DBService;
import com.talvelin.handbook.localservice.UserLocalService;
import com.talvelin.handbook.usercenter.LoginActivity;
import com.talvelin.handbook.usercenter.UsercenterActivity;
import com.talvelin.handbook.util.MyPublicFunc;
import com.talvelin.handbook.widget.MyApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends MyActivity {

	/**
	 * Search box with topic suggestions; initAutoTextView looks it up again and replaces its
	 * adapter each time it runs.
	 */
	public AdvancedAutoCompleteTextView autoCompleteTextView = null;
	DisposeException disposeException = null;
	ListView listView_topic = null;
	PullToRefreshListView listview_pullToRefreshListView = null;
	JokeAdapter jokeAdapter = null;
	BbsAdapter bbsAdapter = null;
	/**
	 * Table names indexed by tableid. initTopic reads tables[tableid], and the ids in
	 * CategoryClickListener are chosen to match this order, so reordering it changes which entry
	 * loads which table.
	 */
	String[] tables = { "java_basic", "java_advance", "database", "framework",
			"arithmetic", "design_pattern", "java_web", "java_ee" };
	String[] modulenames = { "Java基础", "Java进阶", "数据库", "流行框架", "算法与编程",
			"设计模式", "Java Web", "Java EE" };
	/**
	 * Rows behind the topic list, from a table or from the collections. initAutoTextView builds
	 * its suggestions from this list, so it must be filled first.
	 */
	List topiclist = null;
	List jokeList = null;
	List bbsList = null;
	List bbsCommentList = null;
	/**
	 * SpecialMenuClickListener resets this to 0 before each joke or board load; it is saved with
	 * the instance state.
	 */
	int pageIndex = 0;
	/**
	 * true inflates R.menu.bbsm and false inflates R.menu.main. A change shows only after
	 * invalidateOptionsMenu makes the platform call onCreateOptionsMenu again.
	 */
	boolean showBbsAdd = false;

	TextView txtjava_basic;
	TextView txtjava_advance;
	TextView txtdatabase;
	TextView txtframework;
	TextView txtarithmetic;
	TextView txtdesign_pattern;
	TextView txtjava_web;
	TextView txtjava_ee;

	TextView txtBole;
	TextView txtBB;
	TextView txtMyCollections;
	TextView txtSetting;
	TextView txtPersonalCenter;
	TextView txtAbout;

	SlidingMenu slidingMenu;
	PopupWindow popupWindow;
	UserLocalService userLocalService;

	/**
	 * The latest MainQueryTask. The refresh listeners, initBB, initJoke and onActivityResult each
	 * store a new one here before executing it.
	 */
	MainQueryTask myAsyncTask;

	/**
	 * Static, so all instances share them; ExitResetTask writes both.
	 */
	static Boolean isExit = false;
	static Boolean hasTask = false;

	View.OnClickListener slidingMenuClickListener = new CategoryClickListener(this);
	View.OnClickListener slidingMenuClickSpecialListener = new SpecialMenuClickListener(this);

	private void addListener() {
	}

	private void findView() {
	}

	private void getSession() {
	}

	/**
	 * Called once from onCreate, after initSlidingMenu. It loads table 0, "java_basic", and then
	 * builds the suggestions; this order matters because initAutoTextView reads topiclist.
	 */
	private void init() {
		disposeException = MyApplication.getDisposeException();
		initTopic(0);
		initAutoTextView();
	}

	final void initAutoTextView() {
		// Makes the box visible again after the joke and board screens hid it, then clears its
		// text and closes the keyboard.
		autoCompleteTextView = (AdvancedAutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
		autoCompleteTextView.setVisibility(View.VISIBLE);
		autoCompleteTextView.tv.setText("");
		MyPublicFunc.closeKeyboard(MainActivity.this, autoCompleteTextView.tv);
		autoCompleteTextView.setThreshold(0);
		List<TopicBean> newTopiclist = new ArrayList<TopicBean>();
		if (topiclist != null) {
			// Topics with importance "9" are left out, and a null topiclist gives an empty
			// suggestion list. For example, rows with importance 1, 9 and 3 give two suggestions.
			for (TopicBean topic : (List<TopicBean>) topiclist) {
				if (!topic.getImportance().equals("9")) {
					newTopiclist.add(topic);
				}
			}
		}
		AutoCompleteAdapter adapter = new AutoCompleteAdapter(this,
				newTopiclist, 10);
		autoCompleteTextView.setAdapter(adapter); // 设置适配器
	}

	/**
	 * Switches to the pull-to-refresh list, starts the board query and attaches
	 * BbsRefreshListener, so later pulls send bbQueryPullDown or bbQueryPullUp.
	 */
	final void initBB() {
		listView_topic = (ListView) findViewById(R.id.listView_topic);
		listView_topic.setVisibility(View.GONE);
		listview_pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listview_pullToRefreshListView);
		// Mode.BOTH allows pulling at both ends, which the listener's two methods handle.
		listview_pullToRefreshListView.setMode(Mode.BOTH);
		listview_pullToRefreshListView.setVisibility(View.VISIBLE);
		myAsyncTask = new MainQueryTask(MainActivity.this, this, "bbQuery");
		myAsyncTask.execute("bbQuery");
		listview_pullToRefreshListView
				.setOnRefreshListener(new BbsRefreshListener(this));
	}

	/**
	 * Same steps as initBB, for the joke list: the tag is jokeQuery and pulls go to
	 * JokeRefreshListener.
	 */
	final void initJoke() {
		listView_topic = (ListView) findViewById(R.id.listView_topic);
		listView_topic.setVisibility(View.GONE);
		listview_pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listview_pullToRefreshListView);
		listview_pullToRefreshListView.setMode(Mode.BOTH);
		listview_pullToRefreshListView.setVisibility(View.VISIBLE);
		myAsyncTask = new MainQueryTask(MainActivity.this, this, "jokeQuery");
		myAsyncTask.execute("jokeQuery");
		listview_pullToRefreshListView
				.setOnRefreshListener(new JokeRefreshListener(this));
	}

	/**
	 * 加载我的收藏信息
	 */
	final void initMycollection() {
		ListView topicListView = (ListView) findViewById(R.id.listView_topic);
		topicListView.setVisibility(View.VISIBLE);
		findViewById(R.id.listview_pullToRefreshListView).setVisibility(View.GONE);
		// Starts empty, so if listCollections fails (its exception is only printed) the list stays
		// empty and the toast below is shown.
		topiclist = new ArrayList<TopicBean>();
		try {
			DBService dBService = new DBService();
			topiclist = dBService.listCollections();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null and empty are both treated as no collections. The adapter is set either way and
		// replaces what the list showed before.
		if (topiclist == null || topiclist.size() == 0) {
			Toast.makeText(this, "暂时没有收藏内容，快去收藏吧！", Toast.LENGTH_LONG).show();
		}
		topicListView.setAdapter(new CollectionTopicAdapter(this, topiclist));
		topicListView
				.setOnItemClickListener(new CollectionItemClickListener(this));
	}

	/**
	 * Keeps the TextView of each entry in the inflated menu layout and attaches a SlidingMenu with
	 * its shadow and fade to this activity. It wires the eight category entries to
	 * slidingMenuClickListener and the other six to slidingMenuClickSpecialListener.
	 */
	private void initSlidingMenu() {
		View SlidingMenuContent = LayoutInflater.from(this).inflate(
				R.layout.slidingmenulayout, null);
		txtjava_basic = (TextView) SlidingMenuContent
				.findViewById(R.id.txtjava_basic);
		txtjava_advance = (TextView) SlidingMenuContent
				.findViewById(R.id.txtjava_advance);
		txtdatabase = (TextView) SlidingMenuContent
				.findViewById(R.id.txtdatabase);
		txtframework = (TextView) SlidingMenuContent
				.findViewById(R.id.txtframework);
		txtarithmetic = (TextView) SlidingMenuContent
				.findViewById(R.id.txtarithmetic);
		txtdesign_pattern = (TextView) SlidingMenuContent
				.findViewById(R.id.txtdesign_pattern);
		txtjava_web = (TextView) SlidingMenuContent
				.findViewById(R.id.txtjava_web);
		txtjava_ee = (TextView) SlidingMenuContent.findViewById(R.id.txtjava_ee);

		txtBole = (TextView) SlidingMenuContent.findViewById(R.id.txtBole);
		txtBB = (TextView) SlidingMenuContent.findViewById(R.id.txtBB);
		txtMyCollections = (TextView) SlidingMenuContent
				.findViewById(R.id.txtMyCollections);
		txtSetting = (TextView) SlidingMenuContent.findViewById(R.id.txtSetting);
		txtPersonalCenter = (TextView) SlidingMenuContent
				.findViewById(R.id.txtPersonalCenter);
		txtAbout = (TextView) SlidingMenuContent.findViewById(R.id.txtAbout);

		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(2);
		slidingMenu.attachToActivity(this, 0);
		slidingMenu.setTouchModeAbove(1);
		slidingMenu.j();
		slidingMenu.setShadowDrawable(R.drawable.bienpianji2);
		slidingMenu.i();
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.setMenu(SlidingMenuContent);
		txtjava_basic.setOnClickListener(slidingMenuClickListener);
		txtjava_advance.setOnClickListener(slidingMenuClickListener);
		txtdatabase.setOnClickListener(slidingMenuClickListener);
		txtframework.setOnClickListener(slidingMenuClickListener);
		txtarithmetic.setOnClickListener(slidingMenuClickListener);
		txtdesign_pattern.setOnClickListener(slidingMenuClickListener);
		txtjava_web.setOnClickListener(slidingMenuClickListener);
		txtjava_ee.setOnClickListener(slidingMenuClickListener);
		txtBole.setOnClickListener(slidingMenuClickSpecialListener);
		txtBB.setOnClickListener(slidingMenuClickSpecialListener);
		txtMyCollections.setOnClickListener(slidingMenuClickSpecialListener);
		txtSetting.setOnClickListener(slidingMenuClickSpecialListener);
		txtPersonalCenter.setOnClickListener(slidingMenuClickSpecialListener);
		txtAbout.setOnClickListener(slidingMenuClickSpecialListener);
	}

	/**
	 * tableid indexes tables, so it must be in 0..7. If the query throws, the list shows no
	 * topics; if it returns null, the old adapter stays in place.
	 */
	final void initTopic(int tableid) {
		// Hides the no-data label, shows the topic list and hides the pull list, so nothing from
		// the joke or board screens stays visible.
		TextView listview_pullToRefreshListView_no_data = (TextView) findViewById(R.id.listview_pullToRefreshListView_no_data);
		listview_pullToRefreshListView_no_data.setVisibility(View.GONE);
		ListView topicListView = (ListView) findViewById(R.id.listView_topic);
		topicListView.setVisibility(View.VISIBLE);
		findViewById(R.id.listview_pullToRefreshListView).setVisibility(View.GONE);
		// Reset before the query so that a failure cannot leave another table's rows in topiclist.
		// Both callers read topiclist through initAutoTextView right after this.
		topiclist = new ArrayList<TopicBean>();
		try {
			DBService dBService = new DBService();
			topiclist = dBService.listTopics(tables[tableid]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (topiclist != null) {
			topicListView.setAdapter(new TopicAdapter(this, topiclist));

			// This listener opens ContentActivity with request code 1002.
			topicListView.setOnItemClickListener(new TopicItemClickListener(this));
		}
	}

	// 初始化PopupWindow的点击事件
	protected void initPopupWindow() {
		// Builds a new popup on each call and shows it centered over R.id.content. The checkbox
		// starts from the app's night flag, and NightModeListener reacts when it changes.
		View popupView = getLayoutInflater().inflate(R.layout.nightsetting,
				null, false);
		// The popup fills the screen and is focusable.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		// PopupWindow needs a background drawable to close on an outside touch or the back key.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		CheckBox c = (CheckBox) popupView.findViewById(R.id.nightSwich);
		c.setChecked(MyApplication.getIsnight());
		c.setOnCheckedChangeListener(new NightModeListener(this));

		Button fontSetting = (Button) popupView
				.findViewById(R.id.fontSetting);
		fontSetting.setOnClickListener(new PopupDismissListener(this));

		popupWindow.setAnimationStyle(R.style.menu);
		popupWindow.showAtLocation((View) findViewById(R.id.content), Gravity.CENTER,
				0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1001 comes from CollectionItemClickListener, and only result 9999 reloads
		// the collections and suggestions. Request code 1002 comes from TopicItemClickListener,
		// TopicClickListener and BbsAddActivity, and RESULT_OK reruns the board query.
		switch (requestCode) {
		case 1001:
			if (resultCode == 9999) {
				// The collections reload before the suggestions because initAutoTextView filters
				// the fresh topiclist.
				initMycollection();
				initAutoTextView();
			}
			break;
		case 1002:
			if (resultCode == RESULT_OK) {
				myAsyncTask = new MainQueryTask(MainActivity.this, MainActivity.this, "bbQuery");
				myAsyncTask.execute("bbQuery");
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (savedInstanceState != null) {
			// Restored before initSlidingMenu and init. init then reloads table 0, so the restored
			// topiclist is replaced.
			tables = (String[]) savedInstanceState.getSerializable("tables");
			modulenames = (String[]) savedInstanceState.getSerializable("modulenames");
			topiclist = (List) savedInstanceState.getSerializable("topiclist");
			jokeList = (List) savedInstanceState.getSerializable("jokeList");
			bbsList = (List) savedInstanceState.getSerializable("bbsList");
			bbsCommentList = (List) savedInstanceState.getSerializable("bbsCommentList");
			// pageIndex and showBbsAdd are unboxed, so a state bundle without them would throw;
			// onSaveInstanceState always writes both.
			pageIndex = (Integer) savedInstanceState.getSerializable("pageIndex");
			showBbsAdd = (Boolean) savedInstanceState.getSerializable("showBbsAdd");
		}
		initSlidingMenu();
	    init();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		if (showBbsAdd) {
			getMenuInflater().inflate(R.menu.bbsm, menu);
		} else {
			getMenuInflater().inflate(R.menu.main, menu);
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu are handled here, and back never finishes this activity. Other keys, such
		// as volume, get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (slidingMenu.isMenuShowing()) {
				slidingMenu.showContent();
				return true;
			} else {
				// Sends the task to the background without finishing this activity.
				moveTaskToBack(false);
				return true;
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			slidingMenu.toggle();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Home sends the task to the background instead of finishing it. This override never calls
		// super, so MyActivity's finish on home does not apply here.
		if (id == android.R.id.home) {
			this.moveTaskToBack(false);
		}
		if (id == R.id.menu_dailybbs) {
			// Set before the login checks, so it stays true whichever screen opens; the menu
			// changes only at the next invalidateOptionsMenu.
			showBbsAdd = true;
			MyApplication application = (MyApplication) getApplication();
			User user = application.getCurrentUser();
			// With no user, LoginActivity opens; with a user but no nickname, UsercenterActivity
			// opens. Only a user with a nickname reaches BbsAddActivity, and an OK result from it
			// reruns the board query.
			if (user == null) {
				showToastMsg("请先登录，再发帖吧");
				Intent intent = new Intent(MainActivity.this, LoginActivity.class);
				startActivity(intent);
			} else {
				if (user.getNickname() == null || "".equals(user.getNickname())) {
					showToastMsg("先取个昵称，再评价吧");
					Intent intent = new Intent(MainActivity.this, UsercenterActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(MainActivity.this, BbsAddActivity.class);
					startActivityForResult(intent, 1002);
				}
			}
		} else if (id == R.id.menu_search) {
			slidingMenu.toggle();
		}
		// Every item, unknown ones included, is reported as handled.
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer's thread started with this instance; it ends with it.
		tExit.cancel();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Each list is cast to Serializable, so the list a field holds must be serializable at
		// runtime, as the ArrayLists created here are; null fields are stored as null.
		outState.putSerializable("tables", tables);
		outState.putSerializable("modulenames", modulenames);
		outState.putSerializable("topiclist", (Serializable) topiclist);
		outState.putSerializable("jokeList", (Serializable) jokeList);
		outState.putSerializable("bbsList", (Serializable) bbsList);
		outState.putSerializable("bbsCommentList", (Serializable) bbsCommentList);
		outState.putSerializable("pageIndex", pageIndex);
		outState.putSerializable("showBbsAdd", showBbsAdd);
		super.onSaveInstanceState(outState);
	}

	Timer tExit = new Timer();
	TimerTask task = new ExitResetTask(this);

}
