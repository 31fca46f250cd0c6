/*
 * Robolectric tests cover the topic side of MainActivity: category lists, TopicAdapter's row
 * numbering, search suggestions through AutoCompleteAdapter and TopicFilter, and ContentActivity's
 * markup-to-HTML view, double-tap close and collecting. Further tests cover night mode, the About
 * screen and the menu keys. No server is started: topics are read locally and collections are
 * checked through DBService. tearDown resets night mode, which is a static flag on MyApplication
 * and would otherwise carry into later tests.
 */
package com.talvelin.handbook.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvelin.handbook.Host;
import com.talvelin.handbook.R;
import com.talvelin.handbook.adapter.TopicAdapter;
import com.talvelin.handbook.bean.TopicBean;
import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.localservice.DBService;
import com.talvelin.handbook.usercenter.LoginActivity;
import com.talvelin.handbook.usercenter.SettingActivity;
import com.talvelin.handbook.widget.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
	MainActivity main;

	@Before
	public void setUp() {
		main = Host.start(MainActivity.class, null);
	}

	@After
	public void tearDown() {
		MyApplication.setIsnight(false);
	}

	ListView topics() {
		return (ListView) main.findViewById(R.id.listView_topic);
	}

	/**
	 * Builds each row with no view to reuse and no parent, then reads the TextView with the given
	 * id, so only what getView writes is checked, apart from any ListView.
	 */
	static List<String> rows(ListAdapter adapter, int id) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add(((TextView) adapter.getView(i, null, null).findViewById(id)).getText().toString());
		}
		return rows;
	}

	static TopicBean topic(String title, String importance, String content) {
		// Every test topic has id 1 and table java_basic; changing only the table is enough to
		// collect a second row, as the collections test shows.
		TopicBean topic = new TopicBean();
		topic.setId(1);
		topic.setTitle(title);
		topic.setImportance(importance);
		topic.setContent(content);
		topic.setTableName("java_basic");
		return topic;
	}

	ContentActivity open(TopicBean topic) {
		Intent intent = new Intent(main, ContentActivity.class);
		// ContentActivity is started directly with the topic under the "topicBean" extra, the same
		// key the search intent carries.
		intent.putExtra("topicBean", topic);
		return Host.start(ContentActivity.class, intent);
	}

	@Test
	public void categoryEntryListsThatTablesTopics() {
		// Rows are indented by four spaces, and a topic whose importance is "9" shows a √ heading
		// instead of a number.
		assertEquals("    √基础概念", rows(topics().getAdapter(), R.id.nickname).get(0));
		// Opens the sliding menu first; choosing the database entry loads its three topics and
		// closes the menu again.
		main.slidingMenu.toggle();
		main.txtdatabase.performClick();
		assertEquals(Arrays.asList("    1.数据库事务的四个特性", "    2.索引的优缺点",
				"    3.PreparedStatement比Statement好在哪里？"), rows(topics().getAdapter(), R.id.nickname));
		assertFalse(main.slidingMenu.isMenuShowing());
	}

	@Test
	public void topicAdapterNumbersAroundHeadings() {
		// Numbering counts only non-heading rows: b is 1 and c is 2, d is a heading, and e
		// continues as 3.
		TopicAdapter adapter = new TopicAdapter(main, Arrays.asList(topic("a", "9", ""), topic("b", "1", ""),
				topic("c", "1", ""), topic("d", "9", ""), topic("e", "2", "")));
		assertEquals(Arrays.asList("    √a", "    1.b", "    2.c", "    √d", "    3.e"),
				rows(adapter, R.id.nickname));
		TextView heading = (TextView) adapter.getView(3, null, null).findViewById(R.id.nickname);
		// The row view reused for e came from the heading d, so a gravity set for the heading must
		// not carry into a numbered row.
		TextView recycled = (TextView) adapter.getView(4, (View) heading.getParent(), null).findViewById(R.id.nickname);
		assertEquals(Gravity.LEFT, recycled.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
	}

	@Test
	public void searchSuggestsOpensRemovesAndClears() throws Exception {
		AutoCompleteAdapter adapter = (AutoCompleteAdapter) main.autoCompleteTextView.tv.getAdapter();
		// The adapter starts with three suggestions; the filter ignores case, so "STRING" finds
		// one title.
		assertEquals(3, adapter.getCount());
		filtered(adapter, "STRING");
		assertEquals(Arrays.asList("String、StringBuilder和StringBuffer的区别"), rows(adapter, R.id.title));
		// Clicking a suggestion's title fills the text box and opens that topic for a result.
		adapter.getView(0, null, null).findViewById(R.id.title).performClick();
		assertEquals("String、StringBuilder和StringBuffer的区别", main.autoCompleteTextView.tv.getText().toString());
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals("String、StringBuilder和StringBuffer的区别",
				((TopicBean) intent.getSerializableExtra("topicBean")).getTitle());
		// back from the topic, the category's rows stay
		shadowOf(main).receiveResult(intent, 9999, null);
		assertEquals("    √基础概念", rows(topics().getAdapter(), R.id.nickname).get(0));
		// Clicking the icon removes that suggestion, so "string" then matches nothing and empty
		// text returns the two left of the first three.
		adapter.getView(0, null, null).findViewById(R.id.icon).performClick();
		assertEquals(0, adapter.getCount());
		assertEquals(0, filtered(adapter, "string"));
		assertEquals(1, filtered(adapter, "equals"));
		assertEquals(2, filtered(adapter, ""));
		// The second child of the search view clears the typed text.
		main.autoCompleteTextView.getChildAt(1).performClick();
		assertEquals("", main.autoCompleteTextView.tv.getText().toString());
	}

	@Test
	public void topicFilterMatchesTitlesUpToMaxMatch() {
		// The third argument caps the result count: " JAVA " matches both Java titles despite its
		// spaces but keeps 1, a cap of 0 keeps both, and empty text returns all 3 even with cap 1.
		List<TopicBean> topics = Arrays.asList(topic("Java IO", "1", ""), topic("C", "1", ""), topic("java NIO", "1", ""));
		assertEquals(1, filtered(new AutoCompleteAdapter(main, topics, 1), " JAVA "));
		assertEquals(2, filtered(new AutoCompleteAdapter(main, topics, 0), "java"));
		assertEquals(3, filtered(new AutoCompleteAdapter(main, topics, 1), ""));
	}

	static int filtered(AutoCompleteAdapter adapter, String text) {
		TopicFilter filter = new TopicFilter(adapter);
		// performFiltering and publishResults are called directly on the test thread, because
		// Filter.filter would run the filtering on a background thread.
		filter.publishResults(text, filter.performFiltering(text));
		return adapter.getCount();
	}

	@Test
	public void readingATopicShowsItAndClosesWith9999() throws Exception {
		// Row 1 is the first numbered topic after the heading at row 0.
		View row = topics().getAdapter().getView(1, null, topics());
		topics().performItemClick(row, 1, 1);
		ContentActivity content = Host.next(main);
		assertEquals("==和equals()有什么区别？", ((TextView) content.findViewById(R.id.title1)).getText());
		String html = shadowOf((WebView) content.findViewById(R.id.mywebview)).getLastLoadDataWithBaseURL().data;
		// The assertion message prints the whole page if the styled code paragraph is missing.
		assertTrue(html, html.contains("<p style=\"background-color: #589632;width: 100%\">String a"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("双击可关闭"));
		// The back key finishes the topic with result code 9999, which the double tap gives too.
		content.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(9999, shadowOf(content).getResultCode());
		assertTrue(content.isFinishing());
	}

	@Test
	public void contentMarkupBecomesHtmlAndDoubleTapCloses() {
		// Each CRLF-separated line becomes eight &nbsp; then its HTML then <br>: [color=red]
		// becomes a font tag, [code=img] an img tag, and [code=java] a styled paragraph.
		ContentActivity content = open(topic("t", "1",
				"[color=red]r\r\n[color=blue]b\r\n[code=img]img/sample.png[/code]\r\n[code=java]int x;[/code]"));
		String sp = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
		assertEquals("<html><body>" + sp + "<font color=\"red\">r</font><br>" + sp + "<font color=\"blue\">b</font><br>"
				+ sp + "<img src=\"img/sample.png\"><br>" + sp
				+ "<p style=\"background-color: #589632;width: 100%\">int x;</p><br></body></html>",
				shadowOf((WebView) content.findViewById(R.id.mywebview)).getLastLoadDataWithBaseURL().data);
		// Loading with the asset base URL lets the relative img/sample.png come from the app's
		// assets.
		assertEquals("file:///android_asset/",
				shadowOf((WebView) content.findViewById(R.id.mywebview)).getLastLoadDataWithBaseURL().baseUrl);
		Host.doubleTap(content.findViewById(R.id.mywebview));
		assertEquals(9999, shadowOf(content).getResultCode());
		assertTrue(content.isFinishing());
	}

	@Test
	public void doubleTapHintShowsOnTheFirstThreeOpensOnly() {
		for (int i = 0; i < 3; i++) {
			ShadowToast.reset();
			open(topic("t", "1", "x"));
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("双击可关闭"));
		}
		ShadowToast.reset();
		open(topic("t", "1", "x"));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void collectingAsksForLoginThenStoresATopicOnce() {
		ContentActivity content = open(topic("t", "1", "x"));
		shadowOf(content).clickMenuItem(R.id.action_attention);
		assertEquals("请先登录，再收藏吧", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(),
				shadowOf(content).getNextStartedActivity().getComponent().getClassName());
		((MyApplication) content.getApplication()).setUser(new User());
		shadowOf(content).clickMenuItem(R.id.action_attention);
		shadowOf(content).clickMenuItem(R.id.action_attention);
		shadowOf(open(topic("t", "1", "x"))).clickMenuItem(R.id.action_attention);
		assertEquals(1, new DBService().listCollections().size());
	}

	@Test
	public void myCollectionsListsAndReloadsOnReturn() {
		// With nothing collected the entry only toasts.
		main.txtMyCollections.performClick();
		assertEquals("暂时没有收藏内容，快去收藏吧！", ShadowToast.getTextOfLatestToast());
		TopicBean topic = topic("t", "1", "x");
		new DBService().insertToCollection(topic);
		main.txtMyCollections.performClick();
		// A collected row is numbered and prefixed with the display name of its table.
		assertEquals(Arrays.asList("    1.Java基础--t"), rows(topics().getAdapter(), R.id.nickname));
		View row = topics().getAdapter().getView(0, null, topics());
		topics().performItemClick(row, 0, 0);
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		topic.setTableName("database");
		new DBService().insertToCollection(topic);
		// Coming back with 9999 reloads the collections, so a row added while the topic was open
		// appears, here the same topic under the database table.
		shadowOf(main).receiveResult(intent, 9999, null);
		assertEquals(Arrays.asList("    1.Java基础--t", "    2.数据库--t"),
				rows(topics().getAdapter(), R.id.nickname));
	}

	@Test
	public void nightModeFromThePopupAndFromSettings() {
		// The popup's switch sets the static night flag; destroying another activity leaves it
		// set, the font entry closes the popup, and SettingActivity's box shows the flag and
		// clears it when clicked.
		main.txtSetting.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((CheckBox) popup.getContentView().findViewById(R.id.nightSwich)).setChecked(true);
		assertTrue(MyApplication.getIsnight());
		Robolectric.buildActivity(AboutActivity.class).setup().destroy();
		assertTrue("closing another screen keeps night mode", MyApplication.getIsnight());
		popup.getContentView().findViewById(R.id.fontSetting).performClick();
		assertFalse(popup.isShowing());
		SettingActivity setting = Host.start(SettingActivity.class, null);
		CheckBox box = (CheckBox) setting.findViewById(R.id.night_mode);
		assertTrue(box.isChecked());
		box.performClick();
		assertFalse(MyApplication.getIsnight());
	}

	@Test
	public void aboutShowsTheAppAndItsVersion() throws Exception {
		main.txtAbout.performClick();
		AboutActivity about = Host.next(main);
		assertEquals("版本：1", ((TextView) about.findViewById(R.id.txt_version)).getText());
	}

	@Test
	public void keysToggleAndCloseTheMenu() {
		// MENU toggles the sliding menu, BACK closes it when open, and BACK with the menu closed
		// does not finish main; null events are passed, so only the key code matters.
		main.onKeyDown(KeyEvent.KEYCODE_MENU, null);
		assertTrue(main.slidingMenu.isMenuShowing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertFalse(main.slidingMenu.isMenuShowing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertFalse(main.isFinishing());
		// The search menu item opens the sliding menu.
		shadowOf(main).clickMenuItem(R.id.menu_search);
		assertTrue(main.slidingMenu.isMenuShowing());
	}
}
