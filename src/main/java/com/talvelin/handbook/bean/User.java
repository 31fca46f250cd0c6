/*
 * Holds one user's account, profile, location, device and push-service data, nearly all as
 * strings, for passing between screens and serializing. An instance is built either empty and
 * filled through the setters, or from a server JSON object whose keys match the field names. clone
 * gives an independent copy for editing, since no field refers to a mutable object.
 */
package com.talvelin.handbook.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class User implements Serializable, Cloneable {
	/**
	 * Fixed so that serialized User objects stay readable across builds; changing it makes older
	 * serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = 8910681635979706338L;
	/** ID */
	private int Id;
	/** 登陆ID */
	private String userid;
	/** 登陆密码 */
	private String password;
	/** 昵称 */
	private String nickname;
	/** 用户名称 */
	private String username;
	/** 学历 */
	private String edu;
	/** 学历名称 */
	private String eduname;
	/** logo头像地址。 */
	private String logo;
	/** 个人签名 */
	private String slogan;
	/** Email地址 */
	private String email;
	/** 性别 */
	private String sex;
	/** 手机号码*/
	private String mobile;
	/** 生日 */
	private String birthdate;
	/** 城市。 */
	private String city;
	/** 住址。 */
	private String address;
	/**
	 * 密钥。加密通讯密钥。
	 **/
	private String key;

	/**
	 * Like the other b_ fields, copied verbatim from the JSON key of the same name; this class
	 * gives it no meaning beyond storage.
	 */
	private String b_id;
	private String b_name;
	private String b_token;
    private String b_socialid;
    /**
	 * 注册来源
	 **/
	private String regway;
	/**
	 * 经度
	 **/
	private String lng;
	/**
	 * 纬度
	 **/
	private String lat;
	/**
	 * 移动设备ID
	 **/
	private String deviceid;
	/** 设备型号 */
	private String devicemodel;
	/** 注册时间。 */
	private String regtime;
	/** 最后一次登陆时间。 */
	private String lastlogintime;
	private String b_expired;
	/**
	 * 使用Baidu云推送的用户ID
	 **/
	private String b_uid;
	/**
	 * 使用Baidu云推送的平台ID
	 **/
	private String b_platform;
	private String b_baidutoken;
	private String b_acl;
	private String b_class;
	private String b_type;
	
	/**
	 * Leaves every String field null and Id at 0; callers fill in only what they have through the
	 * setters.
	 */
	public User() {
		super();
	}
	/**
	 * Copies 28 keys one by one; org.json's getString and getInt throw JSONException when a key is
	 * absent, so a reply missing any one of them fails the whole build. username, edu, eduname,
	 * sex, mobile and key are never read here and stay null.
	 */
	public User(JSONObject json) throws JSONException {
		// getInt accepts a number or a numeric string, so {"Id":7} and {"Id":"7"} both set 7; a
		// non-numeric value throws.
		setId(json.getInt("Id"));
		// On Android, getString turns a non-string value into its text, so a number 5 is stored as
		// "5".
		setUserid(json.getString("userid"));
		setPassword(json.getString("password"));
		setNickname(json.getString("nickname"));
		setLogo(json.getString("logo"));
		setSlogan(json.getString("slogan"));
		setEmail(json.getString("email"));
		setBirthdate(json.getString("birthdate"));
		setCity(json.getString("city"));
		setAddress(json.getString("address"));
		setRegway(json.getString("regway"));
		setLng(json.getString("lng"));
		setLat(json.getString("lat"));
		setDeviceid(json.getString("deviceid"));
		setDevicemodel(json.getString("devicemodel"));
		setRegtime(json.getString("regtime"));
		setLastlogintime(json.getString("lastlogintime"));
		setB_socialid(json.getString("b_socialid"));
		setB_token(json.getString("b_token"));
		setB_expired(json.getString("b_expired"));
		setB_id(json.getString("b_id"));
		setB_name(json.getString("b_name"));
		setB_uid(json.getString("b_uid"));
		setB_platform(json.getString("b_platform"));
		setB_baidutoken(json.getString("b_baidutoken"));
		setB_acl(json.getString("b_acl"));
		setB_class(json.getString("b_class"));
		setB_type(json.getString("b_type"));
		
	}

	public String getAddress() {
		return address;
	}

	public String getB_acl() {
		return b_acl;
	}

	public String getB_baidutoken() {
		return b_baidutoken;
	}

	public String getB_class() {
		return b_class;
	}

	public String getB_expired() {
		return b_expired;
	}

	public String getB_id() {
		return b_id;
	}
	
	public String getB_name() {
		return b_name;
	}

	public String getB_platform() {
		return b_platform;
	}

	public String getB_socialid() {
		return b_socialid;
	}

	public String getB_token() {
		return b_token;
	}
	
	public String getB_type() {
		return b_type;
	}

	public String getB_uid() {
		return b_uid;
	}
	
	public String getBirthdate() {
		return birthdate;
	}

	public String getCity() {
		return city;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public String getDevicemodel() {
		return devicemodel;
	}

	public String getEdu() {
		return edu;
	}
	
	public String getEduname() {
		return eduname;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Returns the int read from "Id", or 0 when it was never set.
	 */
	public int getId() {
		return Id;
	}
	/**
	 * key is never filled from JSON, so it stays null until setKey is called.
	 */
	public String getKey() {
		return key;
	}


	public String getLastlogintime() {
		return lastlogintime;
	}
	public String getLat() {
		return lat;
	}
	
	public String getLng() {
		return lng;
	}
	
	public String getLogo() {
		return logo;
	}

	public String getMobile() {
		return mobile;
	}
	
	public String getNickname() {
		return nickname;
	}

	/**
	 * Returns the value exactly as stored; the JSON constructor copies it from the "password" key
	 * unchanged.
	 */
	public String getPassword() {
		return password;
	}

	public String getRegtime() {
		return regtime;
	}

	public String getRegway() {
		return regway;
	}
	
	public String getSex() {
		return sex;
	}
	
	public String getSlogan() {
		return slogan;
	}

	public String getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	public void setB_acl(String b_acl) {
		this.b_acl = b_acl;
	}
	
	public void setB_baidutoken(String b_baidutoken) {
		this.b_baidutoken = b_baidutoken;
	}
	public void setB_class(String b_class) {
		this.b_class = b_class;
	}
	
	public void setB_expired(String b_expired) {
		this.b_expired = b_expired;
	}
	
	public void setB_id(String b_id) {
		this.b_id = b_id;
	}
	
	public void setB_name(String b_name) {
		this.b_name = b_name;
	}
	
	public void setB_platform(String b_platform) {
		this.b_platform = b_platform;
	}
	
	public void setB_socialid(String b_socialid) {
		this.b_socialid = b_socialid;
	}
	
	public void setB_token(String b_token) {
		this.b_token = b_token;
	}
	
	public void setB_type(String b_type) {
		this.b_type = b_type;
	}
	public void setB_uid(String b_uid) {
		this.b_uid = b_uid;
	}
	
	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public void setDevicemodel(String devicemodel) {
		this.devicemodel = devicemodel;
	}
	
	public void setEdu(String edu) {
		this.edu = edu;
	}
	public void setEduname(String eduname) {
		this.eduname = eduname;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * Assigns the capitalised field Id; the parameter's lowercase name is what keeps this
	 * assignment unambiguous without this.
	 */
	public void setId(int id) {
		Id = id;
	}
	
	public void setKey(String key) {
		this.key = key;
	}

	public void setLastlogintime(String lastlogintime) {
		this.lastlogintime = lastlogintime;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRegtime(String regtime) {
		this.regtime = regtime;
	}

	public void setRegway(String regway) {
		this.regway = regway;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * A copy to edit, so that the logged-in user changes only once the server has taken the edit.
	 * Every field is a String or an int, so the shallow copy shares nothing that can change.
	 */
	@Override
	public User clone() {
		try {
			// Object.clone copies each field into a new User of the same runtime class without
			// running a constructor.
			return (User) super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot be reached because User implements Cloneable; rethrowing unchecked lets this
			// override drop the checked exception.
			throw new AssertionError(e);
		}
	}

}
