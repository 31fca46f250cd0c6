/*
 * Tests WsService's calls against a local HandbookServer started and stopped around each test:
 * joke pages, accounts, board posts and comments, and provinces with their universities.
 * XMLParseUtils is tested for writing and reading back. Replies without a list are read into a
 * MyBaseBean and judged by err, "0" for success and "-1" for refusal. The last test points
 * MyConstant.SERVER_URL at a closed port and checks the network error toast on the main screen.
 */
package com.talvelin.handbook.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvelin.handbook.Host;
import com.talvelin.handbook.R;
import com.talvelin.handbook.bean.BbsBean;
import com.talvelin.handbook.bean.JokeBean;
import com.talvelin.handbook.bean.MyBaseBean;
import com.talvelin.handbook.bean.Province;
import com.talvelin.handbook.bean.University;
import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.main.MainActivity;
import com.talvelin.handbook.server.HandbookServer;
import com.talvelin.handbook.util.JsonHelper;
import com.talvelin.handbook.util.Md5Encrypt;
import com.talvelin.handbook.util.MyConstant;
import com.talvelin.handbook.util.XMLParseUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WsServiceTest {
	HandbookServer server;
	WsService ws = new WsService();

	@Before
	public void up() throws Exception {
		server = Host.server();
	}

	@After
	public void down() {
		server.stop();
	}

	/** The err of a reply without a list, read as the screens read it. */
	static String err(String reply) throws Exception {
		// Fills a fresh bean from the reply's JSON and returns only its err field.
		MyBaseBean bean = new MyBaseBean();
		JsonHelper.toJavaBean(bean, reply);
		return bean.getErr();
	}

	static User user(String uid, String pwd) {
		User user = new User();
		user.setB_uid(uid);
		user.setEmail(uid + "@example.com");
		user.setPassword(pwd);
		return user;
	}

	User login(String uid, String md5) throws Exception {
		User user = new User();
		user.setB_uid(uid);
		user.setPassword(md5);
		// Getuser replies with a list; no account matching both uid and hash gives an empty list,
		// returned as null.
		List list = JsonHelper.toJavaBeanList(ws.Getuser(user), User.class);
		return list.isEmpty() ? null : (User) list.get(0);
	}

	@Test
	public void jokesComeAPageAtATime() throws Exception {
		List page0 = ws.GetFormalData("1001", 0, "");
		assertEquals(10, page0.size());
		JokeBean joke = (JokeBean) page0.get(0);
		assertEquals("需求变更", joke.getTitle());
		assertEquals("小林", joke.getAuthor());
		assertEquals("2024-03-01 09:12:00", joke.getCreatetime());
		assertTrue(joke.getContent().startsWith("产品经理说"));
		assertEquals(5, ws.GetFormalData("1001", 2, "").size());
		assertEquals(0, ws.GetFormalData("1001", 3, "").size());
	}

	@Test
	public void accounts() throws Exception {
		// A second registration of the same uid is refused whatever its password, and a wrong hash
		// finds no user.
		assertEquals("0", err(ws.RegUser(user("ann", "secret"))));
		assertEquals("-1", err(ws.RegUser(user("ann", "other"))));
		User user = login("ann", Md5Encrypt.md5("secret"));
		assertEquals(1, user.getId());
		assertEquals("ann@example.com", user.getEmail());
		assertEquals(null, login("ann", Md5Encrypt.md5("wrong")));

		user.setNickname("安");
		user.setEduname("北京大学");
		assertEquals("0", err(ws.Updateuser(user)));
		assertEquals("安", login("ann", Md5Encrypt.md5("secret")).getNickname());
		// Updateuser locates the account by userid, so an unknown one returns -1.
		user.setUserid("nobody");
		assertEquals("-1", err(ws.Updateuser(user)));

		// The reset mail is asked for by uid and refused for one that was never registered.
		assertEquals("0", err(ws.ModifyPwdSendEmail("ann")));
		assertEquals("-1", err(ws.ModifyPwdSendEmail("bob")));
	}

	@Test
	public void boardPostsAndComments() throws Exception {
		ws.RegUser(user("ann", "secret"));
		String userid = login("ann", Md5Encrypt.md5("secret")).getUserid();
		// Content with & and angle brackets comes back unchanged; a post from an unknown userid is
		// refused.
		assertEquals("0", err(ws.SetBbs(userid, "-1", "first & <one>")));
		assertEquals("0", err(ws.SetBbs(userid, "-1", "second")));
		assertEquals("-1", err(ws.SetBbs("nobody", "-1", "third")));
		// Parent "-1" lists top-level posts newest first, so the first post is at index 1; with no
		// nickname saved, its nickname reads as the uid.
		List posts = ws.GetBbs("1001", 0, "", "-1");
		assertEquals(2, posts.size());
		BbsBean first = (BbsBean) posts.get(1);
		assertEquals("first & <one>", first.getContent());
		assertEquals("ann", first.getNickname());
		assertEquals("0", err(ws.SetBbs(userid, first.getId(), "a comment")));
		// Passing a post's id as the parent lists its comments; the other post has none.
		List comments = ws.GetBbs("1001", 0, "", first.getId());
		assertEquals(1, comments.size());
		assertEquals("a comment", ((BbsBean) comments.get(0)).getContent());
		assertEquals(0, ws.GetBbs("1001", 0, "", ((BbsBean) posts.get(0)).getId()).size());
	}

	@Test
	public void provincesAndTheirUniversities() throws Exception {
		List provinces = JsonHelper.toJavaBeanList(ws.GetProvince(new Province()), Province.class);
		assertEquals(5, provinces.size());
		assertEquals("北京", ((Province) provinces.get(0)).getName());
		University query = new University();
		// Universities are asked for by the province id; an unknown id such as "99" gives an empty
		// list.
		query.setPro_id(((Province) provinces.get(0)).getId());
		List universities = JsonHelper.toJavaBeanList(ws.GetUniversity(query), University.class);
		assertEquals(3, universities.size());
		assertEquals("清华大学", ((University) universities.get(1)).getName());
		assertEquals("1", ((University) universities.get(1)).getPro_id());
		query.setPro_id("99");
		assertEquals(0, JsonHelper.toJavaBeanList(ws.GetUniversity(query), University.class).size());
	}

	@Test
	public void xmlIsWrittenAndReadBack() throws Exception {
		Map<String, String> row = new LinkedHashMap<String, String>();
		// Keys become upper-case tags in insertion order, which is why a LinkedHashMap is used;
		// values are trimmed, so " Ann " is written as Ann, and Total_Record is the row count.
		row.put("custname", " Ann ");
		row.put("tel", "1");
		assertEquals("<Content Total_Record=\"1\"><Records><CUSTNAME>Ann</CUSTNAME><TEL>1</TEL></Records></Content>",
				XMLParseUtils.createXML(Arrays.asList(row)));
		Province a = new Province();
		a.setId("1");
		a.setName("北京");
		Province b = new Province();
		b.setId("2");
		String xml = XMLParseUtils.createXMLOfBean(Arrays.asList(a, b));
		assertEquals("<Content Total_Record=\"2\"><Records><ID>1</ID><NAME>北京</NAME></Records>"
				+ "<Records><ID>2</ID><NAME></NAME></Records></Content>", xml);
		// parseXML reads each Records element back into a Province.
		List rows = XMLParseUtils.parseXML("Records", xml.getBytes("UTF-8"), Province.class);
		assertEquals(2, rows.size());
		assertEquals("北京", ((Province) rows.get(0)).getName());
		assertEquals("2", ((Province) rows.get(1)).getId());
	}

	@Test
	public void serverDownIsToldAsANetworkError() throws Exception {
		// Port 0 gets a free port; once the socket is closed nothing listens there, so the
		// screen's request fails.
		ServerSocket socket = new ServerSocket(0);
		MyConstant.SERVER_URL = "http://127.0.0.1:" + socket.getLocalPort();
		socket.close();
		MainActivity main = Host.start(MainActivity.class, null);
		main.findViewById(R.id.txtBole).performClick();
		Host.settle();
		String toast = Host.toast();
		// The toast must hold both the network error text and 109.
		assertTrue(toast, toast.contains("网络连接异常") && toast.contains("109"));
	}
}
