package com.example.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts smsalert for each incoming text; smsalert itself checks whether the text alert is on.
 */
public class MySmsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent messageintent1 = new Intent(context, smsalert.class);
		context.startService(messageintent1);
	}
}
