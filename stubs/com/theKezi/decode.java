// Stand-in for the remote switch, a server that commands the app: with no server it reports no
// switches; a run or a test may set them by its own call.
package com.theKezi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class decode {
	public static boolean[] switches = new boolean[0];

	public static void init(Context context, Activity activity, String app_id, String channel_id) {
		Log.i("decode", "init " + channel_id);
	}

	public static int getNumber() {
		return switches.length;
	}

	public static boolean[] getSdkOpenNumber() {
		return switches;
	}
}
