// Stand-in for Baidu's game stats: it logs what it is told.
package com.baidu.mtjstatsdk.game;

import android.content.Context;
import android.util.Log;

public class BDGameSDK {
	private static final String TAG = "BDGameSDK";

	public static void initGame(Context context, String app_key) {
		Log.i(TAG, "initGame");
	}

	public static void setOn(Context context, int type, String app_key) {
		Log.i(TAG, "setOn " + type);
	}

	public static void setAccount(Context context, String account, String app_key) {
		Log.i(TAG, "setAccount " + account);
	}
}
