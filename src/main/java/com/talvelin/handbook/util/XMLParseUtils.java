/*
 * Converts between record lists and a small XML format using Android's XmlSerializer and
 * XmlPullParser. Both create methods write a Content root with a Total_Record count attribute and
 * Records elements, and both strip the XML declaration from the returned string. createXMLOfBean
 * writes one Records element per object, while createXML puts all maps under a single one.
 * parseXML goes the other way: it indexes the target class's public setters by upper-cased name
 * and creates an instance at each opening select element. It then passes child element text to the
 * matching setters and adds the instance to the list at the closing select element.
 */
package com.talvelin.handbook.util;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * Every method is static and builds its own writer, serializer or parser, so calls share no state
 * and need no order.
 */
public class XMLParseUtils {

	/**
	 * 根据提供的Map类型的List数据源，创建一个XML格式的字符串
	 * 
	 * @param datasource
	 *            Map类型的List数据源
	 * 
	 * @return XML格式的字符串
	 */

	public static String createXML(List<Map<String, String>> datasource) {
		// Null or empty input throws before anything is written.
		if (datasource == null || datasource.size() == 0)
			throw new RuntimeException("需要XML格式化的内容为空!");

		StringWriter writer = null;
		try {
			writer = new StringWriter();
			XmlSerializer xml = Xml.newSerializer();
			xml.setOutput(writer);

			// The standalone flag makes the serializer write a declaration; the final replace
			// removes it only if it has exactly the quoted form used there.
			xml.startDocument("UTF-8", true);
			xml.startTag("", XMLStatic.CONTENT);
			xml.attribute("", XMLStatic.TOTAL_RECORD,
					String.valueOf(datasource.size()));

			// All maps share a single Records element. Each entry becomes an element named by its
			// upper-cased key, e.g. "custname" becomes <CUSTNAME>. Values are trimmed, a null value
			// becomes an empty element, and nothing marks where one map's entries end.
			xml.startTag("", XMLStatic.RECORDS);
			for (Map<String, String> d : datasource) {
				for (Map.Entry<String, String> entry : d.entrySet()) {
					xml.startTag("", entry.getKey().toUpperCase());
					xml.text(entry.getValue() == null ? "" : entry.getValue().trim());
					xml.endTag("", entry.getKey().toUpperCase());
				}
			}
			xml.endTag("", XMLStatic.RECORDS);

			xml.endTag("", XMLStatic.CONTENT);
			xml.endDocument();

		} catch (Exception e) {
			// Any error while writing is thrown again unchecked with its cause, including a null
			// map key failing at toUpperCase.
			throw new RuntimeException("创建XML格式String时错误!", e);
		} finally {
			if (writer != null) {
				writer.flush();
				try {
					writer.close();
				} catch (IOException e) {
					throw new RuntimeException("关闭写入流错误!", e);
				}
			}
		}

		return writer.toString().replace(
				"<?xml version='1.0' encoding='UTF-8' standalone='yes' ?>", "");
	}

	/**
	 * Each object gets its own Records element, with one child per declared field named in upper
	 * case, a toString value, and empty text for null.
	 */
	public static String createXMLOfBean(List<?> datasource) {
		if (datasource == null || datasource.size() == 0)
			throw new RuntimeException("需要XML格式化的内容为空!");

		StringWriter writer = null;
		try {
			writer = new StringWriter();
			XmlSerializer xml = Xml.newSerializer();
			xml.setOutput(writer);

			xml.startDocument("UTF-8", true);
			xml.startTag("", XMLStatic.CONTENT);
			xml.attribute("", XMLStatic.TOTAL_RECORD,
					String.valueOf(datasource.size()));

			for (Object o : datasource) {
				xml.startTag("", XMLStatic.RECORDS);

				@SuppressWarnings("rawtypes")
				Class c = o.getClass();
				// getDeclaredFields covers only the object's own class, not inherited fields, and
				// includes static fields; serialVersionUID is the only field skipped.
				Field[] fields = c.getDeclaredFields();
				for (Field f : fields) {
					f.setAccessible(true);
					String fieldName = f.getName().toUpperCase();
					if (fieldName.equalsIgnoreCase("SERIALVERSIONUID"))
						continue;

					xml.startTag("", fieldName);
					try {
						Object value = f.get(o);
						xml.text(value == null ? "" : value.toString());
					} catch (Exception e) {
						throw new RuntimeException("转换类型错误！");
					}

					xml.endTag("", fieldName);
				}

				xml.endTag("", XMLStatic.RECORDS);
			}
			xml.endTag("", XMLStatic.CONTENT);
			xml.endDocument();

		} catch (Exception e) {
			throw new RuntimeException("创建XML格式String时错误!", e);
		} finally {
			if (writer != null) {
				writer.flush();
				try {
					writer.close();
				} catch (IOException e) {
					throw new RuntimeException("关闭写入流错误!", e);
				}
			}
		}

		return writer.toString().replace(
				"<?xml version='1.0' encoding='UTF-8' standalone='yes' ?>", "");
	}

