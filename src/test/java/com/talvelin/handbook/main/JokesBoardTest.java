/*
 * Robolectric tests drive MainActivity's jokes list and message board, and the joke reader, post
 * detail and new-post screens they open, against a HandbookServer that each test starts and stops.
 * setUp gets the server from Host before it starts the main screen. The helpers create accounts
 * and posts straight through WsService. The tests then click menu entries, pull the list and tap
 * rows, and check adapter counts, started intents and result codes. tearDown clears the
 * application-wide user and stops the server, so every test begins logged out.
 */
package com.talvelin.handbook.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvelin.handbook.Host;
import com.talvelin.handbook.R;
import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.server.HandbookServer;
import com.talvelin.handbook.service.WsService;
import com.talvelin.handbook.usercenter.LoginActivity;
import com.talvelin.handbook.usercenter.UsercenterActivity;
import com.talvelin.handbook.util.JsonHelper;
import com.talvelin.handbook.util.Md5Encrypt;
import com.talvelin.handbook.widget.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JokesBoardTest {
	/**
	 * Assigned in setUp and used again only in tearDown to stop the server.
	 */
	HandbookServer server;
	/**
	 * Sets up server data directly, without going through the screens under test.
	 */
	WsService ws = new WsService();
	MainActivity main;

	@Before
	public void setUp() throws Exception {
		server = Host.server();
		main = Host.start(MainActivity.class, null);
	}

	/**
	 * The user lives on the application object rather than the activity, so it is reset here
	 * explicitly.
	 */
	@After
	public void tearDown() {
		((MyApplication) main.getApplication()).setUser(null);
		server.stop();
	}

	/** Registers and logs in a user through the service; a nickname is saved when given. */
	User user(String uid, String nickname) throws Exception {
		// The uid, "pw" and an optional nickname are the only fields set; the returned bean is the
		// server's copy, which carries the userid that SetBbs and Updateuser need.
		User u = new User();
		u.setB_uid(uid);
		u.setPassword("pw");
		ws.RegUser(u);
		// RegUser gets the plain password, but the lookup sends its MD5; the lookup returns the
		// registered row, so the tests depend on that pairing.
		u.setPassword(Md5Encrypt.md5("pw"));
		// get(0) throws if the lookup comes back empty, so a failed registration fails the test
		// here rather than later.
		u = (User) JsonHelper.toJavaBeanList(ws.Getuser(u), User.class).get(0);
		// A user made without a nickname stays in the state that the comment and new-post flows
		// send to UsercenterActivity.
		if (nickname != null) {
			u.setNickname(nickname);
			ws.Updateuser(u);
		}
		return u;
	}

	/**
	 * Logs in on the app side only, by setting the shared user; nothing is sent to the server.
	 */
	void login(Activity a, User u) {
		((MyApplication) a.getApplication()).setUser(u);
	}

	void open(View entry) {
		// Host.settle then runs what the click started, so assertions see the loaded list.
		entry.performClick();
		Host.settle();
	}

	/** Taps data row i of the pull-to-refresh list (row 0 is its header). */
	void tap(int i) {
		ListView list = main.listview_pullToRefreshListView.getRefreshableView();
		// Position i + 1 skips the header row, so tap(0) opens the first data item; no row view or
		// id is passed.
		list.performItemClick(null, i + 1, 0);
		Host.settle();
	}

	/**
	 * Walks the tree depth first and appends each TextView's text followed by "|", so a comment
	 * row with number 1 and nickname Ann begins "1|Ann|"; views that are neither TextView nor
	 * ViewGroup add nothing.
	 */
	static String texts(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText() + "|";
		}
		String s = "";
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			s += texts(((ViewGroup) v).getChildAt(i));
		}
		return s;
	}

	/** The rows that the pull-to-refresh list lays out on screen, its header and footer included. */
	int rowsShown() {
		ListView list = main.listview_pullToRefreshListView.getRefreshableView();
		// A list that is hidden or not yet measured counts as 0, so a result above 2 means data
		// rows were laid out in addition to the header and footer.
		return list.isShown() && list.getHeight() > 0 ? list.getChildCount() : 0;
	}

	String next(Activity a) {
		// getNextStartedActivity removes the intent it returns, and a null result makes this
		// throw, so each call also proves that a start happened.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/** Ann's post with two comments, opened from the board. */
	BbsActivity openPost() throws Exception {
		User ann = user("ann", "Ann");
		// Parent "-1" makes a top-level post; the two comments use parent "1", the id that post
		// gets on this empty board, which tap(0) then opens.
		ws.SetBbs(ann.getUserid(), "-1", "first post");
		ws.SetBbs(ann.getUserid(), "1", "c one");
		ws.SetBbs(ann.getUserid(), "1", "c two");
		open(main.txtBB);
		tap(0);
		return Host.next(main);
	}

	/**
	 * Pages hold 10 jokes: pull-up appends the next page, pull-down reloads page 0 and drops the
	 * rest, and the pull-up after that fetches page 1 again, so item 10 is page 1's first joke.
	 */
	@Test
	public void jokeListPullUpAppendsPullDownReplaces() throws Exception {
		open(main.txtBole);
		assertEquals(10, main.jokeAdapter.getCount());
		assertTrue(rowsShown() > 2);
		Host.pull(main.listview_pullToRefreshListView, false);
		assertEquals(20, main.jokeAdapter.getCount());
		Host.pull(main.listview_pullToRefreshListView, true);
		assertEquals(10, main.jokeAdapter.getCount());
		assertEquals("需求变更", main.jokeAdapter.getItem(0).getTitle());
		Host.pull(main.listview_pullToRefreshListView, false);
		assertEquals(20, main.jokeAdapter.getCount());
		assertEquals("测试", main.jokeAdapter.getItem(10).getTitle());
	}

	@Test
	public void jokeReaderPagesPullsAndDoubleTapClose() throws Exception {
		open(main.txtBole);
		// With pages 0 and 1 loaded, tapping row 0 passes position 0, the last loaded page index 1
		// and all 20 jokes to the reader.
		Host.pull(main.listview_pullToRefreshListView, false);
		tap(0);
		Intent intent = shadowOf(main).peekNextStartedActivity();
		assertEquals(0, intent.getSerializableExtra("pos"));
		assertEquals(1, intent.getSerializableExtra("pageIndex"));
		assertEquals(20, ((List) intent.getSerializableExtra("list")).size());
		JokeActivity joke = Host.next(main);
		Host.settle();
		// The pager's first built page holds the tapped joke's WebView.
		WebView web = (WebView) joke.vp.getChildAt(0).findViewById(R.id.webView);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("明天上线"));
		// the worker fetches the page; the pager's list grows only when the screen takes the result
		new PullRefreshListener(joke).onPullUpToRefresh(joke.mPullToRefreshViewPager);
		Host.background();
		assertEquals(20, joke.list.size());
		Host.settle();
		// 25 is the 20 already held plus the 5 jokes that page 2 holds, as WsServiceTest shows.
		assertEquals(25, joke.list.size());
		assertEquals("估时", joke.list.get(20).getTitle());
		Host.pull(joke.mPullToRefreshViewPager, true);
		// page 0 again; being near its end, the reader then loads pages 1 and 2 in order
		assertEquals(0, joke.pos);
		assertEquals(25, joke.list.size());
		assertEquals("测试", joke.list.get(10).getTitle());
		// A double tap on the page finishes the reader with 9999, the same code the back key
		// gives.
		Host.doubleTap(web);
		assertTrue(joke.isFinishing());
		assertEquals(9999, shadowOf(joke).getResultCode());
	}

	@Test
	public void jokeReaderTitleNearEndAndBack() throws Exception {
		open(main.txtBole);
		Host.pull(main.listview_pullToRefreshListView, false);
		// Row 15 of the 20 loaded is near the end, which makes the reader fetch more as it opens.
		tap(15);
		JokeActivity joke = Host.next(main);
		Host.settle();
		// pages 15 and 16 are built; the title shows the last, the joke without author
		assertEquals("年终总结|2024-03-17 19:20:00|来源|网络|", texts(joke.findViewById(R.id.topicTitle)));
		// 20 loaded plus page 2's 5 jokes.
		assertEquals(25, joke.list.size());
		// the pages run from the tapped joke to the last one, and the last page shows the last joke
		joke.vp.setCurrentItem(joke.vp.getAdapter().getCount() - 1, false);
		Host.settle();
		String shown = "";
		// Only pages the pager has built are its children, so their contents are joined rather
		// than one index being read.
		for (int i = 0; i < joke.vp.getChildCount(); i++) {
			shown += shadowOf((WebView) joke.vp.getChildAt(i).findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
		}
		assertTrue(shown.contains(joke.list.get(24).getContent()));
		joke.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(joke.isFinishing());
		assertEquals(9999, shadowOf(joke).getResultCode());
	}

	/**
	 * Posts come newest first, 10 a page: 12 posts give 10 then 12 after pull-up, and pull-down
	 * returns to page 0 alone.
	 */
	@Test
	public void boardListRefreshesAndUsesBbsMenu() throws Exception {
		User ann = user("ann", "Ann");
		for (int i = 1; i <= 12; i++) {
			ws.SetBbs(ann.getUserid(), "-1", "post " + i);
		}
		open(main.txtBB);
		assertEquals(10, main.bbsAdapter.getCount());
		assertEquals("post 12", main.bbsAdapter.getItem(0).getContent());
		assertTrue(rowsShown() > 2);
		// The board's menu item appears in the window once the board is open; the new-post test
		// clicks it.
		assertNotNull(main.getWindow().getDecorView().findViewById(R.id.menu_dailybbs));
		Host.pull(main.listview_pullToRefreshListView, false);
		assertEquals(12, main.bbsAdapter.getCount());
		Host.pull(main.listview_pullToRefreshListView, true);
		assertEquals(10, main.bbsAdapter.getCount());
		Host.pull(main.listview_pullToRefreshListView, false);
		assertEquals(12, main.bbsAdapter.getCount());
	}

	@Test
	public void postDetailNumbersCommentsAndDoubleTapCloses() throws Exception {
		BbsActivity bbs = openPost();
		assertEquals("first post", ((TextView) bbs.findViewById(R.id.content)).getText().toString());
		ListView list = (ListView) bbs.findViewById(R.id.listView_comment);
		assertTrue(texts(bbs.adapter.getView(0, null, list)).startsWith("1|Ann|"));
		assertTrue(texts(bbs.adapter.getView(1, null, list)).matches("2\\|Ann\\|.*\\|c two\\|"));
		// A double tap on the post's scroll view closes it with 9999, like the reader.
		Host.doubleTap(bbs.scrollView1);
		assertTrue(bbs.isFinishing());
		assertEquals(9999, shadowOf(bbs).getResultCode());
	}

	@Test
	public void commentNeedsLoginAndNicknameThenReloads() throws Exception {
		BbsActivity bbs = openPost();
		View submit = bbs.findViewById(R.id.btn_comment);
		submit.performClick();
		assertEquals(LoginActivity.class.getName(), next(bbs));
		login(bbs, user("bob", null));
		submit.performClick();
		assertEquals(UsercenterActivity.class.getName(), next(bbs));
		login(bbs, user("cat", "Cat"));
		bbs.txtComment.setText("c three");
		submit.performClick();
		Host.settle();
		assertEquals(3, bbs.adapter.getCount());
		assertEquals("Cat", bbs.adapter.getItem(2).getNickname());
		assertEquals("c three", bbs.adapter.getItem(2).getContent());
		assertEquals("评论已提交", Host.toast());
	}

	@Test
	public void newPostGatesValidatesAndReloadsBoard() throws Exception {
		User ann = user("ann", "Ann");
		// 13 old posts fill page 0 with 10 and page 1 with 3, so the later 14 counts every old
		// post plus the new one.
		for (int i = 1; i <= 13; i++) {
			ws.SetBbs(ann.getUserid(), "-1", "old post " + i);
		}
		open(main.txtBB);
		// Loading page 1 first shows that the reload after posting returns to page 0 only.
		Host.pull(main.listview_pullToRefreshListView, false);
		ShadowActivity shadow = shadowOf(main);
		// The new-post entry checks the same gates as commenting: no user, then no nickname,
		// before it opens BbsAddActivity for a result.
		shadow.clickMenuItem(R.id.menu_dailybbs);
		assertEquals(LoginActivity.class.getName(), next(main));
		login(main, user("bob", null));
		shadow.clickMenuItem(R.id.menu_dailybbs);
		assertEquals(UsercenterActivity.class.getName(), next(main));
		login(main, ann);
		shadow.clickMenuItem(R.id.menu_dailybbs);
		ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
		// 1002 is the request code the board sends with the new-post screen; the same intent is
		// later handed back through receiveResult.
		assertEquals(1002, request.requestCode);
		BbsAddActivity add = Host.start(BbsAddActivity.class, request.intent);
		// Text of only spaces counts as empty: a toast is shown and the screen stays open.
		add.txt_bbs.setText("  ");
		add.findViewById(R.id.btn_submit).performClick();
		Host.settle();
		assertEquals("请输入吐槽内容", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		add.txt_bbs.setText("new post");
		add.findViewById(R.id.btn_submit).performClick();
		Host.settle();
		assertTrue(add.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		// Robolectric does not return results on its own, so the add screen's result is delivered
		// to main by hand.
		shadow.receiveResult(request.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
		Host.settle();
		assertEquals(10, main.bbsAdapter.getCount());
		assertEquals("new post", main.bbsAdapter.getItem(0).getContent());
		Host.pull(main.listview_pullToRefreshListView, false);
		assertEquals(14, main.bbsAdapter.getCount());
		assertEquals("old post 1", main.bbsAdapter.getItem(13).getContent());
	}

	@Test
	public void categoryAndCollectionsShowTopicListAgain() throws Exception {
		View topics = main.findViewById(R.id.listView_topic);
		open(main.txtBole);
		assertEquals(View.GONE, topics.getVisibility());
		open(main.txtjava_basic);
		assertEquals(View.VISIBLE, topics.getVisibility());
		assertEquals(View.GONE, main.listview_pullToRefreshListView.getVisibility());
		open(main.txtBB);
		assertEquals(View.VISIBLE, main.listview_pullToRefreshListView.getVisibility());
		open(main.txtMyCollections);
		assertEquals(View.VISIBLE, topics.getVisibility());
		assertEquals(View.GONE, main.listview_pullToRefreshListView.getVisibility());
	}
}
