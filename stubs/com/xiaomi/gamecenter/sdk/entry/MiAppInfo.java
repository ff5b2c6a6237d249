// Stand-in for the Xiaomi game SDK's app info.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
	private String app_id;
	private String app_key;

	public void setAppId(String app_id) {
		this.app_id = app_id;
	}

	public String getAppId() {
		return app_id;
	}

	public void setAppKey(String app_key) {
		this.app_key = app_key;
	}
}
