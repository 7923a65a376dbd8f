/*
 * Drives the call and text alerts through real broadcasts under Robolectric, then runs the service
 * each one starts and reads its camera field to see the torch blink. Stored values set the
 * preconditions: 50 for flash5 turns the call alert on, 10 turns it off, and 60 for sms5 turns the
 * text alert on. A fake contacts provider checks the contact lookup.
 */
package com.example.app;

import static com.example.app.TestHelp.idle;
import static com.example.app.TestHelp.lit;
import static com.example.app.TestHelp.prefs;
import static com.example.app.TestHelp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The shadow camera is reset in setUp, so flags set by one test do not carry into the next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestHelp.ShadowPhoneCamera.class)
public class CallAndTextTest {
	private Application app;

	@Before
	public void setUp() {
		Start.host();
		TestHelp.ShadowPhoneCamera.free();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Sends the state with a fixed incoming number, then returns the next service the broadcast
	 * started, or null if none.
	 */
	private Intent phoneState(String state) {
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, state)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234"));
		idle(0);
		return shadowOf(app).getNextStartedService();
	}

	private static Camera camera(Object service) {
		// Each blink service keeps its camera in cam1; null means it never opened one.
		return ReflectionHelpers.getField(service, "cam1");
	}

	@Test
	public void ringWithTheCallAlertOnBlinksTheTorchUntilTheCountRunsOut() throws Exception {
		prefs().edit().putInt("flash5", 50).commit();

		flasher service = run(phoneState(TelephonyManager.EXTRA_STATE_RINGING));
		assertEquals("5551234", prefs().getString("contact5", null));
		assertEquals(20, prefs().getInt("speechon5", 0));

		// The torch is lit after 200, released at 400 and lit again at 600, so each blink reopens
		// the camera.
		idle(200);
		Camera first = camera(service);
		assertTrue(lit(first));
		idle(200);
		assertTrue(shadowOf(first).isReleased());
		idle(200);
		assertTrue(lit(camera(service)));

		idle(4000);
		assertTrue(shadowOf(camera(service)).isReleased());
		// The service stops on its own once its tick counter reaches 20.
		assertEquals(20, service.change2);
	}

	@Test
	public void ringWithTheCallAlertOffBlinksNothing() throws Exception {
		prefs().edit().putInt("flash5", 10).commit();

		flasher service = run(phoneState(TelephonyManager.EXTRA_STATE_RINGING));
		idle(1000);
		assertNull(camera(service));
	}

	@Test
	public void idleAfterARingStopsTheBlinking() throws Exception {
		prefs().edit().putInt("flash5", 50).commit();
		flasher service = run(phoneState(TelephonyManager.EXTRA_STATE_RINGING));
		idle(200);

		// Idle stores the flag and the speech value, and the blinking stops within 200: the tick
		// count then stays the same.
		phoneState(TelephonyManager.EXTRA_STATE_IDLE);
		assertTrue(prefs().getBoolean("flashon5", false));
		assertEquals(50, prefs().getInt("speechoff5", 0));
		idle(200);
		assertTrue(shadowOf(camera(service)).isReleased());
		int ticks = service.change2;
		idle(1000);
		assertEquals(ticks, service.change2);
	}

	@Test
	public void ringMakesTexttospeechSpeakTheNumberOnceTheEngineIsReady() throws Exception {
		// An earlier call ended: its "speechoff5" must not shut this call's engine down.
		phoneState(TelephonyManager.EXTRA_STATE_IDLE);
		Intent started = phoneState(TelephonyManager.EXTRA_STATE_RINGING);
		// Ringing starts more than one service, so started intents are skipped until the speech
		// service is reached.
		while (!started.getComponent().getClassName().equals(texttospeech.class.getName())) {
			started = shadowOf(app).getNextStartedService();
		}

		texttospeech service = run(started);
		// Nothing is spoken before the engine reports ready, and onDestroy does not stop the later
		// onInit from speaking.
		assertNull(shadowOf(service.ttobj).getLastSpokenText());
		service.onDestroy();
		shadowOf(service.ttobj).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals("You have an incoming call from 5551234",
				shadowOf(service.ttobj).getLastSpokenText());
	}

	/**
	 * Runs the blink service and checks that it crashed nowhere, stopped ticking and let go of
	 * the camera.
	 */
	private void blinksNothingAndStops(Class<? extends IntentService> blinker) throws Exception {
		IntentService service = run(new Intent(app, blinker));
		idle(5000);
		// Two readings 1000 apart that are equal show the service stopped ticking; the class name
		// labels a failure.
		int ticks = ReflectionHelpers.getField(service, "change2");
		idle(1000);
		assertEquals(blinker.getName(), ticks, (int) ReflectionHelpers.getField(service, "change2"));
		assertTrue(camera(service) == null || shadowOf(camera(service)).isReleased());
	}

	@Test
	public void blinkServicesStopWhenTheCameraIsHeldMissingOrWithoutTorch() throws Exception {
		prefs().edit().putInt("flash5", 50).putInt("sms5", 60).commit();

		// Each pass sets exactly one fault: 0 makes the camera held, 1 missing, 2 without torch.
		for (int trouble = 0; trouble < 3; trouble++) {
			TestHelp.ShadowPhoneCamera.held = trouble == 0;
			TestHelp.ShadowPhoneCamera.missing = trouble == 1;
			TestHelp.ShadowPhoneCamera.noTorch = trouble == 2;
			blinksNothingAndStops(flasher.class);
			blinksNothingAndStops(smsalert.class);
			blinksNothingAndStops(whatsappflash.class);
		}
	}

	@Test
	public void textWithTheTextAlertOnBlinksTheTorch() throws Exception {
		prefs().edit().putInt("sms5", 60).commit();

		// MySmsReceiver starts smsalert on this broadcast, and it blinks because sms5 is 60.
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
		idle(0);
		smsalert service = run(shadowOf(app).getNextStartedService());
		idle(200);
		assertTrue(lit(camera(service)));
		idle(1000);
		assertTrue(shadowOf(camera(service)).isReleased());
	}

	/**
	 * The contacts provider of a phone that knows one contact.
	 */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Only one value goes in each row, so callers must ask for a single column; the row is
			// added only for the known number, read from the URI's last segment.
			MatrixCursor cursor = new MatrixCursor(projection);
			if ("5551234".equals(uri.getLastPathSegment())) {
				cursor.addRow(new Object[] {"Ada Lovelace"});
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void getContactNameFindsAContactAndGivesNullForAnUnknownNumber() {
		// Registered under the contacts authority, so getContactName's lookup reaches this
		// provider.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

		assertEquals("Ada Lovelace", MyCallReceiver.getContactName(app, "5551234"));
		assertNull(MyCallReceiver.getContactName(app, "5550000"));
	}
}
