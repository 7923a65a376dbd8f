/*
 * Launches the app as a launcher would and checks the Flash Alert screen: switch state, slider
 * delays, French texts and the rating prompt. callalert(null) reloads the screen, so each check
 * after it shows what was stored rather than what the tap left on screen.
 */
package com.example.app;

import static com.example.app.TestHelp.prefs;
import static com.example.app.TestHelp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FlashAlertScreenTest {

	/**
	 * Trimmed, because the layout texts may carry spaces around them.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString().trim();
	}

	/**
	 * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
	 */
	private static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void launcherOpensFlashAlertScreenWithBothAlertsOn() throws Exception {
		Activity activity = Start.launch();

		assertEquals("Flash Alert", text(activity, R.id.title2));
		assertTrue(shown(activity, R.id.onfflash8));
		assertFalse(shown(activity, R.id.offflash8));
		assertTrue(shown(activity, R.id.onsms8));
		assertFalse(shown(activity, R.id.offsms8));
		// A fresh install shows the 500 ms default for both sliders.
		assertEquals("Delay 500 MS", text(activity, R.id.reading2));
		assertEquals("Delay 500 MS", text(activity, R.id.reading3));
	}

	@Test
	public void switchesStoreTheirStateAndShowItAfterReload() throws Exception {
		MainActivity activity = (MainActivity) Start.launch();

		// Tapping an on switch turns it off: the call alert stores 10 and the text alert 20.
		tap(activity, R.id.onfflash8);
		tap(activity, R.id.onsms8);
		assertEquals(10, prefs().getInt("flash5", 0));
		assertEquals(20, prefs().getInt("sms5", 0));
		activity.callalert(null);
		assertTrue(shown(activity, R.id.offflash8));
		assertFalse(shown(activity, R.id.onfflash8));
		assertTrue(shown(activity, R.id.offsms8));

		// Tapping an off switch turns it on again: 50 for calls, 60 for texts.
		tap(activity, R.id.offflash8);
		tap(activity, R.id.offsms8);
		assertEquals(50, prefs().getInt("flash5", 0));
		assertEquals(60, prefs().getInt("sms5", 0));
		activity.callalert(null);
		assertTrue(shown(activity, R.id.onfflash8));
		assertTrue(shown(activity, R.id.onsms8));
	}

	@Test
	public void slidersStoreTenMillisecondStepsAndFallBackBelowTwo() throws Exception {
		MainActivity activity = (MainActivity) Start.launch();

		((SeekBar) activity.findViewById(R.id.seekbar)).setProgress(37);
		((SeekBar) activity.findViewById(R.id.seekbar2)).setProgress(12);
		// Each step is 10 ms: 37 is stored as 370 and 12 as 120.
		assertEquals(370, prefs().getInt("call10", 0));
		assertEquals(120, prefs().getInt("sms12", 0));
		assertEquals("Delay 370 MS", text(activity, R.id.reading2));

		activity.callalert(null);
		assertEquals(37, ((SeekBar) activity.findViewById(R.id.seekbar)).getProgress());
		assertEquals("Delay 370 MS", text(activity, R.id.reading2));
		assertEquals("Delay 120 MS", text(activity, R.id.reading3));

		((SeekBar) activity.findViewById(R.id.seekbar)).setProgress(0);
		assertEquals(0, prefs().getInt("call10", -1));
		activity.callalert(null);
		// Progress 0 is stored as 0, but a reload treats values below 2 as unset and shows 50, or
		// 500 ms.
		assertEquals(50, ((SeekBar) activity.findViewById(R.id.seekbar)).getProgress());
		assertEquals("Delay 500 MS", text(activity, R.id.reading2));
	}

	@Test
	public void frenchDeviceShowsFrenchTexts() throws Exception {
		Locale before = Locale.getDefault();
		// The default locale is global, so it is restored in finally even if an assertion fails.
		Locale.setDefault(Locale.FRANCE);
		try {
			Activity activity = Start.launch();

			assertEquals("Alerte flash", text(activity, R.id.title2));
			assertEquals("Appel entrant", text(activity, R.id.incomingcall));
			assertEquals("texte entrant", text(activity, R.id.incomingcall2));
			assertTrue(text(activity, R.id.reading2).startsWith("Délai de 500"));
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void appRaterPromptsOnceBothThresholdsAreReachedAndNeverAfterNoThanks() throws Exception {
		Activity activity = Start.launch();
		AppRater rater = new AppRater(activity);
		rater.setDaysBeforePrompt(1);
		rater.setLaunchesBeforePrompt(2);
		rater.setPhrases("Rate this app", "Please rate us", "Rate now", "Later", "No, thanks");
		rater.setTargetUri("market://details?id=%1$s");
		rater.setPreferenceKeys("rater_test", "dont_show", "launches", "first_launch");

		// Two launches inside the first day: the launch threshold is met but the day threshold is
		// not.
		rater.show();
		rater.show();
		assertNull("two launches, but not a day yet", ShadowAlertDialog.getLatestAlertDialog());

		activity.getSharedPreferences("rater_test", 0).edit()
				.putLong("first_launch", System.currentTimeMillis() - 25L * 60 * 60 * 1000).commit();
		activity.getSharedPreferences("rater_test", 0).edit().putLong("launches", 0).commit();
		rater.show();
		assertNull("a day, but one launch", ShadowAlertDialog.getLatestAlertDialog());

		// The second launch meets both thresholds and the dialog opens.
		rater.show();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestHelp.idle(0);
		assertTrue(activity.getSharedPreferences("rater_test", 0).getBoolean("dont_show", false));

		// The shadow's record is cleared, so a null afterwards proves that no new dialog was
		// built.
		ShadowAlertDialog.reset();
		rater.show();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
