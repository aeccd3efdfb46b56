/*
 * Robolectric tests that drive MainActivity through its fields md, btnNext, btnPrv and pager. They
 * check which raw resource each player came from, that a replaced player is released, the share
 * and more-apps intents, and when the ads appear.
 */
package com.lanlenor.animaltoddlerkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.lanlenor.animaltoddlerkids.otherapps.OtherApp;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void setUp() {
		// Robolectric's media player needs info for every source. Here each source lasts 500 ms
		// and prepares with no delay, and this is set before the activity builds its first player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * The resource id that the current player md was created from.
	 */
	private int playing() {
		return shadowOf(activity.md).getSourceResId();
	}

	@Test
	public void pagingPlaysEachSpokenNameAndHidesNextOnTheLastPage() {
		assertEquals(R.raw.spk_bear, playing());
		MediaPlayer old = activity.md;
		activity.btnNext.performClick();
		// Moving on releases the previous player, which ShadowMediaPlayer marks as END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
		assertEquals(1, activity.pager.getCurrentItem());
		assertEquals(R.raw.spk_cat, playing());
		activity.btnPrv.performClick();
		assertEquals(R.raw.spk_bear, playing());
		// From page 0, fifteen clicks reach item 15. Next stays visible before each click and
		// hides on arrival, so 15 is the last page.
		for (int i = 0; i < 15; i++) {
			assertEquals(View.VISIBLE, activity.btnNext.getVisibility());
			activity.btnNext.performClick();
		}
		assertEquals(15, activity.pager.getCurrentItem());
		assertEquals(R.raw.spk_squirrel, playing());
		assertEquals(View.INVISIBLE, activity.btnNext.getVisibility());
	}

	@Test
	public void tapOnThePicturePlaysThatPagesSound() {
		activity.btnNext.performClick();
		MediaPlayer old = activity.md;
		for (int i = 0; i < activity.pager.getChildCount(); i++) {
			View page = activity.pager.getChildAt(i);
			// The page at the current item is the one shown once the smooth scroll is drawn.
			if (page.getLeft() == activity.pager.getCurrentItem() * activity.pager.getWidth()) {
				page.performClick();
			}
		}
		// The picture's sound is R.raw.cat, which differs from the spoken name R.raw.spk_cat that
		// paging plays.
		assertEquals(R.raw.cat, playing());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
	}

	@Test
	public void shareOffersAChooserWithTheShareText() {
		activity.findViewById(R.id.btnshare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The share text goes out through a chooser that wraps an ACTION_SEND intent.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(activity.getString(R.string.share), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsOpensOtherApp() {
		activity.findViewById(R.id.txtmoreapp).performClick();
		assertEquals(OtherApp.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bannerStandsAtOnceAndTheInterstitialShowsASecondLater() {
		LinearLayout ad = activity.findViewById(R.id.adView);
		assertTrue(ad.getChildAt(0) instanceof AdView);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// No dialog is shown yet. After one simulated second on the main looper the interstitial's
		// dialog is up, so its load is held back until then.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
