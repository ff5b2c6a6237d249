// Stand-in for the Xiaomi game SDK, a sign-in and billing service: it signs in a local account
// and answers every pay unpaid unless a test's own call sets pay_answer to 0.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {
	private static final String TAG = "MiCommplatform";
	public static int pay_answer = -18006;
	private static MiCommplatform instance;

	public static void Init(Context context, MiAppInfo app_info) {
		Log.i(TAG, "Init " + app_info.getAppId());
		instance = new MiCommplatform();
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		Log.i(TAG, "miLogin");
		listener.finishLoginProcess(0, new MiAccountInfo("local", UUID.randomUUID().toString()));
	}

	public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
		Log.i(TAG, "miUniPay " + info.getProductCode() + " x" + info.getCount() + " " + info.getCpOrderId());
		listener.finishPayProcess(pay_answer);
	}
}