	/**
	 * 根据提供的字符串化字节数据源，解析成List数据对象
	 * <p>
	 * 
	 * @param select
	 *            选择什么标签(tag)值为终结点，即解析什么是默认匹配 <b>'Table'</b>
	 * @param data
	 *            字节化的数据源
	 * @param clazz
	 *            目标对象类型
	 * @return List 类型对象
	 */
	public static List parseXML(String select, byte[] data, Class clazz) {

		// A null or empty select falls back to "Table" as the element that marks each record.
		if (select == null || "".equals(select))
			select = "Table";

		List list = new ArrayList();
		if (data.length == 0)
			return list;

		String clsName = clazz.getName();

		Class c = null;
		try {
			c = Class.forName(clazz.getName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("无法解析类型!", e);
		}

		Method[] msts = c.getMethods();

		/* 收集方法容器 */
		Map<String, Method> maps = new HashMap<String, Method>();
		// Setters are keyed by the upper-cased rest of their name, so setCustName is stored as
		// CUSTNAME; overloads of one setter share a key and only one is kept.
		for (int i = 0; i < msts.length; i++) {
			if ("set".equals(msts[i].getName().substring(0, 3))) {
				maps.put(msts[i].getName().substring(3).toUpperCase(), msts[i]);
			}
		}

		Object ecoObj = null;
		InputStream ins = null;
		try {
			ins = new ByteArrayInputStream(data);
			XmlPullParser pullParser = Xml.newPullParser();
			pullParser.setInput(ins, "UTF-8"); // 为Pull解释器设置要解析的XML数据
			int event = pullParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:

					if (select.equals(pullParser.getName())) {
						// Each opening select element starts a new instance through the public
						// no-argument constructor.
						ecoObj = Class.forName(clsName).newInstance();
						break;
					} else {

						if (maps.size() == 0)
							break;

						// Child names are upper-cased before the lookup, so <custname> reaches
						// setCustName; the setter gets the trimmed text, so it must take one
						// String.
						Iterator<Map.Entry<String, Method>> it = maps.entrySet()
								.iterator();

						while (it != null && it.hasNext()) {
							Map.Entry<String, Method> entry = it.next();
							if (entry.getKey().equals(
									pullParser.getName().toUpperCase())) {
								// nextText leaves the parser on this element's end tag, and the
								// next call steps past it, so the END_TAG case never sees it. A
								// matching element before any select element calls the setter on
								// null, which throws and ends the parse with the wrapped error.
								entry.getValue().invoke(ecoObj,
										pullParser.nextText().trim());
							}
						}
					}
					break;
				case XmlPullParser.END_TAG:
					// Closing the select element adds the current instance:
					// <Table><CUSTNUM>7</CUSTNUM></Table> yields one object after setCustnum("7").
					if (select.equals(pullParser.getName())) {
						list.add(ecoObj);
					}

					break;
				}
				event = pullParser.next();

			}
		} catch (Exception e) {
			throw new RuntimeException("解析XML错误!", e);
		} finally {

			if (ins != null) {
				try {
					ins.close();
				} catch (IOException e) {
					throw new RuntimeException("关闭解析流错误!", e);
				}
			}
		}

		return list;
	}

	/**
	 * 根据提供的字符串化字节数据源，解析成List数据对象
	 * <p>
	 * 默认规定选择匹配 <b>'Table'</b> 的节点为终结点，返回为List类型
	 * 
	 * @param data
	 *            字节化的数据源
	 * @param clazz
	 *            目标对象类型
	 * @return List 类型对象
	 */
	public static List parseXML(byte[] data, Class clazz) {

		// Passes a null select, so records are read from Table elements.
		return parseXML(null, data, clazz);
	}
}
