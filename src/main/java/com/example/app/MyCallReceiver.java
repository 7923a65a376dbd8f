/*
 * On each phone-state broadcast, a ringing state saves the caller number under "contact5", sets
 * "speechon5" to 20, removes "speechoff5" and sets "flashon5" false, then starts the flasher and
 * texttospeech services. Idle and off-hook states instead set "flashon5" true and "speechoff5" to
 * 50. These flags are the only link to the services, which read them from the same default
 * preferences. getContactName is a separate static lookup of a display name by number.
 */
package com.example.app;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Reacts to phone-state broadcasts by writing shared preference flags that the flasher and
 * texttospeech services read, and starts both when the phone rings.
 */
public class MyCallReceiver extends BroadcastReceiver {
	String incomingNumber;
	TextToSpeech ttobj;

	int torchon = 0;
	
	/**
	 * EXTRA_STATE must be present, because each branch calls equals on it directly. A state other
	 * than ringing, idle or off-hook changes nothing.
	 */
	@Override
    public void onReceive(Context context, Intent intent) {
        //This code will execute when the phone has an incoming call
    	if ((intent.getStringExtra(TelephonyManager.EXTRA_STATE)).equals(TelephonyManager.EXTRA_STATE_RINGING))
        {
            incomingNumber  = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER) ;
            // The lookup URI is built here only for the log line below; getContactName runs the
            // actual query for a number.
            Uri incomingNumber_uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(incomingNumber));
      Log.v("blah","balh ="+ incomingNumber_uri);
            SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(context);  
			SharedPreferences.Editor editor4 = preferences4.edit(); 
			editor4.putString("contact5", incomingNumber);
			// commit writes synchronously, so every flag in this branch is stored before
			// startService, and the services read them in onStartCommand.
			editor4.commit();
            SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(context);  
			SharedPreferences.Editor edit2 = pref2.edit(); 
			// texttospeech reads "speechon5" into isEna2 in onStartCommand. "speechoff5" is cleared
			// until this call ends, so texttospeech keeps its engine to speak.
			edit2.putInt("speechon5", 20);
			edit2.remove("speechoff5");
			edit2.commit();
            
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);  
			SharedPreferences.Editor edit = pref.edit(); 
			// This stays false while ringing, so flasher's flashon1 does not set stoplite and the
			// blink timer runs until its count ends or the call state changes.
			edit.putBoolean("flashon5", false);
			edit.commit();
			
			Intent messageintent1 = new Intent(context, flasher.class);   
		       context.startService(messageintent1);
		       context.startService(new Intent(context, texttospeech.class));
        }
    	else if((intent.getStringExtra(TelephonyManager.EXTRA_STATE)).equals(TelephonyManager.EXTRA_STATE_IDLE)
                || (intent.getStringExtra(TelephonyManager.EXTRA_STATE)).equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
    		SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(context);  
			SharedPreferences.Editor edit2 = pref2.edit(); 
			edit2.putBoolean("flashon5", true);
			edit2.commit();
			
			SharedPreferences pref3 = PreferenceManager.getDefaultSharedPreferences(context);  
			SharedPreferences.Editor edit3 = pref3.edit(); 
			edit3.putInt("speechoff5", 50);
			edit3.commit();
    	}
    }
    /**
     * Returns the display name of the first contact whose number matches, or null when the
     * resolver gives no cursor or no row matches. A number saved under a contact yields that
     * contact's name, and an unknown number yields null. The cursor is closed before returning.
     */
    public static String getContactName(Context context, String phoneNumber) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, 
               Uri.encode(phoneNumber));
        Cursor cursor = cr.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return null;
        }
        String contactName = null;
        if(cursor.moveToFirst()) {
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        }
        if(cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return contactName;
    }
	private Camera cam1;
    private Camera.Parameters p;
    public static SurfaceView preview;
	public static SurfaceHolder mHolder;

    
    private boolean isLightOn = false;
}
