package com.example.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * What the tests share: tapping a control as the user would, running a started service as the
 * system would, whether a camera's torch is lit, the app's default preferences and a camera that
 * can fail.
 */
public final class TestHelp {

	static void tap(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		assertNotNull(text, view);
		view.performClick();
		idle(0);
	}

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle(0);
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Creates and starts the service that the intent names and waits until its worker thread has
	 * handled the intent.
	 */
	@SuppressWarnings("unchecked")
	static <T extends IntentService> T run(Intent intent) throws ClassNotFoundException {
		Class<T> service = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T started = Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
		shadowOf((Looper) ReflectionHelpers.getField(started, "mServiceLooper")).idle();
		return started;
	}

	/**
	 * True while the camera is open, previewing and in torch mode.
	 */
	static boolean lit(Camera camera) {
		return shadowOf(camera).isPreviewing() && !shadowOf(camera).isReleased()
				&& Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * A phone's camera that another app may hold (open throws), that may be missing (open gives
	 * null) or that may have no torch mode (setParameters refuses it).
	 */
	@Implements(Camera.class)
	public static class ShadowPhoneCamera extends ShadowCamera {
		static boolean held;
		static boolean missing;
		static boolean noTorch;

		static void free() {
			held = missing = noTorch = false;
		}

		@Implementation
		protected static Camera open() {
			if (held) {
				throw new RuntimeException("Fail to connect to camera service");
			}
			return missing ? null : ShadowCamera.open();
		}

		@Implementation
		@Override
		protected void setParameters(Camera.Parameters parameters) {
			if (noTorch && Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
				throw new RuntimeException("setParameters failed");
			}
			super.setParameters(parameters);
		}
	}
}
