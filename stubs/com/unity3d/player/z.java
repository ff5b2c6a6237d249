// Stand-in for the game's receiver of a bought item: it logs the pay code and keeps what it received.
package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class z {
	public static final List<String> received = new ArrayList<String>();

	public static void buy_success(String paycode) {
		Log.i("z", "buy_success " + paycode);
		received.add(paycode);
	}
}
