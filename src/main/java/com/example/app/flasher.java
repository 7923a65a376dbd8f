/*
 * Blinks the camera torch during a ringing call. onStartCommand copies the "flash5" preference
 * into stopper, and onHandleIntent starts a 200 ms Handler timer only when that value is 50. Each
 * tick calls flashon1, which alternately opens the camera with the torch on, or turns the torch
 * off and releases the camera; cam1, torchon and isLightOn carry this state between calls. The
 * timer stops after a fixed tick count, or earlier once "flashon5" is true and the torch has just
 * gone off.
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

public class flasher extends IntentService{
    private Camera cam1;
	private Camera.Parameters p;
	public static SurfaceView preview;
	public static SurfaceHolder mHolder;
	int torchon = 0;
	private boolean isLightOn = false;
    private long startTime = 0L;

    /**
     * The Handler is created with the service on the main thread, so it posts to the main looper
     * and ticks keep running after onHandleIntent returns.
     */
    private Handler customHandler = new Handler();

    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    int timeron = 0;
    int change2 = 1;
    private boolean changed = false;
    int stoplite = 0;
    int stopper = 50;
    int camopen = 0;
    private boolean mIsRunning;
    public flasher(){
        super("flasher");
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this); 
		// A missing "flash5" key reads as 0, which leaves the timer off.
		stopper = pref.getInt("flash5", 0);
    	
		return super.onStartCommand(intent, flags, startId);
	}
            	
    @Override
    protected void onHandleIntent(Intent intent){
    	if (stopper == 50)
    	timer2();
      
    }
    
    /**
     * When torchon is 0 no camera is held, so one is opened. After the torch is turned on, torchon
     * is 2 and the same Camera is reused to turn it off, then released. Two calls make one blink.
     */
    public void flashon1()
    {
    	 SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(this); 
		 boolean isEna = pref2.getBoolean("flashon5", false);
		 // stoplite only takes effect at the next turn-off below, so blinking stops with the torch
		 // off.
		 if (isEna == true)
		 {
			stoplite =2; 
		 }
    	
    	if(torchon == 0){
        	cam1 = null;
        	try{
        		cam1 = Camera.open();
        	}
        	catch(RuntimeException e) {
        		// camopen is never reset, so after one failed open every later call skips the
        		// camera.
        		camopen = 1;
        		
           	 if(cam1!=null){
                 cam1.release();
             }
             
        	}
    }
    		
    	// Camera.open gives null on a phone without a back camera.
    	if (camopen == 0 && cam1 != null){
    		
    	
    	if(cam1.getParameters()!=null){
    		p = cam1.getParameters();
    	}
    	else{
        	if(cam1 != null){
                cam1.release();
                return;
            }  
        }
            
        if(isLightOn){
            p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            cam1.setParameters(p);
            cam1.stopPreview();
            isLightOn = false;
            cam1.release();
            
            torchon = 0;
            
            if(stoplite == 2) {
            	stop2();
            	}
        }
        else{
        	
        	p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        	try{
        		cam1.setParameters(p);
        	}
        	catch(RuntimeException e) {
        		// A camera without torch mode refuses it; it is released and not opened again.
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
    
    public void timer2()
    {
    	 mIsRunning = true;
    	 startTime = SystemClock.uptimeMillis();
	       customHandler.postDelayed(updateTimerThread, 200);
    }
    
    public void stop2()
    {
    	 mIsRunning = false;
	        // Setting mIsRunning false keeps run from reposting even if a tick is in progress. The
	        // elapsed time is added to timeSwapBuff, which feeds updatedTime.
	        timeSwapBuff += timeInMilliseconds;
	        customHandler.removeCallbacks(updateTimerThread);
    }
    
    private Runnable updateTimerThread = new Runnable() {

        public void run() {
        	

            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            int milliseconds = (int) (updatedTime % 1000);
           
            // change2 starts at 1 and is raised before the check. Ticks with values 2 to 19
            // therefore call flashon1 18 times, giving 9 on-off blinks over about 3.6 s.
            change2 = change2 + 1; 
            
            if (mIsRunning == true) {
            	}
            
            // toggle the torch until the blink count runs out
            if (change2 < 20){
            flashon1();
            }
            
            else{
            	stoplite = 2;
            	if(cam1 != null){
            	cam1.release();
            	}
            	return;
            }
            
            // stop2 ends the blinking once the call was answered or ended.
            if (mIsRunning == true) {
            customHandler.postDelayed(this, 200);
            }
        }
        
    };
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
