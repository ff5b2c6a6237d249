// Stand-in for the M SDK: it logs what it is told.
package com.biojz.siubl.axrf;

import android.content.Context;
import android.util.Log;

public class M {
	public static void c(Context context, Cfg cfg) {
		Log.i("M", "c " + cfg.mChannelID);
	}

	public static void ism(Context context, String app_id, String app_key) {
		Log.i("M", "ism");
	}
}
