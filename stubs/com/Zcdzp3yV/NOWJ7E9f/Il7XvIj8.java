// Stand-in for the second pay SDK, a billing service: it logs what it is told and answers every
// order unpaid (onFailed) unless a test's own call sets pay to true.
package com.Zcdzp3yV.NOWJ7E9f;

import android.app.Activity;
import android.util.Log;

import com.Zcdzp3yV.NOWJ7E9f.layout.IkWmWtnOP;
import com.Zcdzp3yV.NOWJ7E9f.layout.OY6Jw02IM;
import com.Zcdzp3yV.NOWJ7E9f.vo.CN0nzUpZn;

public class Il7XvIj8 {
	private static final String TAG = "Il7XvIj8";
	public static boolean pay = false;

	public static void isSFPBDX(boolean on) {
		Log.i(TAG, "isSFPBDX " + on);
	}

	public static void SDKInit(Activity activity, boolean on, IkWmWtnOP listener) {
		Log.i(TAG, "SDKInit " + on);
		listener.onSuccess();
	}

	public static void addTask(CN0nzUpZn info, String task_type, String column_id, String exdata, OY6Jw02IM listener) {
		Log.i(TAG, "addTask " + info.getTitle() + " " + info.getGameName() + " " + info.getItemName() + " " + info.getPrice() + " " + column_id);
		if (pay) {
			listener.onSuccess();
		} else {
			listener.onFailed();
		}
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}
}
