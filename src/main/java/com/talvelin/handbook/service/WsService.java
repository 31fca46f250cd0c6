/*
 * Each public method names a server method and lists its form fields as alternating name and value
 * strings, which post encodes, sends and reads back. The list calls parse the reply as XML rows
 * into JokeBean or BbsBean through XMLParseUtils. The other calls return the raw reply text for
 * the caller to parse. The class keeps no fields, and each call opens and disconnects its own
 * connection.
 */
package com.talvelin.handbook.service;

import com.talvelin.handbook.bean.BbsBean;
import com.talvelin.handbook.bean.JokeBean;
import com.talvelin.handbook.bean.Province;
import com.talvelin.handbook.bean.University;
import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.exception.HttpResponseNullException;
import com.talvelin.handbook.exception.HttpServerErrorException;
import com.talvelin.handbook.util.MyConstant;
import com.talvelin.handbook.util.XMLParseUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Client of the app's server. Every call is a form POST to SERVER_URL/MethodName and returns the
 * reply body: JSON for the account, board-submit and region calls, XML rows for the lists.
 */
public class WsService {

	public List GetFormalData(String type, int pageIndex, String keyword) throws Exception {
		String reply = post("GetFormalData", "type", type, "pageIndex", String.valueOf(pageIndex),
				"keyword", keyword);
		// The reply, already decoded as UTF-8 text, is turned back into UTF-8 bytes because the
		// parser takes bytes.
		return XMLParseUtils.parseXML(reply.getBytes("UTF-8"), JokeBean.class);
	}

	public List GetBbs(String type, int pageIndex, String keyword, String parentId) throws Exception {
		String reply = post("GetBbs", "type", type, "pageIndex", String.valueOf(pageIndex),
				"keyword", keyword, "parentId", parentId);
		return XMLParseUtils.parseXML(reply.getBytes("UTF-8"), BbsBean.class);
	}

	public String SetBbs(String userid, String parentId, String content) throws Exception {
		return post("SetBbs", "userid", userid, "parentId", parentId, "content", content);
	}

	/** The password must already be the MD5 hash. */
	public String Getuser(User user) throws Exception {
		return post("Getuser", "b_uid", user.getB_uid(), "password", user.getPassword(),
				"b_platform", user.getB_platform());
	}

	public String RegUser(User user) throws Exception {
		return post("RegUser", "b_uid", user.getB_uid(), "email", user.getEmail(),
				"password", user.getPassword(), "b_platform", user.getB_platform());
	}

	public String ModifyPwdSendEmail(String account) throws Exception {
		return post("ModifyPwdSendEmail", "account", account);
	}

	public String Updateuser(User user) throws Exception {
		return post("Updateuser", "userid", user.getUserid(), "nickname", user.getNickname(),
				"username", user.getUsername(), "mobile", user.getMobile(), "email", user.getEmail(),
				"edu", user.getEdu(), "eduname", user.getEduname());
	}

	public String GetProvince(Province province) throws Exception {
		return post("GetProvince");
	}

	public String GetUniversity(University university) throws Exception {
		return post("GetUniversity", "pro_id", university.getPro_id());
	}

	/**
	 * POSTs the name/value pairs (a null value is sent empty) and returns the UTF-8 reply. A
	 * status other than 200 or an empty body is an error; network failures pass through.
	 */
	private String post(String method, String... namesAndValues) throws Exception {
		StringBuilder body = new StringBuilder();
		// Names and values must alternate with an even count; an odd count throws
		// ArrayIndexOutOfBoundsException at i + 1. For example,
		// "type","1","keyword",null,"parentId","7" becomes "type=1&keyword=&parentId=7", and a
		// value "a b" becomes "a+b".
		for (int i = 0; i < namesAndValues.length; i += 2) {
			if (i > 0) {
				body.append('&');
			}
			String value = namesAndValues[i + 1] == null ? "" : namesAndValues[i + 1];
			body.append(namesAndValues[i]).append('=').append(URLEncoder.encode(value, "UTF-8"));
		}
		// The method name becomes the last path segment, as in SERVER_URL + "/GetBbs", and
		// SERVER_URL is read anew on every call.
		HttpURLConnection conn = (HttpURLConnection) new URL(MyConstant.SERVER_URL + "/" + method)
				.openConnection();
		// The finally block disconnects even when writing, the status check or reading throws.
		try {
			conn.setRequestMethod("POST");
			// setDoOutput must come before getOutputStream, or the connection refuses to give a
			// request body.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Reading the status finishes the request. Any code other than 200, such as 204 or
			// 404, throws before the body is read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new HttpServerErrorException();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			// The body is copied in 4 KB chunks until read returns -1, so a reply of any length is
			// kept whole.
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				reply.write(buffer, 0, n);
			}
			in.close();
			// A 200 status with no body bytes is treated as an error too, so callers never get an
			// empty string.
			if (reply.size() == 0) {
				throw new HttpResponseNullException();
			}
			return reply.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
