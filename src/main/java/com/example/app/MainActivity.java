/*
 * Runs one screen that lights the camera flash as a torch, keeps the on/off state and delay of
 * flash alerts for calls and texts in the default shared preferences, and records per-app alert
 * choices through MyDBHandler. Click handlers (the public methods taking a View) swap the content
 * view between the alert screen, four pages of app toggles, an installed-app list and a web page,
 * and each swap reloads the banner ad, sends a screen view to the app tracker and relabels views
 * for the device language. A call-state listener, registered whenever a light is toggled, turns a
 * lit torch off while the phone rings and back on once the line is idle, with the integer flag
 * fields as shared state. Leaving with a light on asks for confirmation, turns it off and then
 * shows an interstitial ad, whose closing leads to one more exit prompt.
 */
package com.example.app;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Extends ListActivity so the installed-app list built by LoadApplications can be shown through
 * setListAdapter and its row clicks reach onListItemClick; ListActivity expects every layout set
 * here to carry a ListView with the id android.R.id.list.
 */
public class MainActivity extends ListActivity {
	Context context;

	private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

	public static int GENERAL_TRACKER = 0;

	AdRequest adRequest;
	Display display1;
	WebView webView;
	WebView webView2;
	/**
	 * Screen height in pixels, read once in onCreate.
	 */
	int height;
	int audio2 = 0;
	int playing1 = 0;
	/**
	 * Set to 2 when a ringing state is seen and back to 0 at the next idle; idle restores a light
	 * only while it is 2, so an idle without a ring before it does nothing.
	 */
	int incall = 0;
	/**
	 * Records which light a ring turned off: 2 for flashon1's torch, which idle turns back on and
	 * then resets to 0, and 5 for cameraflash's light, which idle only moves to 1 because that
	 * path has already finished the activity.
	 */
	int flashyes = 0;
	/**
	 * flash5 as it was when a ring switched the torch off; idle turns the call alert back on only
	 * when it was on.
	 */
	int flashbefore = 0;
	int mosqyes = 0;
	/**
	 * 0 while flashon1's torch is off and 2 while it is lit; flashon1 opens a camera only when it
	 * is 0, and the back, leave and ring handlers test it for 2.
	 */
	int torchon = 0;
	/**
	 * 2 while cameraflash's light is lit; while it is 0, cameraflash reads fresh parameters from
	 * mCamera before changing the flash mode.
	 */
	int torchonlight = 0;
	int torchonfreeze = 0;
	/**
	 * Set together with torchonlight by cameraflash; the back, leave and ring handlers read it to
	 * know that mCamera is held with its light on.
	 */
	int shineon = 0;
	private boolean isPlaying = false;
	private MediaPlayer mp15 = null;
	private MediaPlayer mp = null;
	private MediaPlayer mp16 = null;
	private MediaPlayer mp18 = null;
	private MediaPlayer mp20 = null;
	private MediaPlayer mp22 = null;
	/**
	 * Static, so the holder is shared by every instance of the activity; surfaceCreated sets it
	 * and surfaceDestroyed clears it.
	 */
	public static SurfaceHolder mHolder;
	public static SurfaceView preview;
	private Button button1;
	private ImageView imageView4;
	private boolean isLightOn = false;
	/**
	 * cameraflash's own on/off flag, flipped together with torchonlight and shineon on every
	 * toggle.
	 */
	private boolean isLightOn2 = false;
	private boolean isfreezeOn = false;
	AppRater appRater;
	private long startTime = 0L;
	private Handler customHandler = new Handler();
	private Handler customHandler2 = new Handler();
	long timeInMilliseconds = 0L;
	long timeSwapBuff = 0L;
	long updatedTime = 0L;
	int strobeon = 0;
	int strobey = 0;
	int strobe0 = 0;
	int strobep = 0;
	int strobeb = 0;
	int strobeg = 0;
	int chagem = 0;
	int menuexit = 0;
	/**
	 * Loaded in onCreate; inter() shows it once loading has finished and otherwise finishes the
	 * activity at once.
	 */
	private InterstitialAd interstitial;
	int screenstrobe = 0;
	/**
	 * Delay read by tim() from "timer10", with the same fallback to 500 as the call and text
	 * delays.
	 */
	int timerw = 500;
	int valued = 500;
	int phonest = 0;
	/**
	 * Call-alert delay in ms, 0 to 1000 in steps of 10, kept under "call10"; the call slider shows
	 * it divided by 10.
	 */
	int valued4 = 500;
	/**
	 * Text-alert delay in ms kept under "sms12", held and shown the same way as valued4.
	 */
	int valued6 = 500;

	/**
	 * Created in onCreate and shut down in onDestroy; its language is set to UK English only after
	 * init reports a status other than ERROR.
	 */
	TextToSpeech ttobj;
	/**
	 * Camera held by flashon1 while its torch is lit; it is separate from mCamera, which
	 * cameraflash uses, so each light keeps its own handle.
	 */
	private Camera cam1;
	/**
	 * Parameters object shared by flashon1 and cameraflash; flashon1 reads it from cam1 on every
	 * toggle, while cameraflash reads it from mCamera only when its light is off.
	 */
	private Camera.Parameters p;
	private boolean mIsRunning;
	private Camera mCamera;
	private CameraPreview mPreview;
	private PowerManager.WakeLock mWakeLock;
	private boolean mIsRunning2;
	private SoundMeter mSensor;

	private boolean mRunning = false;

	private Handler mHandler = new Handler();
	private MediaRecorder mRecorder = null;
	private double mEMA = 0.0;
	static final private double EMA_FILTER = 0.6;

	private TextView myText = null;

	private int mThreshold;
	private static final String TAG = "MyApp";
	private static final int POLL_INTERVAL = 300;
	private static final int CAMERA_REQUEST = 1888;

	long userInteractionTime = 0;

	String path = "Flashalert Nexva View";
	String pathstrobe = "flashalert app View";
	String pathcandle = "Candle View";
	String pathmagnify = "Magnify View";
	String pathalert = "Flashalert View";
	String pathmenu = "flashalert app View";
	String pathmenu2 = "flashalert app View2";
	String pathmenu3 = "flashalert app View3";
	String pathmenu4 = "flashalert app View4";
	String pathmenu5 = "More app View";
	String pathlink1 = "torch Link";
	String pathlink2 = "Flower Link";

	/**
	 * Installed apps that have a launch intent, filled off the UI thread by LoadApplications and
	 * indexed by list position in onListItemClick.
	 */
	private List<ApplicationInfo> applist = null;
	private ApplicationAdapter listadaptor = null;
	/**
	 * 0 until the interstitial has been closed once, then 2; with no light on, back shows the ad
	 * while it is 0 and finishes directly afterwards.
	 */
	int inter2 = 0;
	/**
	 * Set to 1 when Camera.open fails; flashon1 then skips the camera work of that call and tries
	 * again on the next.
	 */
	int camopen = 0;
	/**
	 * Set to 2 by the yes button of each back dialog.
	 */
	int work2 = 0;

	/**
	 * These dialog strings start in English; lang3 replaces them for the languages it knows, just
	 * before onBackPressed and go build their dialogs.
	 */
	String exit2 = "Really Exit?";
	String exitflash = "Are you sure you want to off flashlight and exit?";
	String strobelight2 = "Are you sure you want to off Strobelight and exit?";
	String magni2 = "Are you sure you want to off magnifier and exit?";
	String appexit = "App is Exiting?";
	String exitcont = "Click Ok to Continue?";
	/**
	 * Prefix of both delay readouts; lang1 replaces it and both slider listeners read it on every
	 * change.
	 */
	String read2 = "Delay";
	/**
	 * Title and message of the prompt in access1, replaced by lang2 for the languages it knows.
	 */
	String accessenable = "Notification Access";
	String accessenable2 = "To be able to Monitor Apps, you first have to enable FlashAlert on Accessibility -> Services";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// callalert2 sets this same layout again below; loading it here first gives the AdView
		// lookup and ad setup that follow a view tree to work on.
		setContentView(R.layout.flashalert);
		analyticmain();

		// The interstitial is requested now so it has time to load before inter() asks isLoaded on
		// exit; the banner and the interstitial share one request.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		AdView ad = (AdView) this.findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);
		interstitial.loadAd(adRequest);

		// getHeight is the older Display call and gives the height in pixels for the current
		// rotation.
		display1 = getWindowManager().getDefaultDisplay();
		height = display1.getHeight();

		rating();
		disablePhoneSleep();
		// startalert seeds the default alert flags before callalert2 reads them, so a first run
		// shows both alerts as on.
		startalert();
		callalert2();
		lang1();

