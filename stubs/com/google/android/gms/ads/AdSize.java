// Stand-in for the ad SDK's AdSize (no ad service is reached here): the banner size LoadAds asks for.
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * Height only; the SDK's BANNER is 320 by 50 dp.
	 */
	public static final AdSize BANNER = new AdSize(50);

	final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
