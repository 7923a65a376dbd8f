// Stand-in for the ad service's listener, which is not served: the app overrides what it needs.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
