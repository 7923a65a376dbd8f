/*
 * Drives the main activity under Robolectric as the user and the phone would, by tapping the torch
 * and light controls, changing the call state, pressing back and home, and recreating the
 * activity. It then checks the camera each control holds, read from the activity's fields cam1 and
 * mCamera, along with the bulb drawable, the click sound, the dialogs and the stored preference
 * values. A camera shadow shared with the other tests can make the camera held, missing or without
 * torch mode. A telephony shadow delays the first call-state report onto the main looper. The
 * camera shadow's flags are static, so each test clears them first to stop one test's failures
 * leaking into the next.
 */
package com.example.app;

import static com.example.app.TestHelp.idle;
import static com.example.app.TestHelp.lit;
import static com.example.app.TestHelp.prefs;
import static com.example.app.TestHelp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Both shadows replace the framework classes for every test in this class, including inside the
 * activity's own calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TorchTest.ShadowLaterTelephonyManager.class, TestHelp.ShadowPhoneCamera.class})
public class TorchTest {

	/**
	 * A phone answers a new call-state listener with the current state later, on the main
	 * thread, as Android does; Robolectric's answers at once, inside listen().
	 */
	@Implements(TelephonyManager.class)
	public static class ShadowLaterTelephonyManager extends ShadowTelephonyManager {
		@Implementation
		@Override
		protected void listen(PhoneStateListener listener, int events) {
			// Because listen() is posted, the listener's first callback runs only when the main
			// looper is next idled, for example by tap or idle, and not while the activity is
			// still registering it.
			new Handler(Looper.getMainLooper()).post(() -> super.listen(listener, events));
		}
	}

	// Runs before every test, since held, missing and noTorch would otherwise keep the last test's
	// values.
	@Before
	public void freeCamera() {
		TestHelp.ShadowPhoneCamera.free();
	}

	private static Camera camera(MainActivity activity, String field) {
		// Reads the private field by name and gives null while the activity holds no camera there;
		// the no-flash and held-camera checks rely on that null.
		return ReflectionHelpers.getField(activity, field);
	}

	private static int bulb(MainActivity activity) {
		// Gives the resource id the background of flash3 was created from: bulbp after switching
		// on and bulbp1 after switching off.
		return shadowOf(activity.findViewById(R.id.flash3).getBackground()).getCreatedFromResId();
	}

	private static void answer(int button) {
		// Clicks a button on the most recent dialog, then idles so that work posted by the click
		// runs before the asserts. A second answer therefore reaches the dialog that the first
		// answer opened.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle(0);
	}

	@Test
	public void torchSwitchesOnWithAClickAndOff() throws Exception {
		MainActivity activity = (MainActivity) Start.launch();

		tap(activity, "Torch");
		Camera camera = camera(activity, "cam1");
		assertTrue(lit(camera));
		// The value under sms51 is 20 with the torch on and 60 after it is switched off; the test
		// pins these exact numbers.
		assertEquals(20, prefs().getInt("sms51", 0));
		MediaPlayer click = ReflectionHelpers.getField(activity, "mp");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(click).getState());

