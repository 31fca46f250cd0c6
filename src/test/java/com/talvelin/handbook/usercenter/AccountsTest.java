/*
 * Robolectric tests cover the account screens: login, registration, the password reset mail, the
 * user centre and its field editor, the university choice and logout. They also check Utils' email
 * and phone formats and the phone-side UserLocalService table. Each test starts a HandbookServer
 * and shares the application object. user registers through WsService and sets the application's
 * user, while phone reads the app's local database to see what the screens stored there. tearDown
 * clears the user and stops the server.
 */
package com.talvelin.handbook.usercenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talvelin.handbook.Host;
import com.talvelin.handbook.R;
import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.localservice.DatabaseHelper;
import com.talvelin.handbook.localservice.UserLocalService;
import com.talvelin.handbook.main.MainActivity;
import com.talvelin.handbook.server.HandbookServer;
import com.talvelin.handbook.service.WsService;
import com.talvelin.handbook.util.JsonHelper;
import com.talvelin.handbook.util.Md5Encrypt;
import com.talvelin.handbook.util.Utils;
import com.talvelin.handbook.widget.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
	private HandbookServer server;
	private MyApplication app;
	/**
	 * Reads and writes the same local user table the screens use.
	 */
	private UserLocalService phone;

	@Before
	public void setUp() throws Exception {
		server = Host.server();
		app = (MyApplication) RuntimeEnvironment.getApplication();
		phone = new UserLocalService(new DatabaseHelper(app));
	}

	@After
	public void tearDown() {
		app.setUser(null);
		server.stop();
	}

	/** Registers uid with password "secret" on the server and makes it the application's user. */
	private User user(String uid) throws Exception {
		User u = new User();
		u.setB_uid(uid);
		// The uid doubles as the email, so the centre shows it in the email field.
		u.setEmail(uid);
		u.setPassword("secret");
		new WsService().RegUser(u);
		// The bean from the server carries the assigned userid; the assertions show the first
		// account gets u1.
		app.setUser(onServer(uid));
		return app.getCurrentUser();
	}

	/** The user as the server has it now. */
	private static User onServer(String uid) throws Exception {
		User u = new User();
		u.setB_uid(uid);
		u.setPassword(Md5Encrypt.md5("secret"));
		// get(0) throws if no account matches, so a caller fails at once.
		return (User) JsonHelper.toJavaBeanList(new WsService().Getuser(u), User.class).get(0);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		Host.settle();
	}

	private static String next(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void personalCentre() throws Exception {
		MainActivity main = Host.start(MainActivity.class, null);
		// With no current user the entry opens LoginActivity; with the user stored only on the
		// phone it opens UsercenterActivity and the app's user is restored from that row.
		View item = main.getWindow().getDecorView().findViewById(R.id.txtPersonalCenter);
		item.performClick();
		assertEquals(LoginActivity.class.getName(), next(main));
		phone.insert(user("a@b.cn"));
		app.setUser(null);
		item.performClick();
		assertEquals(UsercenterActivity.class.getName(), next(main));
		assertEquals("u1", app.getCurrentUser().getUserid());
	}

	@Test
	public void logIn() throws Exception {
		user("a@b.cn");
		app.setUser(null);
		LoginActivity login = Host.start(LoginActivity.class, null);
		// The checks run in order: empty account, empty password, then wrong password, which
		// leaves the phone table empty.
		click(login, R.id.btn_login);
		assertEquals("请输入账号", Host.toast());
		type(login, R.id.txt_email, "a@b.cn");
		click(login, R.id.btn_login);
		assertEquals("请输入密码", Host.toast());
		type(login, R.id.txt_password, "wrong");
		click(login, R.id.btn_login);
		assertEquals("账号或密码错误", Host.toast());
		assertTrue(phone.query("").isEmpty());
		type(login, R.id.txt_password, "secret");
		// Success stores the user on the phone, sets the app's user, finishes login and opens the
		// user centre.
		click(login, R.id.btn_login);
		assertEquals("u1", phone.query("").get(0).getUserid());
		assertEquals("u1", app.getCurrentUser().getUserid());
		assertTrue(login.isFinishing());
		assertEquals(UsercenterActivity.class.getName(), next(login));
	}

	@Test
	public void register() throws Exception {
		LoginActivity login = Host.start(LoginActivity.class, null);
		// Registering a new account shows a dialog; its OK button finishes the screen, and the
		// same data submitted again is refused as already taken.
		click(login, R.id.btn_register);
		RegisterActivity reg = Host.next(login);
		type(reg, R.id.txt_email, "a@b.cn");
		type(reg, R.id.txt_password, "secret");
		type(reg, R.id.txt_password2, "secret");
		click(reg, R.id.btn_submit);
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("注册成功！", shadowOf(done).getMessage().toString());
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.settle();
		assertTrue(reg.isFinishing());
		assertEquals("a@b.cn", onServer("a@b.cn").getEmail());
		click(reg, R.id.btn_submit);
		assertEquals("该账号已被注册", Host.toast());
	}

	@Test
	public void findPassword() throws Exception {
		user("a@b.cn");
		LoginActivity login = Host.start(LoginActivity.class, null);
		click(login, R.id.btn_findpwd);
		FindPwdActivity find = Host.next(login);
		// An unknown account and a registered one give different toasts.
		type(find, R.id.txt_email, "x@b.cn");
		click(find, R.id.btn_sendemail);
		assertEquals("账号不存在", Host.toast());
		type(find, R.id.txt_email, "a@b.cn");
		click(find, R.id.btn_sendemail);
		assertEquals("发送成功", Host.toast());
	}

	@Test
	public void userCentre() throws Exception {
		User u = user("a@b.cn");
		// These values are set only on the in-memory user, never sent to the server, yet the
		// centre shows them, so it reads the app's user.
		u.setNickname("nick");
		u.setUsername("name");
		u.setMobile("13800138000");
		u.setEduname("北京大学");
		UsercenterActivity centre = Host.start(UsercenterActivity.class, null);
		int[] shown = { R.id.txt_nickname, R.id.txt_username, R.id.txt_mobile, R.id.txt_email, R.id.txt_myuniversity };
		String[] values = { "nick", "name", "13800138000", "a@b.cn", "北京大学" };
		for (int i = 0; i < shown.length; i++) {
			assertEquals(values[i], ((TextView) centre.findViewById(shown[i])).getText().toString());
		}
		int[] rows = { R.id.lin_nickname, R.id.lin_username, R.id.lin_mobile, R.id.lin_email };
		String[] flags = { "flag_nickname", "flag_username", "flag_mobile", "flag_email" };
		Intent open = null;
		UsercenterModifyActivity modify = null;
		// Counting down leaves open holding the nickname row's intent, which the rest of the test
		// reuses; each editor shows only its flagged field.
		for (int i = 3; i >= 0; i--) {
			centre.findViewById(rows[i]).performClick();
			open = shadowOf(centre).getNextStartedActivity();
			assertEquals("true", open.getStringExtra(flags[i]));
			modify = Host.start(UsercenterModifyActivity.class, open);
			for (int j = 0; j < 4; j++) {
				assertEquals(flags[j], i == j ? View.VISIBLE : View.GONE, modify.findViewById(shown[j]).getVisibility());
			}
		}
		// turning the screen keeps the flagged field shown
		ActivityController<UsercenterModifyActivity> turned = Robolectric.buildActivity(UsercenterModifyActivity.class, open).setup();
		// The recreated screen still shows the nickname field, so the flag survives recreation.
		turned.recreate();
		assertEquals(View.VISIBLE, turned.get().findViewById(R.id.txt_nickname).getVisibility());
		type(modify, R.id.txt_nickname, "new");
		// A saved change reaches the server and the phone row, and the result updates the centre
		// when delivered.
		click(modify, R.id.btn_submit);
		assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
		assertEquals("new", onServer("a@b.cn").getNickname());
		assertEquals("new", phone.query(" userid='u1'").get(0).getNickname());
		shadowOf(centre).receiveResult(open, Activity.RESULT_OK, shadowOf(modify).getResultIntent());
		assertEquals("new", ((TextView) centre.findViewById(R.id.txt_nickname)).getText().toString());
		// a change the server refuses is kept neither on the phone nor in the app
		app.getCurrentUser().setUserid("u9");
		// With userid u9 the server finds no account and refuses; the editor stays open and the
		// old nickname stays in the app.
		modify = Host.start(UsercenterModifyActivity.class, open);
		type(modify, R.id.txt_nickname, "newer");
		click(modify, R.id.btn_submit);
		assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
		assertFalse(modify.isFinishing());
		assertEquals("new", app.getCurrentUser().getNickname());
		assertTrue(phone.query(" userid='u9'").isEmpty());
	}

	@Test
	public void university() throws Exception {
		user("a@b.cn");
		UsercenterActivity centre = Host.start(UsercenterActivity.class, null);
		click(centre, R.id.lin_myuniversity);
		ProvinceActivity provinces = Host.next(centre);
		Host.settle();
		ListView list = (ListView) provinces.findViewById(R.id.list_province);
		// Position 1 is the second province, which lists two universities.
		list.performItemClick(null, 1, 1);
		UniversityActivity universities = Host.next(provinces);
		Host.settle();
		list = (ListView) universities.findViewById(R.id.list_university);
		assertEquals(list.getAdapter().getCount(), 2);
		// Picking the first saves it on the server and the phone, with edu "201", then returns to
		// the user centre.
		list.performItemClick(null, 0, 0);
		Host.settle();
		assertEquals("修改成功", Host.toast());
		assertEquals(UsercenterActivity.class.getName(), next(universities));
		assertEquals("复旦大学", onServer("a@b.cn").getEduname());
		User stored = phone.query(" userid='u1'").get(0);
		assertEquals("201", stored.getEdu());
		assertEquals("复旦大学", stored.getEduname());
		// a university the server refuses is kept neither on the phone nor in the app
		app.getCurrentUser().setUserid("u9");
		// The same list is reused after the user became u9; the refused choice leaves eduname
		// unchanged and writes nothing for u9.
		list.performItemClick(null, 1, 1);
		Host.settle();
		assertEquals("复旦大学", app.getCurrentUser().getEduname());
		assertTrue(phone.query(" userid='u9'").isEmpty());
	}

	@Test
	public void logOut() throws Exception {
		phone.insert(user("a@b.cn"));
		UsercenterActivity centre = Host.start(UsercenterActivity.class, null);
		// Logout empties the phone table, clears the app's user and finishes the centre.
		click(centre, R.id.btn_logout);
		assertTrue(phone.query("").isEmpty());
		assertNull(app.getCurrentUser());
		assertTrue(centre.isFinishing());
	}

	@Test
	public void registerChecks() throws Exception {
		RegisterActivity reg = Host.start(RegisterActivity.class, null);
		// The checks run in order: empty email, bad email, empty password, empty confirmation,
		// mismatch, then length; "abcd" is too short and "abcde" passes, so five characters is the
		// minimum.
		String[][] cases = { { "", "secret", "secret", "请输入邮箱" }, { "a@b", "secret", "secret", "请输入正确的邮箱" },
				{ "a@b.cn", "", "secret", "请输入密码" }, { "a@b.cn", "secret", "", "请再次输入密码" },
				{ "a@b.cn", "secret", "secreT", "两次密码输入不一致" }, { "a@b.cn", "abcd", "abcd", "密码太短" } };
		for (String[] c : cases) {
			type(reg, R.id.txt_email, c[0]);
			type(reg, R.id.txt_password, c[1]);
			type(reg, R.id.txt_password2, c[2]);
			assertFalse(c[3], reg.validateData());
			assertEquals(c[3], Host.toast());
		}
		type(reg, R.id.txt_password, "abcde");
		type(reg, R.id.txt_password2, "abcde");
		assertTrue(reg.validateData());
	}

	@Test
	public void modifyChecks() throws Exception {
		user("a@b.cn");
		Intent all = new Intent().putExtra("flag_nickname", "true").putExtra("flag_username", "true")
				.putExtra("flag_mobile", "true").putExtra("flag_email", "true");
		// All four fields are flagged on, so all four are checked: the mobile must be valid, and a
		// name of one space counts as empty.
		UsercenterModifyActivity modify = Host.start(UsercenterModifyActivity.class, all);
		String[][] cases = { { "n", "u", "1380013800", "e", "请输入合法的手机号码" }, { "", "u", "13800138000", "e", "请输入昵称" },
				{ "n", " ", "13800138000", "e", "请输入姓名" }, { "n", "u", "13800138000", "", "请输入邮箱" } };
		int[] fields = { R.id.txt_nickname, R.id.txt_username, R.id.txt_mobile, R.id.txt_email };
		for (String[] c : cases) {
			for (int i = 0; i < 4; i++) {
				type(modify, fields[i], c[i]);
			}
			assertFalse(c[4], modify.validateData());
			assertEquals(c[4], Host.toast());
		}
		type(modify, R.id.txt_email, "e");
		assertTrue(modify.validateData());
		modify = Host.start(UsercenterModifyActivity.class, new Intent().putExtra("flag_nickname", "true"));
		type(modify, R.id.txt_nickname, "n");
		type(modify, R.id.txt_mobile, "12");
		// With only the nickname flagged, the bad mobile "12" is not checked.
		assertTrue("hidden fields are not checked", modify.validateData());
	}

	@Test
	public void formats() {
		// Emails need a dotted domain, a non-empty local part and no spaces.
		assertTrue(Utils.emailFormat("a.b-c@mail.b.cn"));
		for (String bad : new String[] { "a@b", "@b.cn", "a b@b.cn", "" }) {
			assertFalse(bad, Utils.emailFormat(bad));
		}
		// A mobile number must be 11 digits, all numeric; "19912345678" passes, but "12800138000",
		// which also has 11 digits, fails.
		assertTrue(Utils.isHandset("19912345678"));
		for (String bad : new String[] { "12800138000", "1380013800", "138001380000", "1380013800a" }) {
			assertFalse(bad, Utils.isHandset(bad));
		}
	}

	@Test
	public void storedUsers() throws Exception {
		User one = new User();
		one.setUserid("u1");
		one.setNickname("张三");
		User two = new User();
		two.setUserid("u2");
		phone.insert(one);
		phone.insert(two);
		// query and delete take a where-clause fragment with a leading space, and an empty string
		// matches every row.
		assertEquals(2, phone.query("").size());
		List<User> found = phone.query(" userid='u1'");
		assertEquals(1, found.size());
		assertEquals("张三", found.get(0).getNickname());
		phone.delete(" userid='u1'");
		found = phone.query("");
		assertEquals(1, found.size());
		assertEquals("u2", found.get(0).getUserid());
	}
}
