/*
 * Keeps a launch count and a first-launch time in its own preferences file, and shows a rating
 * dialog once both thresholds are met. All setters must run before show(), which reads the
 * thresholds, phrases, target URI and preference keys straight from the fields. Rate opens the
 * formatted URI and No thanks stores nothing but the flag; both stop later prompts, while Later
 * stores nothing.
 */
package com.example.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app once it has been launched often enough and installed long
 * enough. Each show() counts one launch; the dialog never comes back once the user rated or
 * said "No, thanks".
 */
public class AppRater {
	/**
	 * Milliseconds in one day; it is a long, so daysBeforePrompt times it is computed in long
	 * arithmetic.
	 */
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	private Context context;
	private int daysBeforePrompt;
	private int launchesBeforePrompt;
	private String title;
	private String explanation;
	private String buttonRate;
	private String buttonLater;
	private String buttonNoThanks;
	private String targetUri;
	private String prefsName;
	private String keyDontShow;
	private String keyLaunchCount;
	private String keyFirstLaunchTime;

	public AppRater(Context context) {
		this.context = context;
	}

	public void setDaysBeforePrompt(int days) {
		daysBeforePrompt = days;
	}

	public void setLaunchesBeforePrompt(int launches) {
		launchesBeforePrompt = launches;
	}

	public void setPhrases(String title, String explanation, String buttonRate,
			String buttonLater, String buttonNoThanks) {
		this.title = title;
		this.explanation = explanation;
		this.buttonRate = buttonRate;
		this.buttonLater = buttonLater;
		this.buttonNoThanks = buttonNoThanks;
	}

	/**
	 * %1$s in the URI is replaced by the app's package name.
	 */
	public void setTargetUri(String targetUri) {
		this.targetUri = targetUri;
	}

	public void setPreferenceKeys(String prefsName, String keyDontShow,
			String keyLaunchCount, String keyFirstLaunchTime) {
		this.prefsName = prefsName;
		this.keyDontShow = keyDontShow;
		this.keyLaunchCount = keyLaunchCount;
		this.keyFirstLaunchTime = keyFirstLaunchTime;
	}

	public void show() {
		final SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// Once the flag is set, show() returns at once and stops counting launches.
		if (prefs.getBoolean(keyDontShow, false)) {
			return;
		}

		// The count is incremented and saved on every call that passes the flag check, including
		// the call that shows the dialog.
		long launchCount = prefs.getLong(keyLaunchCount, 0) + 1;
		long firstLaunch = prefs.getLong(keyFirstLaunchTime, 0);
		// A stored 0 means the start time has not been recorded, so the first show() fixes it and
		// later calls keep it.
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
		}
		prefs.edit().putLong(keyLaunchCount, launchCount)
				.putLong(keyFirstLaunchTime, firstLaunch).commit();

		// Both thresholds must hold: with 2 launches and 1 day, a second call on the first day
		// shows nothing, while a second launch counted a day later prompts.
		if (launchCount >= launchesBeforePrompt
				&& System.currentTimeMillis() >= firstLaunch + daysBeforePrompt * DAY_MILLIS) {
			new AlertDialog.Builder(context)
					.setTitle(title)
					.setMessage(explanation)
					.setPositiveButton(buttonRate, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String
									.format(targetUri, context.getPackageName()))));
							prefs.edit().putBoolean(keyDontShow, true).commit();
						}
					})
					.setNeutralButton(buttonLater, null)
					.setNegativeButton(buttonNoThanks, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							prefs.edit().putBoolean(keyDontShow, true).commit();
						}
					}).create().show();
		}
	}
}
