// Stand-in for Baidu stats: it logs what it is told.
package com.baidu.mtjstatsdk;

import android.content.Context;
import android.util.Log;

public class StatSDKService {
	private static final String TAG = "StatSDKService";

	public static void setAppChannel(Context context, String channel, boolean with_cache, String app_key) {
		Log.i(TAG, "setAppChannel " + channel);
	}

	public static void setDebugOn(boolean on, String app_key) {
		Log.i(TAG, "setDebugOn " + on);
	}

	/**
	 * Only logs; Baidu's SDK records the page session under app_key.
	 */
	public static void onPause(Context context, String app_key) {
		Log.i(TAG, "onPause");
	}

	public static void onResume(Context context, String app_key) {
		Log.i(TAG, "onResume");
	}
}
