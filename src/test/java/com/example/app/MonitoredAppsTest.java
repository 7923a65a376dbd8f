/*
 * Checks the per-app switches, the accessibility question and the notification path on
 * MyDBHandler's products table. A switched-on app has a row named by its package, and the
 * accessibility service starts whatsappflash only for packages that have one. Pages are reached by
 * tapping Apps, Next and Back.
 */
package com.example.app;

import static com.example.app.TestHelp.idle;
import static com.example.app.TestHelp.lit;
import static com.example.app.TestHelp.prefs;
import static com.example.app.TestHelp.run;
import static com.example.app.TestHelp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.hardware.Camera;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MonitoredAppsTest {

	private static MyDBHandler db() {
		return new MyDBHandler(RuntimeEnvironment.getApplication(), null, null, 1);
	}

	/**
	 * Fails unless exactly one of the pair is visible, then says whether it is the on one.
	 */
	private static boolean on(Activity activity, int onId, int offId) {
		boolean on = activity.findViewById(onId).getVisibility() == View.VISIBLE;
		assertEquals(on, activity.findViewById(offId).getVisibility() != View.VISIBLE);
		return on;
	}

	private static Activity pageOne() throws Exception {
		Activity activity = Start.launch();
		// Stores 20, the value a Yes answer leaves, so Apps opens without the accessibility
		// question.
		prefs().edit().putInt("acess5", 20).commit();
		tap(activity, "Apps");
		return activity;
	}

	@Test
	public void whatsappSwitchOnPageOneAddsAndDeletesItsRowAcrossReloads() throws Exception {
		Activity activity = pageOne();
		assertFalse(on(activity, R.id.onw, R.id.offw));

		// Switching on adds a row and stores 50; switching off deletes it and stores 20. Back and
		// Apps reload the page from the table.
		tap(activity, R.id.offw);
		assertNotNull(db().findProduct("com.whatsapp"));
		assertEquals(50, prefs().getInt("whatsapp8", 0));
		tap(activity, "Back");
		tap(activity, "Apps");
		assertTrue(on(activity, R.id.onw, R.id.offw));

		tap(activity, R.id.onw);
		assertNull(db().findProduct("com.whatsapp"));
		assertEquals(20, prefs().getInt("whatsapp8", 0));
		tap(activity, "Back");
		tap(activity, "Apps");
		assertFalse(on(activity, R.id.onw, R.id.offw));
	}

	@Test
	public void twitterSwitchOnPageFourAddsAndDeletesItsRowAcrossReloads() throws Exception {
		Activity activity = pageOne();
		// Three Next taps reach the page with the Twitter switch, and Back from there shows the
		// Kakao switch.
		tap(activity, "Next");
		tap(activity, "Next");
		tap(activity, "Next");

		tap(activity, R.id.offtwitter);
		assertNotNull(db().findProduct("com.twitter.android"));
		tap(activity, "Back");
		assertNotNull(activity.findViewById(R.id.offkakao));
		tap(activity, "Next");
		assertTrue(on(activity, R.id.ontwitter, R.id.offtwitter));

		tap(activity, R.id.ontwitter);
		assertNull(db().findProduct("com.twitter.android"));
		tap(activity, "Back");
		tap(activity, "Next");
		assertFalse(on(activity, R.id.ontwitter, R.id.offtwitter));
	}

	@Test
	public void accessibilityQuestionComesBackAfterNoAndNotAfterYes() throws Exception {
		Activity activity = Start.launch();

		tap(activity, "Apps");
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Notification Access", shadowOf(first).getTitle());
		first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		// No stores 0, so the question is built and shown again on the next Apps tap.
		assertEquals(0, prefs().getInt("acess5", 0));

		tap(activity, "Back");
		tap(activity, "Apps");
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(second != first && second.isShowing());
		second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals(20, prefs().getInt("acess5", 0));
		// Yes stores 20 and opens the system accessibility settings.
		assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS,
				shadowOf(activity).getNextStartedActivity().getAction());

		tap(activity, "Back");
		tap(activity, "Apps");
		// The latest dialog is still the second one: after Yes no new question is built.
		assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void notificationFromASwitchedOnAppLightsTheTorchAndFromAnOtherOrSwitchedOffNothing() throws Exception {
		Start.host();
		db().addProduct(new Product("com.whatsapp", 20));
		whatsapp service = Robolectric.buildService(whatsapp.class).create().get();
		AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);

		// No row for this package, so no service starts.
		event.setPackageName("com.facebook.katana");
		service.onAccessibilityEvent(event);
		assertNull(shadowOf(service).getNextStartedService());

		event.setPackageName("com.whatsapp");
		service.onAccessibilityEvent(event);
		whatsappflash flash = run(shadowOf(service).getNextStartedService());
		idle(200);
		Camera camera = ReflectionHelpers.getField(flash, "cam1");
		assertTrue(lit(camera));
		idle(1000);
		assertTrue(shadowOf(camera).isReleased());

		// After the row is deleted the same event starts nothing.
		db().deleteProduct("com.whatsapp");
		service.onAccessibilityEvent(event);
		assertNull(shadowOf(service).getNextStartedService());
	}

	@Test
	public void dbHandlerKeepsOneRowANameAndKnowsOnlyListedPackages() {
		MyDBHandler db = db();
		// all is false before the row exists and stays false for a package outside the listed set,
		// even with a row.
		assertFalse(db.all("com.whatsapp"));
		db.addProduct(new Product("com.whatsapp", 20));
		db.addProduct(new Product("com.whatsapp", 20));
		db.addProduct(new Product("org.example.unlisted", 20));
		assertTrue(db.all("com.whatsapp"));
		assertFalse(db.all("org.example.unlisted"));

		assertTrue(db.deleteProduct("com.whatsapp"));
		// Two adds and one delete leave nothing, so the second add made no second row; a second
		// delete and a delete of an unknown name both report false.
		assertNull("a duplicate added a row", db.findProduct("com.whatsapp"));
		assertFalse(db.deleteProduct("com.whatsapp"));
		assertFalse(db.deleteProduct("org.example.unknown"));
	}
}
