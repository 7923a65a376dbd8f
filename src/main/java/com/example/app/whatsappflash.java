/*
 * Flashes the camera torch briefly each time it is started. onStartCommand reads two stored
 * integers and queues the intent, and onHandleIntent schedules a runnable on a Handler bound to
 * the main looper. The runnable ticks every 200 ms and calls flashon1, which opens the camera and
 * turns the torch on; on its fifth tick the runnable releases the camera and stops rescheduling.
 * The fields torchon, isLightOn, camopen and cam1 carry state across ticks and decide whether
 * flashon1 acts.
 */
package com.example.app;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class whatsappflash extends IntentService {
    public static SurfaceHolder mHolder;
    public static SurfaceView preview;
    int torchon = 0;
    private Camera cam1;
    private boolean isLightOn = false;
    private Camera.Parameters parameters;
    private boolean mIsRunning;
    private long startTime = 0L;
    /**
     * Created while the service is constructed on the main thread, so posted runnables run on the
     * main looper rather than the IntentService worker thread, and they keep running after
     * onHandleIntent returns.
     */
    private Handler customHandler = new Handler();
    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    int timeron = 0;
    int change2 = 1;
    private boolean changed = false;
    int stoplite = 0;
    int stoppers1 = 30, stoppers2 = 30;
    /**
     * Set to 1 when opening or configuring the camera fails; flashon1 then makes no further
     * attempts on this instance.
     */
    int camopen = 0;

    public whatsappflash() {
        super("whatsappflash");
    }

    // Toggles the torch every 200 ms until change2 reaches 6, then releases the camera
    private Runnable updateTimerThread = new Runnable() {

        @Override
        public void run() {

            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            updatedTime = timeSwapBuff + timeInMilliseconds;

            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            int milliseconds = (int) (updatedTime % 1000);


            // With change2 starting at 1, ticks bring it to 2, 3, 4 and 5 and call flashon1. When
            // the camera opens, the first call lights the torch and sets torchon to 2, so the next
            // three do nothing. The tick that reaches 6, about 1 s after timer2, releases the
            // camera and returns without reposting.
            change2 = change2 + 1;

            if  (mIsRunning == false) {  }
            if (change2 < 6) {
            flashon1();   }
            else { stoplite = 2;
            if (cam1 != null)
                { cam1.release(); } return; }


            customHandler.postDelayed(this, 200);
        }
       };


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on the main thread before super queues the intent for the worker; a missing key
        // gives 0, which replaces the initial 30.
        stoppers1 = PreferenceManager.getDefaultSharedPreferences(this).getInt("sms5", 0);
        stoppers2 = PreferenceManager.getDefaultSharedPreferences(this).getInt("sms51", 0);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Returns right after posting the first tick 200 ms ahead; the flash sequence itself runs
        // later on the main looper.
        timer2();

        if (stoppers1==60){
        }
        }

    public void openCamera() {
        cam1 = null;
        try {
            // Returns null when the device has no back-facing camera, and throws when the camera
            // is busy or cannot be opened.
            cam1 = Camera.open();
        } catch (RuntimeException ex) {
            camopen = 1;
            if (cam1 != null)
                cam1.release();
        }
    }
    public void whats1() {
        SharedPreferences prefsw = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editorw = prefsw.edit();
        editorw.putInt("whatalert5", 20);

        // commit writes before returning, so the value is stored before flashon1 continues.
        editorw.commit();
    }
    public void flashon1() {
            // torchon is 2 while the torch is lit, so later ticks skip reopening the camera, and
            // camopen blocks every attempt after a failure.
            if (torchon == 0 && camopen == 0) {
                openCamera();
                if (cam1 == null) {
                    return;
                }
                if (cam1.getParameters() != null) {
                    parameters = cam1.getParameters();
                } else { if (cam1 != null) { cam1.release(); return;} }

                    if (isLightOn == true) {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        cam1.setParameters(parameters);
                        cam1.stopPreview();
                        isLightOn = false;
                        cam1.release();
                        torchon = 0;
                        whats1();
                        if (stoplite == 2) {
                            stop2();
                            if (cam1 != null){ cam1.release(); cam1 = null; }
                        }

                    } else {
                        // Torch mode keeps the flash LED lit continuously instead of firing once
                        // per capture.
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        try {
                            cam1.setParameters(parameters);
                        } catch (RuntimeException ex) {
                            // A camera without torch mode refuses it; it is released and not
                            // opened again.
                            camopen = 1;
                            cam1.release();
                            return;
                        }
                        cam1.startPreview();
                        isLightOn = true;
                        torchon = 2;

                    }

            }
    }

    public void timer2() {
        mIsRunning = true;
        startTime = SystemClock.uptimeMillis();
        // Works as a pair with stop2, which folds the elapsed time into timeSwapBuff and cancels
        // the pending tick.
        customHandler.postDelayed(updateTimerThread, 200);
    }

    public void stop2() {
        mIsRunning = false;
        // Accumulates elapsed time, so updatedTime in a later run continues from this total
        // instead of restarting at 0.
        timeSwapBuff += timeInMilliseconds;
        customHandler.removeCallbacks(updateTimerThread);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

    }


}
