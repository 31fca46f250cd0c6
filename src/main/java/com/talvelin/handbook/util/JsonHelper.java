package com.talvelin.handbook.util;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills beans from the server's JSON replies through their public setters.
 */
public class JsonHelper {

	/**
	 * Sets each key of the JSON object through the bean's one-argument setter of the same name
	 * (case ignored, "Id" calls setId). Keys without a setter are skipped.
	 */
	public static void toJavaBean(Object bean, String json) throws ParseException, JSONException {
		JSONObject obj = new JSONObject(json);
		Map<String, Method> setters = new HashMap<String, Method>();
		Method[] methods = bean.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			String name = methods[i].getName();
			if (name.startsWith("set") && name.length() > 3 && methods[i].getParameterTypes().length == 1) {
				setters.put(name.substring(3).toLowerCase(), methods[i]);
			}
		}
		Iterator keys = obj.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			Method setter = setters.get(key.toLowerCase());
			if (setter == null) {
				continue;
			}
			Class type = setter.getParameterTypes()[0];
			Object value;
			if (type == String.class) {
				Object raw = obj.opt(key);
				value = raw == null || raw == JSONObject.NULL ? null : raw.toString();
			} else if (type == int.class || type == Integer.class) {
				value = Integer.valueOf(obj.getInt(key));
			} else {
				continue;
			}
			try {
				setter.invoke(bean, value);
			} catch (Exception e) {
				throw new JSONException("cannot set " + key + ": " + e);
			}
		}
	}

	/**
	 * Makes one clazz instance of each element of the reply's "data" array; no "data", no
	 * elements.
	 */
	public static List toJavaBeanList(String json, Class clazz) throws ParseException, JSONException {
		List list = new ArrayList();
		JSONArray data = new JSONObject(json).optJSONArray("data");
		if (data == null) {
			return list;
		}
		for (int i = 0; i < data.length(); i++) {
			Object bean;
			try {
				bean = clazz.newInstance();
			} catch (Exception e) {
				throw new JSONException("cannot create " + clazz.getName() + ": " + e);
			}
			toJavaBean(bean, data.getJSONObject(i).toString());
			list.add(bean);
		}
		return list;
	}
}
