/*
 * Drives the app under Robolectric. start() plays a launcher tap: it builds LogoActivity, then the
 * FmActivity that LogoActivity started. The helpers find overlay views as children of the content
 * view's second child, using the index constants. Tests tap those views or call FmActivity methods
 * directly, then check the log lines kept per tag and the codes collected in z.received.
 * FmActivity and the SDK classes keep static state, so reset restores it before each test. A test
 * that needs a different answer sets the static field before the call that reads it.
 */
package com.obbevel.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Zcdzp3yV.NOWJ7E9f.Il7XvIj8;
import com.ice.bc.ad.AdManager;
import com.theKezi.decode;
import com.unity3d.player.z;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** One test for each thing the app does, driven from the app started by its launcher, then the rules those rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * These indexes must follow the order in which FmActivity adds the overlay's children, because
	 * view(i) finds each child only by its position.
	 */
	static final int cover = 0, loading = 1, gift = 2, gift_zz = 3, close = 4;
	/**
	 * The controller of the FmActivity built by the last start(). view() and pause_and_resume read
	 * it, so the overlay helpers work only after start().
	 */
	ActivityController<FmActivity> controller;

	@Before
	public void reset() throws Exception {
		// Clears FmActivity's static instance so each test begins as a fresh launch.
		// launcher_starts_game_once shows that once an FmActivity exists, a later launch starts no
		// activity.
		set_static("instance", null);
		// With pay false, Il7XvIj8.addTask calls onFailed. MiCommplatform passes pay_answer
		// unchanged to finishPayProcess, so this puts back its initial answer.
		z.received.clear();
		Il7XvIj8.pay = false;
		MiCommplatform.pay_answer = -18006;
	}

	/** Starts the app as a launcher tap does, with the remote switch giving these switches. */
	FmActivity start(boolean... switches) {
		// The switches must be set before LogoActivity runs. getNumber returns their count and
		// getSdkOpenNumber the array, so start() gives zero switches and start(false) gives one
		// false switch.
		decode.switches = switches;
		Robolectric.buildActivity(LogoActivity.class).setup();
		// Reads the intent LogoActivity started from the application's shadow, so FmActivity is
		// built with exactly that intent.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		controller = Robolectric.buildActivity(FmActivity.class, next).setup();
		return controller.get();
	}

	View view(int index) {
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		// Child 0 of the content view is the game view, and child 1 is the overlay layer that
		// holds the five images.
		return ((ViewGroup) content.getChildAt(1)).getChildAt(index);
	}

	boolean shown(int index) {
		return view(index).getVisibility() == View.VISIBLE;
	}

	void tap(int index) {
		// performClick runs the listener at once. Idling the main looper then runs any work the
		// listener posted, so the visibility checks see its result.
		view(index).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	static List<String> last(int count, String tag) {
		List<String> messages = logged(tag);
		// With 5 messages and count 2, this returns the items at indexes 3 and 4. If fewer than
		// count are logged, subList throws IndexOutOfBoundsException.
		return messages.subList(messages.size() - count, messages.size());
	}

	// FmActivity keeps its state in statics, which outlive one test
	static void set_static(String name, Object value) throws Exception {
		java.lang.reflect.Field field = FmActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		// Passing null as the target works only because the field is static. A name that does not
		// exist throws NoSuchFieldException from getDeclaredField.
		field.set(null, value);
	}

	@Test
	public void app_start_inits_xiaomi() {
		// No activity is built here, so Init must come from the Application Robolectric creates.
		// Comparing the whole list also proves Init runs once.
		assertNotNull(MiCommplatform.getInstance());
		assertEquals(Arrays.asList("Init YOUR_XIAOMI_APP_ID"), logged("MiCommplatform"));
	}

	@Test
	public void launcher_starts_game_once() {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(FmActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(logo.isFinishing());
		Robolectric.buildActivity(FmActivity.class, next).setup();
		// After an FmActivity has been set up, a second launch starts nothing but still finishes
		// itself.
		logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertTrue(logo.isFinishing());
	}

	@Test
	public void game_screen_lays_overlay_and_inits_sdks() {
		// false selects the second pay SDK's route, which is why SDKInit true is expected below.
		FmActivity game = start(false);
		assertTrue(shown(cover) && shown(loading));
		assertFalse(shown(gift) || shown(gift_zz) || shown(close));
		int width = game.getResources().getDisplayMetrics().widthPixels;
		assertEquals(width, ((BitmapDrawable) ((ImageView) view(cover)).getDrawable()).getBitmap().getWidth());
		// The close image is scaled to 218/1080 of the screen width. On a 320-pixel screen,
		// 320*218/1080 = 64.59, which rounds to 65.
		assertEquals(Math.round(width * 218 / 1080f), ((BitmapDrawable) ((ImageView) view(close)).getDrawable()).getBitmap().getWidth());
		assertTrue(logged("BDGameSDK").contains("setAccount user_" + game.getIdentity()));
		assertTrue(logged("StatSDKService").contains("setAppChannel xiaomi"));
		assertTrue(logged("M").contains("c xiaomi"));
		assertEquals(Arrays.asList("init YOUR_DECODE_CHANNEL_ID"), logged("decode"));
		assertTrue(logged("Il7XvIj8").contains("SDKInit true"));
		assertTrue(logged("MiCommplatform").contains("miLogin"));
	}

	@Test
	public void identity_is_made_once_and_kept() {
		FmActivity game = start();
		String identity = game.getIdentity();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(game);
		assertEquals(identity, preferences.getString("identity", null));
		assertEquals(identity, game.getIdentity());
	}

	@Test
	public void first_update_hides_loading_once() {
		FmActivity game = start();
		game.update();
		assertFalse(shown(loading));
		// Making loading visible again checks that only the first update hides it.
		view(loading).setVisibility(View.VISIBLE);
		game.update();
		assertTrue(shown(loading));
	}

	@Test
	public void cover_tap_shows_first_gift() {
		start(false);
		tap(cover);
		assertFalse(shown(cover));
		assertTrue(shown(gift) && shown(close));
		assertFalse(shown(gift_zz));
	}

	@Test
	public void every_tenth_creation_shows_second_gift() {
		FmActivity game = start(false);
		// The count runs 9, then reset_num brings it to 0, then 9 again, so only the tenth call
		// after the reset shows the second gift.
		for (int i = 0; i < 9; i++) game.create_next();
		game.reset_num();
		for (int i = 0; i < 9; i++) game.create_next();
		assertFalse(shown(gift_zz));
		game.create_next();
		assertTrue(shown(gift_zz) && shown(close));
	}

	@Test
	public void gift_taps_pay_and_close_hides() {
		FmActivity game = start(false);
		tap(cover);
		tap(gift);
		assertFalse(shown(gift) || shown(close));
		// show_gift(2) shows the second gift without ten creations. Each addTask line logs title,
		// game, item, price and column id.
		game.show_gift(2);
		tap(gift_zz);
		assertFalse(shown(gift_zz));
		assertEquals(Arrays.asList("addTask 道具购买 接东西大考验 新手礼包 20 2340", "addTask 道具购买 接东西大考验 助战礼包 20 2341"),
				last(2, "Il7XvIj8"));
		game.show_gift(1);
		tap(close);
		assertFalse(shown(gift) || shown(close));
	}

	@Test
	public void second_sdk_pay_delivers() {
		FmActivity game = start(false);
		// With pay true, addTask calls onSuccess. The idle lets any delivery posted to the main
		// looper reach z.
		Il7XvIj8.pay = true;
		game.pay("32");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("32"), z.received);
	}

	@Test
	public void xiaomi_pay_delivers() {
		FmActivity game = start(true);
		// An answer of 0 delivers with no idling. The log line holds product code, count and an
		// order id in the 36-character UUID form.
		MiCommplatform.pay_answer = 0;
		game.pay("31");
		assertEquals(Arrays.asList("31"), z.received);
		String pay = last(1, "MiCommplatform").get(0);
		assertTrue(pay, pay.matches("miUniPay jd01 x1 [0-9a-f-]{36}"));
	}

	@Test
	public void back_key_asks_to_exit_and_cancel_dismisses() {
		FmActivity game = start();
		// Back returns true and shows a confirmation instead of finishing.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否要退出游戏?", shadowOf(dialog).getTitle().toString());
		assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// The negative button only dismisses; the activity keeps running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void pause_and_resume_are_reported() {
		start(false);
		// Both the stats and the second pay SDK get the pause and the resume, in that order.
		controller.pause().resume();
		assertEquals(Arrays.asList("onPause", "onResume"), last(2, "StatSDKService"));
		assertEquals(Arrays.asList("onPause", "onResume"), last(2, "Il7XvIj8"));
	}

	@Test
	public void ad_calls_do_nothing() {
		AdManager.ShowBanner();
		AdManager.HideBanner();
		AdManager.ShowAdInt();
		AdManager.ShowAdVideo();
		AdManager.ShowRate();
		// Null arguments pass, so none of these calls reads its arguments.
		AdManager.OpenStore(null, null);
		AdManager.OpenLink(null);
		AdManager.ShowMoreGame();
		AdManager.OpenApplication(null, null);
		assertFalse(AdManager.IsAdVideoEnable());
	}

	// The rules the tests above rest on.

	@Test
	public void pay_codes_map_to_items_for_each_sdk() {
		FmActivity game = start(false);
		for (String code : new String[] {"11", "22", "33"}) {
			game.pay(code);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The second SDK maps 11, 22 and 33 to prices 10, 15 and 20 with column ids 2342 to 2344.
		assertEquals(Arrays.asList("addTask 道具购买 接东西大考验 300小闪电 10 2342", "addTask 道具购买 接东西大考验 500小闪电 15 2343",
				"addTask 道具购买 接东西大考验 800小闪电 20 2344"), last(3, "Il7XvIj8"));
		game = start(true);
		for (String code : new String[] {"32", "11", "22", "33", "123"}) game.pay(code);
		List<String> codes = new ArrayList<String>();
		for (String pay : last(5, "MiCommplatform")) codes.add(pay.split(" ")[1]);
		// On the Xiaomi route, 32 to 33 give jd02 to jd05, and the unknown code 123 also gives
		// jd05.
		assertEquals(Arrays.asList("jd02", "jd03", "jd04", "jd05", "jd05"), codes);
	}

	@Test
	public void remote_switch_picks_pay_route_and_gifts() {
		// With no switch or true, the Xiaomi route is taken; with false, the second SDK's route.
		// Resetting the log keeps each case's checks to its own lines.
		for (boolean[] switches : new boolean[][] {{}, {true}, {false}}) {
			boolean second_sdk = switches.length > 0 && !switches[0];
			ShadowLog.reset();
			FmActivity game = start(switches);
			tap(cover);
			assertEquals(second_sdk, shown(gift));
			game.pay("31");
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(second_sdk, logged("Il7XvIj8").contains("SDKInit true"));
			assertEquals(second_sdk, logged("Il7XvIj8").toString().contains("addTask"));
			assertEquals(!second_sdk, last(1, "MiCommplatform").get(0).startsWith("miUniPay jd01"));
		}
	}

	@Test
	public void xiaomi_pay_before_login_logs_in_and_delivers_nothing() throws Exception {
		FmActivity game = start();
		// Marks the user as not signed in, so the first pay signs in instead of paying. The
		// sign-in answers 0 at once, so the second pay delivers.
		set_static("is_login", false);
		MiCommplatform.pay_answer = 0;
		game.pay("31");
		assertEquals("miLogin", last(1, "MiCommplatform").get(0));
		assertTrue(z.received.isEmpty());
		game.pay("31");
		assertEquals(Arrays.asList("31"), z.received);
	}

	@Test
	public void unpaid_answers_deliver_nothing() {
		// The second SDK answers onFailed and Xiaomi answers -18004. Neither delivers, though both
		// orders were placed.
		start(false).pay("31");
		shadowOf(Looper.getMainLooper()).idle();
		MiCommplatform.pay_answer = -18004;
		start().pay("31");
		assertTrue(logged("Il7XvIj8").toString().contains("addTask"));
		assertTrue(last(1, "MiCommplatform").get(0).startsWith("miUniPay"));
		assertTrue(z.received.isEmpty());
	}
}
