/*
 * Static helpers that start ad loads: a banner view added to the caller's layout, and an
 * interstitial that shows itself from its load callback.
 */
package com.lanlenor.animaltoddlerkids.otherapps;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the banner and the full-screen ads through the ad SDK.
 */
public class LoadAds {

	public static void loadAdmob(Activity activity, LinearLayout layout, String adUnitId) {
		AdView adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(adUnitId);
		// Added before loading, so the view is already in place when the ad arrives.
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Shows the full-screen ad as soon as it has loaded.
	 */
	public static void loadInterstitialAds(Activity activity, String adUnitId) {
		final InterstitialAd interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(adUnitId);
		// Set before loadAd, since the load result is reported only through this listener.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}

}
