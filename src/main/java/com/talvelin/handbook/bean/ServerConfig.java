package com.talvelin.handbook.bean;

public class ServerConfig extends MyBaseBean{
	
	/** 服务器通讯密钥。默认为空。 */
	private String key="";
	/** 升级标识。 */
	private String upgrade;
	/** 最新的Android客户端版本号*/
	private String versioncode;
	/** @return 通讯密钥。*/
	public String getKey() {
		return key;
	}
	/** @return 升级标识。*/
	public String getUpgrade() {
		return upgrade;
	}
	/** @return 最新的Android客户端版本号 */
	public String getVersioncode() {
		return versioncode;
	}
	/** <b>设置</b> 通讯密钥。 */
	public void setKey(String key) {
		this.key = key;
	}
	/** <b>设置</b> 升级标识。 */
	public void setUpgrade(String upgrade) {
		this.upgrade = upgrade;
	}
	/** <b>设置</b> 最新的Android客户端版本号 */
	public void setVersioncode(String versioncode) {
		this.versioncode = versioncode;
	}
}
