/*
 * Speaks the incoming caller's number aloud. onStartCommand first reads "flash5" and "speechon5"
 * and shows any "From2" extra in a toast. onHandleIntent then creates a TextToSpeech engine whose
 * init callback sets UK English and calls speech3, which reads "contact5" and speaks the sentence.
 * onDestroy shuts the engine down only when "speechoff5" is 50.
 */
package com.example.app;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

public class texttospeech extends IntentService{
        TextToSpeech ttobj;
        int stopper = 50;
        int isEna2 = 10;
        int isEna1 = 10;
        public texttospeech(){
            super("texttospeech");
        }
        
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
        	
        	Bundle extras = intent.getExtras();
        	  if(extras!=null){
           	   String From2 = (String) extras.get("From2");
          	   // The strings are joined without a space. A "From2" of "X" shows "service
          	   // startingX", and a missing value shows "service startingnull".
          	   Toast.makeText(this, "service starting" + From2, Toast.LENGTH_SHORT).show(); 
        	  }
        	 
        	  
        	  SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this); 
      		 // Both values read as 0 when their key is missing.
      		 stopper = pref.getInt("flash5", 0);
      		 
      		SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(this); 
     		 isEna2 = pref2.getInt("speechon5", 0);
      		 
			return super.onStartCommand(intent, flags, startId);
		}       
        @Override
        protected void onHandleIntent(Intent intent){
        	 // The engine initialises asynchronously; onInit sets the UK locale and speaks unless
        	 // init failed.
        	 ttobj=new TextToSpeech(getApplicationContext(), 
        		      new TextToSpeech.OnInitListener() {
        		      @Override
        		      public void onInit(int status) {
        		         if(status != TextToSpeech.ERROR){
        		             ttobj.setLanguage(Locale.UK);
        		             speech3();
        		         }				
        		      }
        		   });
        }

    
            
            //TextToSpeech functionality for incoming call
        public void speech3()
        {
        	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);  
			 // When "contact5" is missing, the default null is concatenated, so the sentence ends
			 // in "null".
			 String caller = pref.getString("contact5", null);

			 String toSpeak = "You have an incoming call from " + caller;
		       Toast.makeText(getApplicationContext(), toSpeak,
		         Toast.LENGTH_SHORT).show();
		       // QUEUE_FLUSH drops any utterance still queued on this engine before speaking.
		       ttobj.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
		       }
        
        
        @Override
        public void onDestroy() {
        	 Toast.makeText(this, "Service Destroyed", Toast.LENGTH_SHORT).show();
        	 SharedPreferences pref3 = PreferenceManager.getDefaultSharedPreferences(this); 
     		 isEna1 = pref3.getInt("speechoff5", 0);
     		 
     		 // "speechoff5" is 50 from when MyCallReceiver saw the call go idle or off-hook until the
     		 // next ring.
     		 if (isEna1 == 50){
     		 
        	 	// ttobj stays null if no intent was handled before the service is destroyed.
        	 	if (ttobj != null) {
  			 		ttobj.stop();
  			 		ttobj.shutdown();
     		 }
     		 }
            super.onDestroy();
        }
    }