		tap(activity, "Torch");
		assertTrue(shadowOf(camera).isReleased());
		assertEquals(60, prefs().getInt("sms51", 0));
	}

	@Test
	public void lightOpensItsCameraAndTogglesTorchModeAndBulb() throws Exception {
		MainActivity activity = (MainActivity) Start.launch();

		tap(activity, R.id.flash3);
		Camera camera = camera(activity, "mCamera");
		assertTrue(lit(camera));
		assertEquals(R.drawable.bulbp, bulb(activity));

		tap(activity, R.id.flash3);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertEquals(R.drawable.bulbp1, bulb(activity));
	}

	@Test
	public void torchAndLightDoNothingWhileTheCameraHasNoFlashOrIsHeldAndWorkOnceItIsFree() throws Exception {
		MainActivity activity = (MainActivity) Start.launch();
		PackageManager pm = activity.getPackageManager();
		// In the first phase the phone reports no flash and torch mode is refused, so neither
		// control keeps a camera.
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
		TestHelp.ShadowPhoneCamera.noTorch = true;
		tap(activity, "Torch");
		tap(activity, R.id.flash3);
		assertNull(camera(activity, "cam1"));
		assertNull(camera(activity, "mCamera"));

		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		// free() clears noTorch before held is set, so this phase fails only because open()
		// throws.
		TestHelp.ShadowPhoneCamera.free();
		TestHelp.ShadowPhoneCamera.held = true;
		tap(activity, "Torch");
		tap(activity, R.id.flash3);
		assertNull(camera(activity, "cam1"));
		assertNull(camera(activity, "mCamera"));

		// With the camera free, each control opens its own Camera, so cam1 and mCamera are both
		// lit together.
		TestHelp.ShadowPhoneCamera.held = false;
		tap(activity, "Torch");
		tap(activity, R.id.flash3);
		assertTrue(lit(camera(activity, "cam1")));
		assertTrue(lit(camera(activity, "mCamera")));
	}

	@Test
	public void recreatingTheActivityReleasesTheLitTorchAndLight() throws Exception {
		Start.host();
		// Builds its own controller, rather than using Start.launch(), so that the same activity
		// can be recreated below.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		tap(controller.get(), "Torch");
		tap(controller.get(), R.id.flash3);
		Camera torch = camera(controller.get(), "cam1");
		Camera light = camera(controller.get(), "mCamera");

		// Recreation destroys the first instance, and the cameras captured before it must end up
		// released.
		controller.recreate();
		assertTrue(shadowOf(torch).isReleased());
		assertTrue(shadowOf(light).isReleased());
	}

	@Test
	public void ringSwitchesTheTorchOffAndIdleSwitchesItBackOnLeavingTheCallAlertAsItWas() throws Exception {
		MainActivity activity = (MainActivity) Start.launch();
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		tap(activity, "Torch");
		Camera before = camera(activity, "cam1");

		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
		// Idling runs whatever the call-state change posted to the main looper before the camera
		// and flash5 are checked. flash5 goes to 10 on ringing and to 50 once idle.
		idle(0);
		assertTrue(shadowOf(before).isReleased());
		assertEquals(10, prefs().getInt("flash5", 0));

		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "5551234");
		idle(0);
		// When the call ends, the torch comes back on a newly opened Camera, not on the released
		// one.
		assertNotSame(before, camera(activity, "cam1"));
		assertTrue(lit(camera(activity, "cam1")));
		assertEquals(50, prefs().getInt("flash5", 0));

		// After onfflash8 is tapped, a ring followed by idle leaves the torch lit, and flash5 ends
		// back at 10.
		tap(activity, R.id.onfflash8);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
		idle(0);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "5551234");
		idle(0);
		assertTrue(lit(camera(activity, "cam1")));
		assertEquals(10, prefs().getInt("flash5", 0));
	}

	@Test
	public void ringWithTheLightLitSwitchesItOffAndCloses() throws Exception {
		MainActivity activity = (MainActivity) Start.launch();
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		tap(activity, R.id.flash3);

		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
		idle(0);
		assertTrue(shadowOf(camera(activity, "mCamera")).isReleased());
		// With the light lit, a ring both releases mCamera and finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backWithTheTorchLitAnsweredYesSwitchesItOffAndLeaves() throws Exception {
		MainActivity activity = (MainActivity) Start.launch();
		tap(activity, "Torch");

		// The torch prompt comes first. Answering yes releases cam1 and brings up the exit dialog,
		// and a second yes finishes the activity.
		activity.onBackPressed();
		assertEquals("Are you sure you want to off flashlight and exit?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(shadowOf(camera(activity, "cam1")).isReleased());

		assertEquals("App is Exiting?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backWithTheLightLitAnsweredYesSwitchesItOffAndLeaves() throws Exception {
		MainActivity activity = (MainActivity) Start.launch();
		tap(activity, R.id.flash3);
		Camera light = camera(activity, "mCamera");

		activity.onBackPressed();
		assertEquals("Are you sure you want to off magnifier and exit?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(shadowOf(light).isReleased());

		assertEquals("App is Exiting?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backWithTheLightLitThenNoAtTheExitDialogLeavesTheLightWorking() throws Exception {
		MainActivity activity = (MainActivity) Start.launch();
		tap(activity, R.id.flash3);

		activity.onBackPressed();
		// Yes at the light prompt followed by no at the exit dialog keeps the activity running,
		// and tapping flash3 lights mCamera again.
		answer(AlertDialog.BUTTON_POSITIVE);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		tap(activity, R.id.flash3);
		assertTrue(lit(camera(activity, "mCamera")));
	}

	@Test
	public void backWithNothingLitShowsTheInterstitialThenTheExitDialog() throws Exception {
		MainActivity activity = (MainActivity) Start.launch();

		// With nothing lit, the first back goes straight to the exit dialog, because the stub
		// interstitial reports itself closed as soon as it is shown. The second back finishes with
		// no dialog.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertEquals("App is Exiting?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void homeWithTheLightLitSwitchesItOffAndCloses() throws Exception {
		MainActivity activity = (MainActivity) Start.launch();
		tap(activity, R.id.flash3);

		// Called directly to stand for leaving by home. The flash mode must read off on the
		// released light camera, and the activity must be finishing.
		activity.onUserLeaveHint();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera(activity, "mCamera").getParameters().getFlashMode());
		assertTrue(shadowOf(camera(activity, "mCamera")).isReleased());
		assertTrue(activity.isFinishing());
	}
}
