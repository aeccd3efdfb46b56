// Stand-in for the ad SDK's AdListener (no ad service is reached here): the load callback.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
