// Stand-in for the ad SDK's InterstitialAd (no ad service is reached here): it reports loaded at
// once and shows a plain dialog that can be dismissed.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Calls onAdLoaded at once, inside loadAd; the SDK reports it later, asynchronously.
		listener.onAdLoaded();
	}

	public void show() {
		new AlertDialog.Builder(context).setMessage("Ad: " + adUnitId)
				.setPositiveButton("Close", null).show();
	}
}
