package com.obbevel.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does Android's part of a launcher tap under Robolectric (the manifest's Application,
 * then its MAIN/LAUNCHER activity, then the activity that one starts) and prints what the screen shows.
 * Run: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	// the overlay's images, in the order FmActivity adds them over the game view
	private static final String[] overlay = {"gamefm (cover)", "load (loading)", "game_xs (first gift)", "game_zz (second gift)", "img_close (close)"};

	@Test
	public void start() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		Intent tap = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
		Activity launcher = Robolectric.buildActivity(Class.forName(tap.getComponent().getClassName()).asSubclass(Activity.class), tap).setup().get();
		Intent next = shadowOf(application).getNextStartedActivity();
		System.out.println(application.getClass().getName() + " -> " + launcher.getLocalClassName() + " (finished: " + launcher.isFinishing() + ") -> " + next.getComponent().getShortClassName());
		Activity game = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		ViewGroup content = game.findViewById(android.R.id.content);
		System.out.println("game view: " + content.getChildAt(0).getClass().getSimpleName());
		ViewGroup layer = (ViewGroup) content.getChildAt(1);
		for (int i = 0; i < layer.getChildCount(); i++) {
			View view = layer.getChildAt(i);
			System.out.println(overlay[i] + ": " + (view.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
		}
	}
}