		ttobj = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
						if (status != TextToSpeech.ERROR)
							ttobj.setLanguage(Locale.UK);
					}
				});

		// Closing the interstitial does not leave the app by itself: it marks the ad as seen
		// through inter2 and asks once more whether to exit.
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				inter2 = 2;
				go();
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// item1 is consumed without any action; every other item goes to the default handling.
		case R.id.item1: {
			return true;
		}
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void lightsize() {

	}

	/**
	 * Each analytic method points the application's shared APP_TRACKER at one screen name and
	 * sends an app-view hit; the name stays set on the tracker, so later hits from it carry the
	 * same name until another call changes it.
	 */
	public void analyticmenu() {
		Tracker t = ((AnalyticsSampleApp) getApplication()).getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName(pathmenu);

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * Sends pathmenu2; more4, mwhats4r, mwhats5r and mwhats6r all use it.
	 */
	public void analyticmenu1() {
		Tracker t = ((AnalyticsSampleApp) getApplication()).getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName(pathmenu2);

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * Sends pathmenu3 for the third page of app toggles opened by mwhats3.
	 */
	public void analyticmenu3() {
		Tracker t = ((AnalyticsSampleApp) getApplication()).getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName(pathmenu3);

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * Sends pathmenu4 for the fourth page of app toggles opened by mwhats4.
	 */
	public void analyticmenu4() {
		Tracker t = ((AnalyticsSampleApp) getApplication()).getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName(pathmenu4);

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * Sends pathmenu5 for the web page opened by mwhats6.
	 */
	public void analyticmenu5() {
		Tracker t = ((AnalyticsSampleApp) getApplication()).getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName(pathmenu5);

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * Sends the main screen's view; onCreate, torch, more4r and menu1 call it.
	 */
	public void analyticmain() {
		Tracker t = ((AnalyticsSampleApp) getApplication()).getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName(path);

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * Toggles flashon1's torch, then plays the click sound; the previous player is released first
	 * so repeated taps do not leave one MediaPlayer alive per tap.
	 */
	public void torch(View v) {
		analyticmain();
		lightsize();
		flashon1();
		if (mp != null) {
			mp.release();
		}
		mp = MediaPlayer.create(getApplicationContext(), R.raw.blop);
		mp.start();
		// A fresh banner request is sent on every tap.
		AdView ad = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);
	}

	/**
	 * Only ever switches the torch off: with torchon at 2 the toggle in flashon1 takes the lit
	 * branch, and an unlit torch is left alone.
	 */
	public void menu2(View v) {
		if (torchon == 2) {
			flashon1();
		}

	}

	public void candspace() {

	}

	public void flashon(View v) {
		flashon1();
	}

	/**
	 * Toggles the rear flash torch held in cam1: when torchon is 0 it opens the camera first, then
	 * flips the flash mode, preview and flags, and stores the new state under "sms51" (20 when
	 * lit, 60 when off). It also registers phoneStateListener for call states on every call, so
	 * ring handling is active from the first toggle on. Devices without a camera flash see no
	 * change at all.
	 */
	public void flashon1() {
		TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			// A camera is opened only while the torch is off; while it is lit, cam1 still holds
			// the open camera and the toggle below switches it off.
			if (torchon == 0) {
				cam1 = null;
				camopen = 0;
				// Camera.open throws RuntimeException when another app holds the camera; the toast
				// reports it and camopen stops the rest of this call.
				try {
					cam1 = Camera.open();
				} catch (RuntimeException e) {
					Toast.makeText(this,
							"The flashlight are in use by another app.",
							Toast.LENGTH_LONG).show();
					camopen = 1;
					if (cam1 != null) {
						cam1.release();
					}
				}
			}
			if (camopen == 0) {

				if ((cam1.getParameters()) != null) {
					p = cam1.getParameters();
				} else if (cam1 != null) {
					cam1.release();
					return;
				}

				// isLightOn and torchon flip together in both branches below; they always agree
				// after this method returns.
				if (isLightOn) {
					// The flash is set to off before the preview stops and the camera is released,
					// so the light goes out before the handle is dropped; torchon returning to 0
					// makes the next call open a camera again.
					p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					cam1.setParameters(p);
					cam1.stopPreview();
					isLightOn = false;
					cam1.release();
					torchon = 0;
					SharedPreferences sp24 = PreferenceManager
							.getDefaultSharedPreferences(MainActivity.this);
					SharedPreferences.Editor edit = sp24.edit();
					edit.putInt("sms51", 60);
					edit.commit();
				} else {
					// FLASH_MODE_TORCH keeps the flash lit continuously; the camera then stays
					// open in cam1 until the next toggle or onDestroy releases it.
					p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					cam1.setParameters(p);
					cam1.startPreview();
					isLightOn = true;
					torchon = 2;
					SharedPreferences sp23 = PreferenceManager
							.getDefaultSharedPreferences(MainActivity.this);
					SharedPreferences.Editor edit = sp23.edit();
					edit.putInt("sms51", 20);
					edit.commit();
				}
			}
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * Gives cam1 the holder to draw its preview into; cam1 must already have been opened by
	 * flashon1, and a failed attach is only printed.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		// Tell the camera where to draw its preview.
		mHolder = holder;
		try {
			cam1.setPreviewDisplay(mHolder);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops cam1's preview and drops the static holder; cam1 must be non-null here as well.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		cam1.stopPreview();
		mHolder = null;
	}

	/**
	 * Seeds the two alert flags on first use: any stored flash5 other than 50 or 10, including the
	 * default 0 of an empty store, becomes 50, and any sms5 other than 60 or 20 becomes 60; values
	 * already chosen by the user are left alone.
	 */
	public void startalert() {

		int stopon = PreferenceManager.getDefaultSharedPreferences(this)
				.getInt("flash5", 0);
		if (stopon != 50 && stopon != 10) {
			offlisten();
		}

		int stoppon = PreferenceManager.getDefaultSharedPreferences(this)
				.getInt("sms5", 0);
		if (stoppon != 60 && stoppon != 20) {
			offlisten1();
		}

	}

	public void callalert(View v) {
		callalert2();
	}

	/**
	 * Rebuilds the alert screen: it reloads the layout, sends its screen view, plays the click,
	 * reloads the banner, shows the on images for stored flags, relabels for the language and
	 * wires both delay sliders to their preferences. The flags are read before setContentView, and
	 * every view is looked up after it, because the new layout replaces all earlier views.
	 */
	public void callalert2() {

		SharedPreferences sp7 = PreferenceManager
				.getDefaultSharedPreferences(this);
		int stopon = sp7.getInt("flash5", 0);

		SharedPreferences sp90 = PreferenceManager
				.getDefaultSharedPreferences(this);
		int stoppon = sp90.getInt("sms5", 0);

		setContentView(R.layout.flashalert);

		Tracker t = ((AnalyticsSampleApp) getApplication())
				.getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
		t.setScreenName(pathalert);
		t.send(new HitBuilders.AppViewBuilder().build());

		// Releasing the old player first keeps only one click player alive at a time.
		if (mp != null) {
			mp.release();
		}
		mp = MediaPlayer.create(getApplicationContext(), R.raw.blop);
		mp.start();

		AdView ad = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		// Only the on state is drawn here; when a flag reads 10 or 20 the images stay as the
		// freshly loaded layout has them.
		if (stopon == 50) {
			ImageView animbulb4 = (ImageView) findViewById(R.id.offflash8);
			ImageView animbulb5 = (ImageView) findViewById(R.id.onfflash8);
			animbulb5.setVisibility(View.VISIBLE);
			animbulb4.setVisibility(View.INVISIBLE);
		}
		if (stoppon == 60) {
			ImageView animbulb4 = (ImageView) findViewById(R.id.offsms8);
			ImageView animbulb5 = (ImageView) findViewById(R.id.onsms8);
			animbulb5.setVisibility(View.VISIBLE);
			animbulb4.setVisibility(View.INVISIBLE);
		}

		// lang1 runs before the readouts are filled, so read2 already holds the localized prefix
		// and its fixed 500 ms texts are overwritten with the real delay.
		lang1();

		// tim2 loads the saved call delay into valued4, with 500 when nothing usable is stored.
		tim2();
		final TextView reading2 = (TextView) findViewById(R.id.reading2);

		final SeekBar seekBar = (SeekBar) findViewById(R.id.seekbar);
		// Progress 0 to 100 maps to 0 to 1000 ms in steps of 10: a saved 500 ms shows as 50, and
		// dragging the thumb to 37 stores 370.
		seekBar.setMax(100);
		int progress = valued4 / 10;
		// The listener is attached only after this setProgress, so opening the screen does not
		// fire onProgressChanged or rewrite the stored delay.
		seekBar.setProgress(progress);
		reading2.setText(read2 + " " + valued4 + " MS ");

		tim3();
		final TextView reading3 = (TextView) findViewById(R.id.reading3);

		final SeekBar seekBar2 = (SeekBar) findViewById(R.id.seekbar2);
		seekBar2.setMax(100);
		int progress2 = valued6 / 10;
		seekBar2.setProgress(progress2);
		reading3.setText(read2 + " " + valued6 + " MS ");

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progressChanged,
					boolean fromUser) {
				// Every change, whether from the user or not, is multiplied back to ms and saved
				// at once, so the stored value follows the thumb while it moves.
				valued4 = progressChanged * 10;
				reading2.setText(read2 + " " + valued4 + " MS ");
				seekvalue2();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

		});

		seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar2,
					int progressChanged, boolean fromUser) {
				// Same mapping for the text delay, saved under "sms12" by seekvalue3.
				valued6 = progressChanged * 10;
				reading3.setText(read2 + " " + valued6 + " MS ");
				seekvalue3();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar2) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar2) {
			}

		});

	}

	/**
	 * Turns the call alert on: offlisten writes 50 to flash5, the value callalert2 draws as on,
	 * then the on image replaces the off one.
	 */
	public void onalert(View v) {
		offlisten();
		ImageView animbulb4 = (ImageView) findViewById(R.id.offflash8);
		ImageView animbulb5 = (ImageView) findViewById(R.id.onfflash8);
		animbulb5.setVisibility(View.VISIBLE);
		animbulb4.setVisibility(View.INVISIBLE);
	}

	/**
	 * Turns the call alert off: onlisten writes 10 to flash5 and the off image is shown.
	 */
	public void offalert(View v) {
		onlisten();
		ImageView animbulb2 = (ImageView) findViewById(R.id.offflash8);
		ImageView animbulb3 = (ImageView) findViewById(R.id.onfflash8);
		animbulb2.setVisibility(View.VISIBLE);
		animbulb3.setVisibility(View.INVISIBLE);
	}

	/**
	 * Turns the text alert on: offlisten1 writes 60 to sms5, the value callalert2 draws as on.
	 */
	public void onsms2(View v) {
		offlisten1();
		ImageView animbulb4 = (ImageView) findViewById(R.id.offsms8);
		ImageView animbulb5 = (ImageView) findViewById(R.id.onsms8);
		animbulb5.setVisibility(View.VISIBLE);
		animbulb4.setVisibility(View.INVISIBLE);
	}

	/**
	 * Turns the text alert off: onlisten1 writes 20 to sms5 and the off image is shown.
	 */
	public void offsms2(View v) {
		onlisten1();
		ImageView animbulb2 = (ImageView) findViewById(R.id.offsms8);
		ImageView animbulb3 = (ImageView) findViewById(R.id.onsms8);
		animbulb2.setVisibility(View.VISIBLE);
		animbulb3.setVisibility(View.INVISIBLE);
	}

	/**
	 * Saves valued under "timer10"; commit writes synchronously on the calling thread before
	 * returning.
	 */
	public void seekvalue() {

		SharedPreferences sp1 = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = sp1.edit();
		edit.putInt("timer10", valued);
		edit.commit();

	}

	/**
	 * Called on every call-slider change; stores valued4 under "call10", which tim2 reads back.
	 */
	public void seekvalue2() {

		SharedPreferences sp13 = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = sp13.edit();
		edit.putInt("call10", valued4);
		edit.commit();

	}

	/**
	 * Called on every text-slider change; stores valued6 under "sms12", which tim3 reads back.
	 */
	public void seekvalue3() {

		SharedPreferences sp14 = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = sp14.edit();
		edit.putInt("sms12", valued6);
		edit.commit();

	}

	/**
	 * Reads "call10" with -1 as the missing default; any value below 2 falls back to 500, so a
	 * missing key and a saved 0 (slider at the far left) both come back as 500 ms, while a saved
	 * 10 stays 10.
	 */
	public void tim2() {

		valued4 = PreferenceManager.getDefaultSharedPreferences(this).getInt(
				"call10", -1);
		if (valued4 < 2) {
			valued4 = 500;
		}

	}

	/**
	 * Same rule for the text delay under "sms12": a missing key or a saved 0 gives 500.
	 */
	public void tim3() {

		valued6 = PreferenceManager.getDefaultSharedPreferences(this).getInt(
				"sms12", -1);
		if (valued6 < 2) {
			valued6 = 500;
		}

	}

	/**
	 * Same rule for "timer10", loaded into timerw.
	 */
	public void tim() {

		timerw = PreferenceManager.getDefaultSharedPreferences(this).getInt(
				"timer10", -1);
		if (timerw < 2) {
			timerw = 500;
		}

	}

	/**
	 * Call-state listener shared by flashon1 and cameraflash and unregistered in onDestroy.
	 * RINGING turns off whichever light is lit and notes it in flashyes; IDLE after a ring
	 * relights only the torch. OFFHOOK has no branch, so an answered call keeps the torch off
	 * until the line goes idle.
	 */
	PhoneStateListener phoneStateListener = new PhoneStateListener() {

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {

			if (state == TelephonyManager.CALL_STATE_RINGING) {

				phonest = 2;

				// flash5 is set to 10 here and back to 50 at idle if it was 50; these are the same
				// two values offalert and onalert write. flashon1 then takes the lit path and
				// releases cam1, leaving torchon at 0.
				if (torchon == 2) {
					flashbefore = PreferenceManager.getDefaultSharedPreferences(
							MainActivity.this).getInt("flash5", 0);
					onlisten();
					flashon1();
					flashyes = 2;

				}

				// cameraflash's light is switched off, its camera released and the activity
				// finished, so this case has nothing to relight at idle.
				if (shineon == 2) {
					cameraflash();
					mCamera.release();
					finish();
					flashyes = 5;
				}
				incall = 2;

			} else if (state == TelephonyManager.CALL_STATE_IDLE) {
				if (incall == 2) {
					// The restore mirrors the ringing branch: flash5 goes back to 50 if the call
					// alert was on, then the toggle reopens the camera, because torchon is 0 again.
					if (flashyes == 2) {
						if (flashbefore == 50) {
							offlisten();
						}
						flashon1();
						flashyes = 0;
					}

					// The cameraflash case only moves flashyes on to 1; its light is not turned
					// back on.
					if (flashyes == 5) {
						flashyes = 1;
					}

					incall = 0;
				}
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	};

	/**
	 * Back with a light on asks before leaving, with one dialog per lit mode, so more than one
	 * flag at 2 puts more than one dialog on screen. With nothing lit, the first back shows the
	 * interstitial through inter(), and once the ad has been closed (inter2 at 2) back finishes
	 * directly.
	 */
	@Override
	public void onBackPressed() {
		// lang3 localizes the dialog strings first, because each builder below reads the fields as
		// it is built.
		lang3();

		if (torchon == 2 || strobeon == 2 || shineon == 2) {

			if (torchon == 2) {

				new AlertDialog.Builder(this)
						.setTitle(exit2)
						.setMessage(exitflash)
						.setNegativeButton(android.R.string.no, null)
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// With torchon at 2 this call takes the lit branch and
										// turns the torch off; inter() then shows the ad or
										// finishes.
										flashon1();
										inter();
										work2 = 2;
									}
								}).create().show();

			}

			if (strobeon == 2) {

				new AlertDialog.Builder(this)
						.setTitle(exit2)
						.setMessage(strobelight2)
						.setNegativeButton(android.R.string.no, null)
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Yes here only clears strobeon; it neither shows the ad
										// nor finishes, so the activity stays open.
										strobeon = 0;
										work2 = 2;
									}
								}).create().show();

			}

			if (shineon == 2) {

				new AlertDialog.Builder(this)
						.setTitle(exit2)
						.setMessage(magni2)
						.setNegativeButton(android.R.string.no, null)
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// cameraflash with shineon at 2 switches the light off,
										// then the camera is released and nulled so cameraflash
										// opens a new one next time.
										cameraflash();
										mCamera.release();
										mCamera = null;
										inter();
										work2 = 2;
									}
								}).create().show();

			}

		} else {

			if (inter2 == 0) {
				inter();
			} else {
				finish();
			}

		}

	}

	@SuppressWarnings("deprecation")
	private void disablePhoneSleep() {
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onUserLeaveHint() {

		super.onUserLeaveHint();
		userInteractionTime = System.currentTimeMillis();
		if (torchon == 2) {
			flashon1();
			finish();
		}
		if (strobeon == 2) {
			strobeon = 0;
			finish();
		}

		if (shineon == 2) {
			// cameraflash turns the light off before release frees mCamera.
			cameraflash();
			mCamera.release();
			finish();
		}

	}

	/**
	 * A lit torch or light still holds its camera when the activity goes, as on rotation: both
	 * cameras and the click sound are released, calls are no longer listened to and the speech
	 * engine shuts down.
	 */
	@Override
	protected void onDestroy() {
		if (cam1 != null) {
			cam1.release();
		}
		if (mCamera != null) {
			mCamera.release();
		}
		if (mp != null) {
			mp.release();
		}
		TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		ttobj.shutdown();
		super.onDestroy();
	}

	/**
	 * Stores 50 in flash5, the call-alert on value that callalert2 draws and startalert seeds.
	 */
	public void offlisten() {

		SharedPreferences sp5 = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = sp5.edit();
		edit.putInt("flash5", 50);
		edit.commit();

	}

	/**
	 * Stores 10 in flash5, the call-alert off value; the ring handler also writes it while it
	 * holds the torch off.
	 */
	public void onlisten() {

		SharedPreferences sp20 = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = sp20.edit();
		edit.putInt("flash5", 10);
		edit.commit();

	}

	/**
	 * Stores 60 in sms5, the text-alert on value.
	 */
	public void offlisten1() {

		SharedPreferences sp35 = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = sp35.edit();
		edit.putInt("sms5", 60);
		edit.commit();

	}

	/**
	 * Stores 20 in sms5, the text-alert off value.
	 */
	public void onlisten1() {

		SharedPreferences sp30 = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edit = sp30.edit();
		edit.putInt("sms5", 20);
		edit.commit();

	}

	/**
	 * Opens the default camera, returning null instead of throwing when it is busy or absent;
	 * cameraflash treats null as no light.
	 */
	public static Camera getCameraInstance() {

		Camera c = null;
		try {
			c = Camera.open();
		} catch (Exception e) {
		}

		return c;
	}

	public void onflash(View v) {
		cameraflash();
	}

	/**
	 * Toggles a second torch on mCamera, which is opened lazily and kept open across toggles;
	 * turning off only changes the flash mode, and the camera is released by the back, leave and
	 * ring handlers or by onDestroy. The bulb image with id flash3 shows the state, so the current
	 * layout must contain it.
	 */
	public void cameraflash() {

		TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

		ImageView animon = (ImageView) findViewById(R.id.flash3);
		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			if (mCamera == null) {
				mCamera = getCameraInstance();
				// A camera that cannot be opened leaves every flag and image unchanged.
				if (mCamera == null) {
					return;
				}
			}
			// Parameters are read only while this light is off; while it is on, the p kept from
			// the turn-on call is edited to switch it off.
			if (torchonlight == 0) {
				p = mCamera.getParameters();
			}
			if (isLightOn2) {
				animon.setBackgroundResource(R.drawable.bulbp1);
				p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				mCamera.setParameters(p);
				isLightOn2 = false;
				torchonlight = 0;
				shineon = 0;
			} else {
				animon.setBackgroundResource(R.drawable.bulbp);
				p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				mCamera.setParameters(p);
				mCamera.startPreview();
				isLightOn2 = true;
				torchonlight = 2;
				shineon = 2;
			}

		}

	}

	/**
	 * Shows the sentence as a toast and speaks it; QUEUE_FLUSH drops anything the engine was still
	 * saying or had queued.
	 */
	public void speech2() {

		String toSpeak = "You have an incoming call from 01234567890";

		Toast.makeText(getApplicationContext(), toSpeak, Toast.LENGTH_SHORT)
				.show();

		ttobj.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
	}

	/**
	 * Know More opens the about address in whatever handles ACTION_VIEW and then closes the
	 * dialog; No Thanks only closes it.
	 */
	private void displayAboutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Really work?");

		builder.setMessage("Moving to next page?");
		builder.setPositiveButton("Know More",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						Intent browserIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://about.example"));
						startActivity(browserIntent);
						dialog.cancel();

					}
				});

		builder.setNegativeButton("No Thanks!",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		builder.show();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		ApplicationInfo app = applist.get(position);
		try {
			Intent intent = packageManager
					.getLaunchIntentForPackage(app.packageName);

			if (null != intent) {
				Toast toast = Toast.makeText(this, app.packageName,
						Toast.LENGTH_LONG);
				toast.show();
				v.setTag(position);
				v.setVisibility(View.INVISIBLE);
				System.out.println("clicked: " + position);
			}
		} 
		catch (ActivityNotFoundException e) {
			Toast toast = Toast.makeText(this, e.getMessage(),
					Toast.LENGTH_LONG);
			toast.show();
		} 
		catch (Exception e) {
			Toast toast = Toast.makeText(this, e.getMessage(),
					Toast.LENGTH_LONG);
			toast.show();
		}
	}

	/**
	 * Keeps only the apps the package manager can launch, in their original order; an app whose
	 * lookup throws is printed and dropped, and an empty input gives an empty list. The local
	 * applist hides the field of the same name.
	 */
	private List<ApplicationInfo> checkForLaunchIntent(
			List<ApplicationInfo> list) {
		ArrayList<ApplicationInfo> applist = new ArrayList<ApplicationInfo>();
		for (ApplicationInfo info : list) {
			try {
				if (null != packageManager.getLaunchIntentForPackage(info.packageName)) {
					applist.add(info);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return applist;
	}

	/**
	 * Set in more2 before LoadApplications starts, since doInBackground, checkForLaunchIntent and
	 * onListItemClick read it.
	 */
	private PackageManager packageManager = null;

	
	/**
	 * Shows the app-list layout and starts loading installed apps in the background; the list
	 * fills when onPostExecute sets the adapter.
	 */
	public void more2(View v) {
		setContentView(R.layout.moreapp);

		packageManager = getPackageManager();
		new LoadApplications().execute();
	}

	/**
	 * Opens the first page of per-app alert toggles: dProduct lights the toggles already in the
	 * database, lang2 relabels, a screen view is sent, and access1 may prompt to open the
	 * accessibility settings.
	 */
	public void more3(View v) {
		setContentView(R.layout.whatsapp);

		AdView ad = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		dProduct();
		dProduct2();
		lang2();
		analyticmenu();

		access1();
	}

	/**
	 * Opens the second page of toggles, redrawn from the database by dProduct3.
	 */
	public void more4(View v) {
		setContentView(R.layout.whatsapp2);

		AdView ad = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		dProduct3();
		dProduct2();
		lang2();
		analyticmenu1();

	}

	/**
	 * Returns to the alert screen by the same steps as menu1.
	 */
	public void more4r(View v) {
		setContentView(R.layout.flashalert);

		AdView ad = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		ad.loadAd(adRequest);

		startalert();
		callalert2();
		lang1();
		analyticmain();
	}

	/**
	 * Opens the third page of toggles, redrawn by dProduct4.
	 */
	public void mwhats3(View v) {
		setContentView(R.layout.whatsapp3);

		AdView ad = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		dProduct4();
		dProduct2();
		lang2();
		analyticmenu3();
	}

	/**
	 * Shows the first page again, redrawn by dProduct.
	 */
	public void mwhats3r(View v) {
		setContentView(R.layout.whatsapp);

		AdView ad = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		dProduct();
		dProduct2();
		lang2();
		analyticmenu();
	}

	/**
	 * Opens the fourth page of toggles, redrawn by dProduct5.
	 */
	public void mwhats4(View v) {
		setContentView(R.layout.whatsapp4);

		AdView ad = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		dProduct5();
		dProduct2();
		lang2();
		analyticmenu4();
	}

	/**
	 * Shows the second page again, redrawn by dProduct3.
	 */
	public void mwhats4r(View v) {
		setContentView(R.layout.whatsapp2);

		AdView ad = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		dProduct3();
		dProduct2();
		lang2();
		analyticmenu1();
	}

	/**
	 * Shows the third page again, redrawn by dProduct4.
	 */
	public void mwhats5r(View v) {
		setContentView(R.layout.whatsapp3);

		AdView ad = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		dProduct4();
		dProduct2();
		lang2();
		analyticmenu1();
	}

	/**
	 * Loads a remote page into a WebView with JavaScript on; textView1 is shown while a page loads
	 * and hidden once it finishes, as a loading hint.
	 */
	public void mwhats6(View v) {
		setContentView(R.layout.moreapp7);

		final TextView textView1 = (TextView) findViewById(R.id.textViewr5);

		webView2 = (WebView) findViewById(R.id.webView);

		webView2.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				textView1.setVisibility(View.VISIBLE);

			}

			public void onPageFinished(WebView view, String url) {
				textView1.setVisibility(View.INVISIBLE);
			}

		});

		webView2.getSettings().setJavaScriptEnabled(true);
		webView2.setBackgroundColor(Color.TRANSPARENT);
		webView2.loadUrl("http://www.moreapps.example/flashalert/index3.php");
		webView2.requestFocus(View.FOCUS_DOWN);
		// Requesting focus on touch down and up gives the WebView focus when the page is touched,
		// which fields in the page need for text input; returning false still lets the WebView
		// handle the touch itself.
		webView2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					if (!v.hasFocus()) {
						v.requestFocus();
					}
					break;
				}
				return false;
			}
		});

		AdView ad = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);
		analyticmenu5();
	}

	/**
	 * Shows the fourth page again, redrawn by dProduct5.
	 */
	public void mwhats6r(View v) {
		setContentView(R.layout.whatsapp4);

		AdView ad = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		dProduct5();
		dProduct2();
		lang2();
		analyticmenu1();
	}

	/**
	 * Returns to the alert screen: startalert seeds any missing flag before callalert2 rebuilds
	 * the screen from the stored values.
	 */
	public void menu1(View v) {
		setContentView(R.layout.flashalert);

		AdView ad = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		startalert();
		callalert2();
		lang1();
		analyticmain();

	}

	/**
	 * Each on/off pair below flips its two images and adds or removes one package name through
	 * newProduct or rProduct; the images are not saved anywhere else, and the dProduct methods
	 * redraw them from the database whenever a page opens.
	 */
	public void ongmail(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offgm8);
		ImageView animgmon = (ImageView) findViewById(R.id.ongm8);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.google.android.gm");
	}

	public void offgmail(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offgm8);
		ImageView animgmon = (ImageView) findViewById(R.id.ongm8);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.google.android.gm");
	}

	public void onwhat2(View v) {
		onwhat22();
	}

	/**
	 * Besides the database row, this toggle alone also writes "whatsapp8" to the preferences: 50
	 * when on here and 20 when offwhat2 turns it off.
	 */
	public void onwhat22() {
		ImageView animgmoff = (ImageView) findViewById(R.id.offw);
		ImageView animgmon = (ImageView) findViewById(R.id.onw);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		SharedPreferences spw = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editw = spw.edit();
		editw.putInt("whatsapp8", 50);
		editw.commit();

		newProduct("com.whatsapp");
	}

	/**
	 * Clears both records for this app: "whatsapp8" becomes 20 and its database row is deleted.
	 */
	public void offwhat2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offw);
		ImageView animgmon = (ImageView) findViewById(R.id.onw);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		SharedPreferences spw1 = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editw1 = spw1.edit();
		editw1.putInt("whatsapp8", 20);
		editw1.commit();
		rProduct("com.whatsapp");
	}

	public void onfb2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offfb);
		ImageView animgmon = (ImageView) findViewById(R.id.onfb);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.facebook.katana");
	}

	public void offfb2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offfb);
		ImageView animgmon = (ImageView) findViewById(R.id.onfb);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.facebook.katana");
	}

	public void onya2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offya);
		ImageView animgmon = (ImageView) findViewById(R.id.onya);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.yahoo.mobile.client.android.mail");
	}

	public void offya2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offya);
		ImageView animgmon = (ImageView) findViewById(R.id.onya);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.yahoo.mobile.client.android.mail");
	}

	public void onfbmsg2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offfbmsg);
		ImageView animgmon = (ImageView) findViewById(R.id.onfbmsg);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.facebook.orca");
	}

	public void offfbmsg2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offfbmsg);
		ImageView animgmon = (ImageView) findViewById(R.id.onfbmsg);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.facebook.orca");
	}

	public void onbbm2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offbbm8);
		ImageView animgmon = (ImageView) findViewById(R.id.onbbm8);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.bbm");
	}

	public void offbbm2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offbbm8);
		ImageView animgmon = (ImageView) findViewById(R.id.onbbm8);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.bbm");
	}

	public void onviper2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offvi);
		ImageView animgmon = (ImageView) findViewById(R.id.onvi);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.viber.voip");
	}

	public void offviper2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offvi);
		ImageView animgmon = (ImageView) findViewById(R.id.onvi);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.viber.voip");
	}

	public void onbadoo2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offba);
		ImageView animgmon = (ImageView) findViewById(R.id.onba);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.badoo.mobile");
	}

	public void offbadoo2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offba);
		ImageView animgmon = (ImageView) findViewById(R.id.onba);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.badoo.mobile");
	}

	public void onwechat2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offwech);
		ImageView animgmon = (ImageView) findViewById(R.id.onwech);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.tencent.mm");
	}

	public void offline2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offline);
		ImageView animgmon = (ImageView) findViewById(R.id.online);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("jp.naver.line.android");
	}

	public void online2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offline);
		ImageView animgmon = (ImageView) findViewById(R.id.online);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("jp.naver.line.android");
	}

	public void offwechat2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offwech);
		ImageView animgmon = (ImageView) findViewById(R.id.onwech);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.tencent.mm");
	}

	public void offodnok2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offodnok8);
		ImageView animgmon = (ImageView) findViewById(R.id.onodnok8);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("ru.ok.android");
	}

	public void onodnok2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offodnok8);
		ImageView animgmon = (ImageView) findViewById(R.id.onodnok8);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("ru.ok.android");
	}

	public void offkik2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offkik);
		ImageView animgmon = (ImageView) findViewById(R.id.onkik);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("kik.android");
	}

	public void onkik2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offkik);
		ImageView animgmon = (ImageView) findViewById(R.id.onkik);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("kik.android");
	}

	public void offinstagram2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offinstagram);
		ImageView animgmon = (ImageView) findViewById(R.id.oninstagram);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.instagram.android");
	}

	public void oninstagram2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offinstagram);
		ImageView animgmon = (ImageView) findViewById(R.id.oninstagram);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.instagram.android");
	}

	public void offvkontakte2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offvkontakte);
		ImageView animgmon = (ImageView) findViewById(R.id.onvkontakte);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.vkontakte.android");
	}

	public void onvkontakte2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offvkontakte);
		ImageView animgmon = (ImageView) findViewById(R.id.onvkontakte);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.vkontakte.android");
	}

	public void offkakao2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offkakao);
		ImageView animgmon = (ImageView) findViewById(R.id.onkakao);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.kakao.talk");
	}

	public void onkakao2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offkakao);
		ImageView animgmon = (ImageView) findViewById(R.id.onkakao);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.kakao.talk");
	}

	public void offsnapchat2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offsnapchat);
		ImageView animgmon = (ImageView) findViewById(R.id.onsnapchat);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.snapchat.android");
	}

	public void onsnapchat2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offsnapchat);
		ImageView animgmon = (ImageView) findViewById(R.id.onsnapchat);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.snapchat.android");
	}

	public void offskype2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offskype);
		ImageView animgmon = (ImageView) findViewById(R.id.onskype);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.skype.raider");
	}

	public void onskype2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offskype);
		ImageView animgmon = (ImageView) findViewById(R.id.onskype);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.skype.raider");
	}

	public void offtango2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offtango);
		ImageView animgmon = (ImageView) findViewById(R.id.ontango);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.sgiggle.production");
	}

	public void ontango2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offtango);
		ImageView animgmon = (ImageView) findViewById(R.id.ontango);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.sgiggle.production");
	}

	public void offgoogle2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offgoogle);
		ImageView animgmon = (ImageView) findViewById(R.id.ongoogle);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.google.android.apps.plus");
	}

	public void ongoogle2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offgoogle);
		ImageView animgmon = (ImageView) findViewById(R.id.ongoogle);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.google.android.apps.plus");
	}

	public void offtwitter2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offtwitter);
		ImageView animgmon = (ImageView) findViewById(R.id.ontwitter);
		animgmon.setVisibility(View.INVISIBLE);
		animgmoff.setVisibility(View.VISIBLE);
		rProduct("com.twitter.android");
	}

	public void ontwitter2(View v) {
		ImageView animgmoff = (ImageView) findViewById(R.id.offtwitter);
		ImageView animgmon = (ImageView) findViewById(R.id.ontwitter);
		animgmon.setVisibility(View.VISIBLE);
		animgmoff.setVisibility(View.INVISIBLE);
		newProduct("com.twitter.android");
	}

	/**
	 * Adds a row for the package with quantity 20 through a new MyDBHandler built with version 1,
	 * like every database helper created in this class.
	 */
	public void newProduct(String appid) {

		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);

		int quantity = 20;

		Product product = new Product(appid, quantity);

		dbHandler.addProduct(product);
	}

	/**
	 * Redraws the first page from the database: each of its five packages for which all returns
	 * true gets its on image shown, and those returning false keep the layout's images. It must
	 * run after setContentView of a layout holding these ids.
	 */
	public void dProduct() {
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);

		boolean fb6 = dbHandler.all("com.facebook.katana");
		boolean fbmsg = dbHandler.all("com.facebook.orca");
		boolean yahoo = dbHandler.all("com.yahoo.mobile.client.android.mail");
		boolean gmail = dbHandler.all("com.google.android.gm");
		boolean whats = dbHandler.all("com.whatsapp");
		if (whats == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offw);
			ImageView animgmon = (ImageView) findViewById(R.id.onw);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}
		
		if (fb6 == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offfb);
			ImageView animgmon = (ImageView) findViewById(R.id.onfb);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

		if (fbmsg == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offfbmsg);
			ImageView animgmon = (ImageView) findViewById(R.id.onfbmsg);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

		if (yahoo == true) {
			ImageView animgmoff2 = (ImageView) findViewById(R.id.offya);
			ImageView animgmon2 = (ImageView) findViewById(R.id.onya);
			animgmon2.setVisibility(View.VISIBLE);
			animgmoff2.setVisibility(View.INVISIBLE);
		}

		if (gmail == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offgm8);
			ImageView animgmon = (ImageView) findViewById(R.id.ongm8);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Same redraw for the five packages of the second page.
	 */
	public void dProduct3() {
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);

		boolean bbm6 = dbHandler.all("com.bbm");
		boolean line2 = dbHandler.all("jp.naver.line.android");
		boolean wechat = dbHandler.all("com.tencent.mm");
		boolean viper = dbHandler.all("com.viber.voip");
		boolean badoo = dbHandler.all("com.badoo.mobile");

		if (bbm6 == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offbbm8);
			ImageView animgmon = (ImageView) findViewById(R.id.onbbm8);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

		if (line2 == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offline);
			ImageView animgmon = (ImageView) findViewById(R.id.online);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

		if (wechat == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offwech);
			ImageView animgmon = (ImageView) findViewById(R.id.onwech);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

		if (badoo == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offba);
			ImageView animgmon = (ImageView) findViewById(R.id.onba);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

		if (viper == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offvi);
			ImageView animgmon = (ImageView) findViewById(R.id.onvi);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Same redraw for the five packages of the third page.
	 */
	public void dProduct4() {
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);

		boolean odnoklassniki2 = dbHandler.all("ru.ok.android");
		boolean kik2 = dbHandler.all("kik.android");
		boolean instagram2 = dbHandler.all("com.instagram.android");
		boolean vkontakte2 = dbHandler.all("com.vkontakte.android");
		boolean kakao2 = dbHandler.all("com.kakao.talk");

		if (odnoklassniki2 == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offodnok8);
			ImageView animgmon = (ImageView) findViewById(R.id.onodnok8);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

		if (instagram2 == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offinstagram);
			ImageView animgmon = (ImageView) findViewById(R.id.oninstagram);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

		if (vkontakte2 == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offvkontakte);
			ImageView animgmon = (ImageView) findViewById(R.id.onvkontakte);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

		if (kik2 == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offkik);
			ImageView animgmon = (ImageView) findViewById(R.id.onkik);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

		if (kakao2 == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offkakao);
			ImageView animgmon = (ImageView) findViewById(R.id.onkakao);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Same redraw for the five packages of the fourth page.
	 */
	public void dProduct5() {
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);

		boolean snapchat2 = dbHandler.all("com.snapchat.android");
		boolean skype2 = dbHandler.all("com.skype.raider");
		boolean tango2 = dbHandler.all("com.sgiggle.production");
		boolean google2 = dbHandler.all("com.google.android.apps.plus");
		boolean twitter2 = dbHandler.all("com.twitter.android");

		if (snapchat2 == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offsnapchat);
			ImageView animgmon = (ImageView) findViewById(R.id.onsnapchat);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

		if (skype2 == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offskype);
			ImageView animgmon = (ImageView) findViewById(R.id.onskype);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

		if (tango2 == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offtango);
			ImageView animgmon = (ImageView) findViewById(R.id.ontango);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

		if (google2 == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offgoogle);
			ImageView animgmon = (ImageView) findViewById(R.id.ongoogle);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

		if (twitter2 == true) {
			ImageView animgmoff = (ImageView) findViewById(R.id.offtwitter);
			ImageView animgmon = (ImageView) findViewById(R.id.ontwitter);
			animgmon.setVisibility(View.VISIBLE);
			animgmoff.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Deletes the package's row, the counterpart of newProduct.
	 */
	public void rProduct(String appid) {
		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);
		dbHandler.deleteProduct(appid);
	}

	/**
	 * Called on every page load after that page's own redraw; it runs all2 on a fresh handler.
	 */
	public void dProduct2() {

		MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);
		dbHandler.all2();

	}

	/**
	 * Shows the interstitial when loading has finished, and its onAdClosed then sets inter2 and
	 * asks whether to exit; an ad that is not loaded, or that failed to load, means finish at
	 * once.
	 */
	public void inter() {
		if (interstitial.isLoaded()) {

			interstitial.show();

		} else {
			finish();
		}
	}

	/**
	 * Relabels the alert screen and sets the delay prefix read2 from the default locale's language
	 * code. The checks are separate ifs, but the codes differ, so at most one matches; any other
	 * language keeps the layout's text and the prefix already held. "in" is the code older Java
	 * locales report for Indonesian. The five views must exist in the current layout.
	 */
	public void lang1() {

		String ln = Locale.getDefault().getLanguage();

		final TextView title2 = (TextView) findViewById(R.id.title2);
		final TextView incomingcall = (TextView) findViewById(R.id.incomingcall);
		final TextView reading2 = (TextView) findViewById(R.id.reading2);
		final TextView incomingcall2 = (TextView) findViewById(R.id.incomingcall2);
		final TextView reading3 = (TextView) findViewById(R.id.reading3);
		
		if(ln.equals("fr")) {
			title2.setText("Alerte flash");
			incomingcall.setText("Appel entrant");
			incomingcall2.setText("texte entrant");
			reading2.setText("Délai de 500 ms");
			reading3.setText("Délai de 500 ms");

			read2 = "Délai de";
		}

		if(ln.equals("de")) {
			title2.setText("Flash Benachrichtigung");
			incomingcall.setText("Eingehender Anruf");
			incomingcall2.setText("eingehende Text");
			reading2.setText("Verzögerung 500 ms");
			reading3.setText("Verzögerung 500 ms");
			
			read2 = "Verzögerung";
		}

		if(ln.equals("ru")) {
			title2.setText("Вспышка оповещения");
			incomingcall.setText("Входящий звонок");
			incomingcall2.setText("Входящий Текст");
			reading2.setText("Задержка 500 мс");
			reading3.setText("Задержка 500 мс");

			read2 = "Задержка";
		}

		if(ln.equals("es")) {
			title2.setText("Alerta de flash");
			incomingcall.setText("llamada entrante");
			incomingcall2.setText("Texto entrante");
			reading2.setText("Retrasar 500 ms");
			reading3.setText("Retrasar 500 ms");

			read2 = "Retrasar";
		}

		if(ln.equals("pt")) {
			title2.setText("Alerta do Flash");
			incomingcall.setText("chamada recebida");
			incomingcall2.setText("mensagem recebida");
			reading2.setText("Atrasar 500 ms");
			reading3.setText("Atrasar 500 ms");
			
			read2 = "Atrasar";
		}

		if(ln.equals("ro")) {
			title2.setText("Alerte Flash");
			incomingcall.setText("apel de intrare");
			incomingcall2.setText("text primite");
			reading2.setText("Întârziere 500 ms");
			reading3.setText("Întârziere 500 ms");
			
			read2 = "Întârziere";
		}

		if(ln.equals("tr")) {
			title2.setText("flaş Uyarılar");
			incomingcall.setText("gelen çağrı");
			incomingcall2.setText("gelen metin");
			reading2.setText("Gecikme 500 Ms");
			reading3.setText("Gecikme 500 Ms");
			
			read2 = "Gecikme";
		}

		if(ln.equals("ar")) {
			title2.setText("تنبيهات فلاش");
			incomingcall.setText("مكالمة واردة");
			incomingcall2.setText("النص الوارد");
			reading2.setText("تأخير 500 السيدة");
			reading3.setText("تأخير 500 السيدة");

			read2 = "تأخير ";
		}

		if(ln.equals("in")) {
			title2.setText("Flash Siaga");
			incomingcall.setText("Panggilan masuk");
			incomingcall2.setText("teks yang masuk");
			reading2.setText("DMenunda 500 ms");
			reading3.setText("Menunda 500 ms");

			read2 = "Menunda";
		}

		if(ln.equals("ko")) {
			title2.setText("플래시 경고");
			incomingcall.setText("수신 전화");
			incomingcall2.setText("들어오는 텍스트");
			reading2.setText("지연 500 ms");
			reading3.setText("지연 500 ms");

			read2 = "지연";
		}

		if(ln.equals("ja")) {
			title2.setText("フラッシュアラート");
			incomingcall.setText("電話の着信");
			incomingcall2.setText("着信テキスト");
			reading2.setText("遅延 500 ms");
			reading3.setText("遅延 500 ms");

			read2 = "遅延";
		}

		if(ln.equals("it")) {
			title2.setText("flash Alert");
			incomingcall.setText("Chiamata in arrivo");
			incomingcall2.setText("Testo in arrivo");
			reading2.setText("Ritardo 500 ms");
			reading3.setText("Ritardo 500 ms");

			read2 = "Ritardo";
		}

		if(ln.equals("vi")) {
			title2.setText("flash Alert");
			incomingcall.setText("Các cuộc gọi đến");
			incomingcall2.setText("văn bản gửi đến");
			reading2.setText("Chậm trễ 500 ms");
			reading3.setText("Chậm trễ 500 ms");

			read2 = "Chậm trễ";
		}

		if(ln.equals("th")) {
			title2.setText("แฟลชแจ้งเตือน");
			incomingcall.setText("โทรเข้ามา");
			incomingcall2.setText("ข้อความที่เข้ามา");
			reading2.setText("ความล่าช้า 500 ms");
			reading3.setText("ความล่าช้า 500 ms");

			read2 = "ความล่าช้า";
		}

		if(ln.equals("nl")) {
			title2.setText("flash Alert");
			incomingcall.setText("Inkomende oproep");
			incomingcall2.setText("binnenkomende SMS");
			reading2.setText("Vertraging 500 ms");
			reading3.setText("Vertraging 500 ms");

			read2 = "Vertraging";
		}

		if(ln.equals("da")) {
			title2.setText("flash Alert");
			incomingcall.setText("Indgående opkald");
			incomingcall2.setText("Indgående tekst");
			reading2.setText("Forsinkelse 500 ms");
			reading3.setText("Forsinkelse 500 ms");

			read2 = "Forsinkelse";
		}

		if(ln.equals("zh")) {
			title2.setText("闪光警报");
			incomingcall.setText("来电");
			incomingcall2.setText("传入的文本");
			reading2.setText("延迟 500 ms");
			reading3.setText("延迟 500 ms");

			read2 = "延迟";
		}

	}

	/**
	 * Sets the six dialog strings for the default language; other languages keep the values the
	 * fields already hold, which start in English. It touches no views, so it works on any layout.
	 */
	public void lang3() {

		String ln = Locale.getDefault().getLanguage();

		if (ln.equals("fr")) {
			exit2 = "Vraiment Quitter?";
			exitflash = "Êtes-vous sûr que vous voulez hors lampe de poche et la sortie?";
			strobelight2 = "Êtes-vous sûr que vous voulez hors Strobelight et de sortie?";
			magni2 = "Êtes-vous sûr que vous voulez hors loupe et de sortie?";
			appexit = "App est sortie?";
			exitcont = "Cliquez sur OK pour continuer?";
		}

		if (ln.equals("es")) {
			exit2 = "Realmente Salir?";
			exitflash = "Seguro que deseas fuera linterna y salida?";
			strobelight2 = "Seguro que deseas fuera Strobelight y salida?";
			magni2 = "Seguro que deseas fuera de la lupa y salida?";
			appexit = "App está saliendo?";
			exitcont = "Haga clic en Aceptar para continuar?";
		}

		if (ln.equals("pt")) {
			exit2 = "realmente Sair?";
			exitflash = "Tem certeza de que quer off lanterna e saída?";
			strobelight2 = "Tem certeza de que quer off Strobelight e saída?";
			magni2 = "Tem certeza de que quer off lupa e saída?";
			appexit = "App está saindo?";
			exitcont = "Clique em OK para continuar?";
		}

		if (ln.equals("de")) {
			exit2 = "Wirklich verlassen?";
			exitflash = "Sind Sie sicher, dass Sie aus Taschenlampe und verlassen wollen?";
			strobelight2 = "Sind Sie sicher, Sie wollen aus Strobelight und Ausgang?";
			magni2 = "Sind Sie sicher, dass Sie aus Lupe und Ausfahrt möchten?";
			appexit = "App wird verlassen?";
			exitcont = "Klicken Sie auf OK, um fortzufahren?";
		}

		if (ln.equals("ro")) {
			exit2 = "Într-adevăr Ieșiți?";
			exitflash = "Sigur vrei să off lanternă și ieșire?";
			strobelight2 = "Sigur vrei să off Strobelight și ieșire?";
			magni2 = "Sigur vrei să off lupă și ieșire?";
			appexit = "App este Ieșirea?";
			exitcont = "Faceți clic pe OK pentru a continua?";
		}

		if (ln.equals("tr")) {
			exit2 = "Gerçekten çıkın?";
			exitflash = "Eğer el feneri ve çıkış kapalı istediğinizden emin misiniz?";
			strobelight2 = "Eğer istediğinizden emin misiniz için Strobelight ve çıkışında?";
			magni2 = "Eğer büyüteç ve çıkış kapalı istediğinizden emin misiniz?";
			appexit = "App Çıkma olduğunu?";
			exitcont = "Devam etmek için Tamam'ı tıklayın?";
		}

		if (ln.equals("ru")) {
			exit2 = "Действительно Выход?";
			exitflash = "Вы уверены, что хотите от фонарика и выход?";
			strobelight2 = "Вы уверены, что хотите от Strobelight и выхода?";
			magni2 = "Вы уверены, что хотите от лупы и выход?";
			appexit = "App будет Выход?";
			exitcont = "Нажмите ОК, чтобы продолжить?";
		}

		if (ln.equals("ar")) {
			exit2 = "خروج حقا?";
			exitflash = "هل أنت متأكد أنك تريد الخروج مصباح يدوي والخروج?";
			strobelight2 = "هل أنت متأكد أنك تريد الخروج Strobelight والخروج?";
			magni2 = "هل أنت متأكد أنك تريد الخروج المكبر والخروج?";
			appexit = "التطبيق هو الخروج?";
			exitcont = "انقر فوق موافق للمتابعة?";
		}

		if (ln.equals("in")) {
			exit2 = "Benar-benar Keluar?";
			exitflash = "Apakah Anda yakin ingin keluar dari senter?";
			strobelight2 = "Apakah Anda yakin ingin keluar strobelight?";
			magni2 = "Apakah Anda yakin ingin keluar dari kaca pembesar?";
			appexit = "App Keluar?";
			exitcont = "Klik OK untuk Lanjutkan?";
		}

		if (ln.equals("ko")) {
			exit2 = "정말 종료?";
			exitflash = "당신은 당신이 손전등 종료 오프 하시겠습니까?";
			strobelight2 = "당신은 당신이 원하는 확신에 Strobelight 종료 해제?";
			magni2 = "당신은 당신이 돋보기를 종료 하시겠습니까?";
			appexit = "응용 프로그램이 종료된다?";
			exitcont = "확인을 클릭하여 계속?";
		}
		if (ln.equals("ja")) {
			exit2 = "本当に終了します?";
			exitflash = "あなたは懐中電灯と出口オフしてもよろしいですか?";
			strobelight2 = "あなたはStrobelightを終了してもよろしいでしょう?";
			magni2 = "終了したい?";
			appexit = "アプリを終了さ?";
			exitcont = "続行するには、OK をクリック?";
		}

		if (ln.equals("it")) {
			exit2 = "Davvero uscire?";
			exitflash = "Sei sicuro di voler uscire torcia?";
			strobelight2 = "Sei sicuro di voler uscire Strobelight?";
			magni2 = "Sei sicuro di voler uscire lente d'ingrandimento?";
			appexit = "App sta uscendo?";
			exitcont = "Clicca su OK per continuare?";

		}

		if (ln.equals("vi")) {
			exit2 = "Thật Thoát?";
			exitflash = "Bạn có chắc chắn bạn muốn thoát?";
			strobelight2 = "Bạn có chắc chắn bạn muốn tắt Strobelight và thoát?";
			magni2 = "Bạn có chắc chắn bạn muốn thoát?";
			appexit = "App là Thoát?";
			exitcont = "Nhấn Ok để tiếp tục?";

		}

		if (ln.equals("th")) {
			exit2 = "จริงๆออก?";
			exitflash = "คุณแน่ใจหรือว่าต้องการที่จะออกจาก?";
			strobelight2 = "คุณแน่ใจหรือว่าต้องการที่จะออก Strobelight และออก?";
			magni2 = "คุณแน่ใจหรือว่าต้องการที่จะออกจาก?";
			appexit = "ต่างมีการออก?";
			exitcont = "คลิกตกลงเพื่อดำเนินการต่อ?";

		}

		if (ln.equals("nl")) {
			exit2 = "Echt Verlaat?";
			exitflash = "Weet u zeker dat u wilt uitschakelen zaklamp en afrit?";
			strobelight2 = "Weet u zeker dat u wilt uitschakelen Strobelight en afrit?";
			magni2 = "Weet u zeker dat u wilt uitschakelen vergrootglas en afrit?";
			appexit = "App wordt verlaten?";
			exitcont = "Klik op OK om verder?";

		}

		if (ln.equals("da")) {
			exit2 = "Virkelig Afslut?";
			exitflash = "Er du sikker på du vil off lommelygte og exit?";
			strobelight2 = "Er du sikker på du vil ud Strobelight og udrejse?";
			magni2 = "Er du sikker på du vil off lup og exit?";
			appexit = "App er spændende?";
			exitcont = "Klik OK for at fortsætte?";

		}

		if (ln.equals("zh")) {
			exit2 = "真的退出?";
			exitflash = "您确定要退出手电筒?";
			strobelight2 = "您确定要退出strobelight?";
			magni2 = "您确定要退出放大镜?";
			appexit = "应用程序是退出?";
			exitcont = "点击确定继续?";

		}

	}

	/**
	 * Relabels the app-toggle pages and sets the accessibility prompt strings; title2 and reading4
	 * are looked up in the current layout and used only when the language matches, so a matching
	 * language needs both ids present.
	 */
	public void lang2() {

		String ln = Locale.getDefault().getLanguage();

		final TextView reading4 = (TextView) findViewById(R.id.reading4);

		final TextView title2 = (TextView) findViewById(R.id.title2);

		if (ln.equals("fr")) {
			title2.setText("Alertes de flash sur App");
			reading4.setText("Allez dans Paramètres - Accessibilité - Flashalert - permet à Flash");
			accessenable = "Accès notification";
			accessenable2 = "Pour être en mesure de surveiller les applications, vous devez d'abord activer FlashAlert sur l'accessibilité -> Services";
		}

		if (ln.equals("es")) {
			title2.setText("Alertas de Flash en App");
			reading4.setText("Vaya a Configuración - accesibilidad - Flashalert - a Activar flash");
			accessenable = "Acceso Notificación";
			accessenable2 = "Para poder supervisar Apps, primero tiene que habilitar FlashAlert sobre Accesibilidad -> Servicios";
		}

		if (ln.equals("de")) {
			title2.setText("Flash Alerts für App");
			reading4.setText("Gehen Sie zu Einstellungen - Zugänglichkeit - Flashalert - in Flash aktivieren");
			accessenable = "Anmeldung Zugang";
			accessenable2 = "Um Apps überwachen zu können, müssen Sie zunächst FlashAlert auf Barrierefreiheit aktivieren -> Dienstleistungen";
		}

		if (ln.equals("ru")) {
			title2.setText("Flash Alerts на App");
			reading4.setText("Перейдите в раздел Настройки - доступность - Flashalert - на Включить Flash");
			accessenable = "Доступ Уведомление";
			accessenable2 = "Чтобы быть в состоянии контролировать приложений, вы должны сначала включить FlashAlert о доступности -> Услуги";
		}

		if (ln.equals("pt")) {
			title2.setText("Alertas Flash na App");
			reading4.setText("Vá para Configurações - Acessibilidade - Flashalert - habilitar o Flash");
			accessenable = "notificação de Acesso";
			accessenable2 = "Para ser capaz de monitorar Apps, você primeiro tem que permitir FlashAlert sobre Acessibilidade -> Serviços";
		}
		if (ln.equals("ro")) {
			title2.setText("Alerte Flash pe App");
			reading4.setText("Du te la Setări - Accesibilitate - Flashalert - la Enable Flash");
			accessenable = "Notificarea de acces";
			accessenable2 = "Pentru a putea monitoriza Apps, trebuie mai întâi să activați FlashAlert pe Accesibilitate -> Servicii";
		}

		if (ln.equals("ar")) {
			title2.setText("تنبيهات الفلاش على التطبيقات");
			reading4.setText("انتقل إلى إعدادات - الوصول - Flashalert لتمكين فلاش");
			accessenable = "وصول الإخطار";
			accessenable2 = "لتكون قادرة على مراقبة تطبيقات، عليك أولا أن تمكين FlashAlert على إمكانية الوصول -> خدمات";
		}

		if (ln.equals("tr")) {
			title2.setText("App Flash Uyarıları");
			reading4.setText("Ayarlar gidin - Erişilebilirlik - Flashalert Flaş Enable");
			accessenable = "Bildirim Erişim";
			accessenable2 = "Apps Monitör edebilmek için, öncelikle Ulaşılabilirlik FlashAlert etkinleştirmek zorunda -> Hizmetler";
		}

		if (ln.equals("in")) {
			title2.setText("Flash Alerts sepuluh App");
			reading4.setText("Pergi ke Settings - Aksesibilitas - Flashalert - untuk mengaktifkan lampu kilat");
			accessenable = "Pemberitahuan Access";
			accessenable2 = "Untuk dapat Pantau Apps, pertama Anda harus mengaktifkan FlashAlert pada Aksesibilitas -> Layanan";
		}

		if (ln.equals("ko")) {
			title2.setText("플래시 경고 열 앱");
			reading4.setText("설정으로 이동 - 접근성 - Flashalert을 - 플래시를 사용하려면");
			accessenable = "알림 액세스";
			accessenable2 = "애플리케이션을 모니터링 할 수 있으려면, 먼저 접근성에 FlashAlert를 활성화해야합니다 -> 서비스";
		}

		if (ln.equals("ja")) {
			title2.setText("フラッシュアラート10アプリ");
			reading4.setText("設定]に移動 - アクセシビリティ - Flashalert - フラッシュを有効にするには");
			accessenable = "通知のアクセス";
			accessenable2 = "アプリを監視できるようにするには、まずアクセシビリティ上FlashAlertを有効にする必要があります -> サービス]";
		}

		if (ln.equals("it")) {
			title2.setText("Alerts Flash dieci app");
			reading4.setText("Vai a Impostazioni - Accessibilità - Flashalert - per consentire il flash");
			accessenable = "Notifica di accesso";
			accessenable2 = "Per essere in grado di controllare l'applicazione, è necessario attivare l'accessibilità on FlashAlert -> Servizi";
		}

		if (ln.equals("vi")) {
			title2.setText("Flash Alerts mười App");
			reading4.setText("Vào Settings - tiếp cận - Flashalert - để kích hoạt đèn flash");
			accessenable = "thông báo truy cập";
			accessenable2 = "Để có thể dõi Apps, trước tiên bạn phải kích hoạt FlashAlert về tiếp cận -> Dịch vụ";
		}

		if (ln.equals("th")) {
			title2.setText("แฟลชแจ้งเตือนสิบ App");
			reading4.setText("ไปที่ Settings - เข้าถึง - Flashalert - การเปิดใช้งานแฟลช");
			accessenable = "การเข้าถึงการแจ้งเตือน";
			accessenable2 = "เพื่อให้สามารถตรวจสอบการปพลิเคชันแรกคุณต้องเปิดการใช้ FlashAlert กับการใช้งาน -> บริการ";
		}

		if (ln.equals("nl")) {
			title2.setText("Flash Alerts tien App");
			reading4.setText("Ga naar Instellingen - Toegankelijkheid - Flashalert - om flash te schakelen");
			accessenable = "kennisgeving Access";
			accessenable2 = "Om te kunnen Monitor Apps, moet je eerst FlashAlert staat op Toegankelijkheid -> Services";

		}

		if (ln.equals("da")) {
			title2.setText("Flash Alerts ti App");
			reading4.setText("Gå til Indstillinger - Tilgængelighed - Flashalert - for at aktivere flash");
			accessenable = "Meddelelse Access";
			accessenable2 = "For at kunne overvåge Apps, skal du først aktivere FlashAlert på Tilgængelighed -> Services";

		}

		if (ln.equals("zh")) {
			title2.setText("闪光 警报 应用程序");
			reading4.setText("进入设置 - 辅助功能 - Flashalert - 使闪光");
			accessenable = "通知接入";
			accessenable2 = "为了能够监控应用程序，你首先要对辅助功 能使 FlashAlert - >服务";

		}

	}

	/**
	 * Builds the rate prompt with English phrases first; ratinglang then replaces them for known
	 * languages, so any other language keeps English. The thresholds, target address and
	 * preference keys are all set before show() is called.
	 */
	public void rating() {
		appRater = new AppRater(this);
		appRater.setDaysBeforePrompt(2000000);
		appRater.setLaunchesBeforePrompt(2000000);
		appRater.setPhrases("Rate this app",
				"Please rate us 5 star on Google play.", "Rate now", "Later",
				"No, thanks");
		ratinglang();
		appRater.setTargetUri("https://play.google.com/store/apps/details?id=%1$s");
		appRater.setPreferenceKeys("app_rater", "flag_dont_show",
				"launch_count", "first_launch_time");
		appRater.show();
	}

	/**
	 * Same language switch as ratinglang with other store wording; appRater must already exist,
	 * which rating ensures.
	 */
	public void ratingamazon() {

		String ln = Locale.getDefault().getLanguage();

		if (ln.equals("pt")) {
			appRater.setPhrases("Avalie esta app",
					"Por favor, classifique-nos 5 estrelas no Amazon Appstore.", "Taxa de agora", "Mais tarde",
					"Não, obrigado");
		}

		if (ln.equals("ru")) {
			appRater.setPhrases("Оценить это приложение",
					"Пожалуйста, оцените нас 5 звезд на Amazon Appstore.", "Оценить сейчас",
					"позже", "Нет, спасибо");
		}

		if (ln.equals("de")) {
			appRater.setPhrases("Bewerten Sie diese App",
					"Bitte bewerten Sie uns 5 Sterne auf Amazon Appstore.", "Jetzt bewerten",
					"Später", "Nein, danke");
		}

		if (ln.equals("fr")) {
			appRater.setPhrases("Noter cette app",
					"Se il vous plaît nous taux de 5 étoiles sur Amazon Appstore.", "Évaluer maintenant",
					"Plus tard", "Non, merci");
		}

		if (ln.equals("es")) {
			appRater.setPhrases("Calificar este programa",
					"Favor puntuar 5 estrellas en Amazon Appstore.", "Vota ahora",
					"Más tarde", "No, gracias");
		}

		if (ln.equals("ro")) {
			appRater.setPhrases("Evaluați această aplicație ",
					" Vă rugăm să ne apreciați de 5 stele de pe Amazon Appstore. ", " Rate acum ",
					" Mai târziu ", " Nu, mulțumesc");
		}

		if (ln.equals("tr")) {
			appRater.setPhrases("Bu uygulamayı oylayın",
					"Bizi oranı Lütfen 5 yıldız üzerinde Amazon Appstore.", "Rate artık",
					"Sonra", "Hayır, teşekkürler");
		}

		if (ln.equals("ar")) {
			appRater.setPhrases("قيم هذا التطبيق",
					"يرجى معدل لنا 5 نجوم على Google play.",
					"معدل الآن", "فيما بعد", "لا شكرا");
		}

		if (ln.equals("in")) {
			appRater.setPhrases("Menilai aplikasi ini ",
					" Silakan menilai kami 5 bintang di Amazon Appstore. ", " Tingkat sekarang ", " Nanti ",
					" Tidak, terima kasih");
		}

		if (ln.equals("ko")) {
			appRater.setPhrases("이 응용 프로그램을 평가",
					"우리에게 5 별을 평가하십시오 Amazon Appstore.", "지금 평가",
					"후", "아니, 감사");
		}

		if (ln.equals("ja")) {
			appRater.setPhrases("このアプリを評価",
					"私たちの上の5星を評価してください Amazon Appstore.", "レート今",
					"後で", "結構です");
		}

		if (ln.equals("it")) {
			appRater.setPhrases("Vota questo app ",
					" Per favore vota 5 stelle su Amazon Appstore. ", " Vota ora ",
					" Più tardi ", " No, grazie");
		}

		if (ln.equals("vi")) {
			appRater.setPhrases("Xếp hạng ứng dụng này ",
					" Vui lòng đánh giá chúng tôi 5 sao trên Amazon Appstore. ", " Giá bây giờ ",
					" Sau này ", " Không, cảm ơn");
		}

		if (ln.equals("th")) {
			appRater.setPhrases("คะแนน app นี้ ",
					" กรุณาให้คะแนนเรา 5 ดาวบน Amazon Appstore. ", " ราคาขณะนี้ ",
					" ต่อมา ", " ไม่ขอบคุณ");
		}

		if (ln.equals("nl")) {
			appRater.setPhrases("Beoordeel deze app ",
					" Geef aan ons 5-sterren op Amazon Appstore. ", " Nu beoordelen ",
					" Later ", " Nee, bedankt");
		}

		if (ln.equals("da")) {
			appRater.setPhrases("Bedøm denne app ",
					" Please rate os 5 stjerne på Amazon Appstore. ", " Rate nu ",
					" senere ", " Nej, tak");
		}

		if (ln.equals("zh")) {
			appRater.setPhrases("评价这个应用程序",
					"请评价我们5星级的 Amazon Appstore.", "现在利率",
					"后", "别, 谢谢");
		}

	}

	/**
	 * Overrides the five prompt phrases for the default language; it must run after setPhrases
	 * with the English text, or that call would overwrite its result.
	 */
	public void ratinglang() {

		String ln = Locale.getDefault().getLanguage();

		if (ln.equals("pt")) {
			appRater.setPhrases("Avalie esta app",
					"Por favor, classifique-nos 5 estrelas no Google play.", "Taxa de agora", "Mais tarde",
					"Não, obrigado");
		}

		if (ln.equals("ru")) {
			appRater.setPhrases("Оценить это приложение",
					"Пожалуйста, оцените нас 5 звезд на Google play.", "Оценить сейчас",
					"позже", "Нет, спасибо");
		}

		if (ln.equals("de")) {
			appRater.setPhrases("Bewerten Sie diese App",
					"Bitte bewerten Sie uns 5 Sterne auf Google Play.", "Jetzt bewerten",
					"Später", "Nein, danke");
		}

		if (ln.equals("fr")) {
			appRater.setPhrases("Noter cette app",
					"Se il vous plaît nous taux de 5 étoiles sur Google Play.", "Évaluer maintenant",
					"Plus tard", "Non, merci");
		}

		if (ln.equals("es")) {
			appRater.setPhrases("Calificar este programa",
					"Favor puntuar 5 estrellas en Google play.", "Vota ahora",
					"Más tarde", "No, gracias");
		}

		if (ln.equals("ro")) {
			appRater.setPhrases("Evaluați această aplicație ",
					" Vă rugăm să ne apreciați de 5 stele de pe Google Play. ", " Rate acum ",
					" Mai târziu ", " Nu, mulțumesc");
		}

		if (ln.equals("tr")) {
			appRater.setPhrases("Bu uygulamayı oylayın",
					"Bizi oranı Lütfen 5 yıldız üzerinde Google play.", "Rate artık",
					"Sonra", "Hayır, teşekkürler");
		}

		if (ln.equals("ar")) {
			appRater.setPhrases("قيم هذا التطبيق",
					"يرجى معدل لنا 5 نجوم على Google play.",
					"معدل الآن", "فيما بعد", "لا شكرا");
		}

		if (ln.equals("in")) {
			appRater.setPhrases("Menilai aplikasi ini ",
					" Silakan menilai kami 5 bintang di Google bermain. ", " Tingkat sekarang ", " Nanti ",
					" Tidak, terima kasih");
		}

		if (ln.equals("ko")) {
			appRater.setPhrases("이 응용 프로그램을 평가",
					"우리에게 5 별을 평가하십시오 Google play.",
					"지금 평가", "후", "아니, 감사");
		}

		if (ln.equals("ja")) {
			appRater.setPhrases("このアプリを評価",
					"私たちの上の5星を評価してください Google play.", "レート今",
					"後で", "結構です");
		}

		if (ln.equals("it")) {
			appRater.setPhrases("Vota questo app ",
					" Per favore vota 5 stelle su Google Play. ", " Vota ora ",
					" Più tardi ", " No, grazie");
		}

		if (ln.equals("vi")) {
			appRater.setPhrases("Xếp hạng ứng dụng này ",
					" Vui lòng đánh giá chúng tôi 5 sao trên Google Play. ", " Giá bây giờ ",
					" Sau này ", " Không, cảm ơn");
		}

		if (ln.equals("th")) {
			appRater.setPhrases("คะแนน app นี้ ",
					" กรุณาให้คะแนนเรา 5 ดาวบน Google Play. ", " ราคาขณะนี้ ",
					" ต่อมา ", " ไม่ขอบคุณ");
		}

		if (ln.equals("nl")) {
			appRater.setPhrases("Beoordeel deze app ",
					" Geef aan ons 5-sterren op Google play. ", " Nu beoordelen ",
					" Later ", " Nee, bedankt");
		}

		if (ln.equals("da")) {
			appRater.setPhrases("Bedøm denne app ",
					" Please rate os 5 stjerne på Google Play. ", " Rate nu ",
					" senere ", " Nej, tak");
		}

		if (ln.equals("zh")) {
			appRater.setPhrases("评价这个应用程序",
					"请评价我们5星级的 Google play.", "现在利率",
					"后", "别, 谢谢");
		}

	}

	/**
	 * Final exit prompt after the interstitial closes: yes finishes, while no keeps the activity
	 * with inter2 at 2, so the next back with no light on finishes directly.
	 */
	public void go() {
		lang3();
		new AlertDialog.Builder(this).setTitle(appexit).setMessage(exitcont)
				.setNegativeButton(android.R.string.no, null)
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						}).create().show();
	}

	/**
	 * Loads the launchable apps without blocking the UI thread: onPreExecute shows a progress
	 * dialog, doInBackground fills applist and builds the adapter, and onPostExecute, back on the
	 * UI thread, installs the adapter and dismisses the dialog.
	 */
	private class LoadApplications extends AsyncTask<Void, Void, Void> {
		private ProgressDialog progress = null;

		@Override
		protected Void doInBackground(Void... params) {

			// GET_META_DATA asks for each app's meta-data bundle as well; the result is then cut
			// down to launchable apps.
			applist = checkForLaunchIntent(packageManager.getInstalledApplications(PackageManager.GET_META_DATA));
			listadaptor = new ApplicationAdapter(MainActivity.this,
					R.layout.snippet_list_row, applist);

			return null;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Void result) {
			// The adapter is set here on the UI thread, the only thread allowed to change the list
			// view.
			MainActivity.this.setListAdapter(listadaptor);
			progress.dismiss();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			progress = ProgressDialog.show(MainActivity.this, null,
					"Loading application info...");
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

	}

	/**
	 * Sends a screen view for the link, then opens the store listing through the market: scheme;
	 * with no activity for that scheme, ActivityNotFoundException sends the same listing to its
	 * web address instead.
	 */
	public void photoad2(View view) {

		Tracker t = ((AnalyticsSampleApp) getApplication()).getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName(pathlink2);


		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());

		Uri uri = Uri.parse("market://details?id=com.example.flowersphotoframespictures");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Uri website = Uri
					.parse("http://play.google.com/store/apps/details?id=com.example.flowersphotoframespictures");
			startActivity(new Intent(Intent.ACTION_VIEW, website));
		}

	}

	/**
	 * Same link pattern for another listing, tracked under pathlink1.
	 */
	public void torchad2(View view) {

		Tracker t = ((AnalyticsSampleApp) getApplication()).getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);

		// Set screen name.
		t.setScreenName(pathlink1);

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());

		Uri uri = Uri.parse("market://details?id=com.example.flashlight2");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Uri website = Uri.parse("http://play.google.com/store/apps/details?id=com.example.flashlight2");
			startActivity(new Intent(Intent.ACTION_VIEW, website));
		}

	}

	/**
	 * Prompts to open the accessibility settings until "acess5" holds 20, which shared3 writes
	 * only when yes is pressed; no leaves it unset, so the prompt returns on the next visit to the
	 * first page.
	 */
	public void access1() {

		lang2();

		int accind = PreferenceManager.getDefaultSharedPreferences(
				MainActivity.this).getInt("acess5", 0);

		if (accind != 20) {

			new AlertDialog.Builder(this)
					.setTitle(accessenable)
					.setMessage(accessenable2)
					.setNegativeButton(android.R.string.no, null)
					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									shared3();
									Intent intent = new Intent(
											Settings.ACTION_ACCESSIBILITY_SETTINGS);
									startActivityForResult(intent, 1);
								}
							}).create().show();
		}
	}

	/**
	 * Marks the accessibility prompt as answered so access1 stops showing it.
	 */
	public void shared3() {
		SharedPreferences spat2 = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editat2 = spat2.edit();
		editat2.putInt("acess5", 20);
		editat2.commit();
	}

	/**
	 * Same link pattern for a third listing, with a fixed screen name.
	 */
	public void billboard(View view) {

		Tracker t = ((AnalyticsSampleApp) getApplication()).getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
	
		// Set screen name.
		t.setScreenName("billboardframe link");

		
		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());

		Uri uri = Uri.parse("market://details?id=com.example.billboard.photoframes");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Uri website = Uri
					.parse("http://play.google.com/store/apps/details?id=com.example.billboard.photoframes");
			startActivity(new Intent(Intent.ACTION_VIEW, website));
		}

	}

	/**
	 * Same link pattern again, with its own fixed screen name.
	 */
	public void flower(View view) {

		Tracker t = ((AnalyticsSampleApp) getApplication()).getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
		// Set screen name.
		t.setScreenName("flowerframe link");

		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());

		Uri uri = Uri.parse("market://details?id=com.example.flowersphotoframespictures");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Uri website = Uri
					.parse("http://play.google.com/store/apps/details?id=com.example.flowersphotoframespictures");
			startActivity(new Intent(Intent.ACTION_VIEW, website));
		}

	}

	/**
	 * Fragment that inflates the alert layout; attachToRoot is false because the fragment manager
	 * adds the returned view to the container itself.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.flashalert, container,
					false);
			return rootView;
		}
	}
}
