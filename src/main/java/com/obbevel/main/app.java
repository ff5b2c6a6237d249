package com.obbevel.main;

import com.svpTAAAz.y7zqkzk0.ADb2SxmI;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class app extends ADb2SxmI {

	@Override
	public void onCreate() {
		super.onCreate();
		init_xiaomi();
	}
	
	private void init_xiaomi(){
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId("YOUR_XIAOMI_APP_ID");
		appInfo.setAppKey("YOUR_XIAOMI_APP_KEY");
		MiCommplatform.Init(this, appInfo);
	}
}
