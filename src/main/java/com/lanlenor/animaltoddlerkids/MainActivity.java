/*
 * Shows a swipeable series of sixteen animal pictures. Selecting a page plays a spoken clip from
 * RAW_SPK_IDS, and tapping a picture plays an animal sound from RAW_IDS. Both paths share the
 * single player field md: each releases the current player and creates a new one, so any new clip
 * cuts off the one before it. The previous and next buttons move the pager one page and hide
 * themselves at the ends, while the other buttons open a share chooser or the OtherApp screen. A
 * banner ad loads at startup, and an interstitial request follows about one second later.
 */
package com.lanlenor.animaltoddlerkids;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanlenor.animaltoddlerkids.otherapps.LoadAds;
import com.lanlenor.animaltoddlerkids.otherapps.OtherApp;

public class MainActivity extends Activity implements View.OnClickListener
{

	CustomViewPager pager;

	Button btnNext, btnPrv;
	boolean goNext = false;

	private class ViewHolder
	{
		ImageView img;
	}

	/**
	 * The one live player for both spoken clips and animal sounds; every switch releases it before
	 * a new player is assigned.
	 */
	MediaPlayer md;
	MediaPlayer md1;
	/**
	 * IMAGE_IDS, RAW_IDS and RAW_SPK_IDS are parallel arrays, since the page position indexes all
	 * three. They must keep the same length and order, and the page count comes from IMAGE_IDS
	 * alone.
	 */
	private int[] IMAGE_IDS = { R.drawable.bear, R.drawable.cat,
			R.drawable.cow, R.drawable.dog, R.drawable.dove, R.drawable.duck,
			R.drawable.elephant, R.drawable.furseal, R.drawable.hen,
			R.drawable.horse, R.drawable.lion, R.drawable.pig,
			R.drawable.rabbit, R.drawable.seagull, R.drawable.sheep,
			R.drawable.squirrel };
	private int[] RAW_IDS = { R.raw.bear, R.raw.cat, R.raw.cow,
			R.raw.dog, R.raw.dove, R.raw.duck, R.raw.elephant, R.raw.furseal,
			R.raw.hen, R.raw.horse, R.raw.lion, R.raw.pig, R.raw.rabbit,
			R.raw.seagull, R.raw.sheep, R.raw.squirrel };
	
	private int[] RAW_SPK_IDS = { R.raw.spk_bear, R.raw.spk_cat, R.raw.spk_cow,
			R.raw.spk_dog, R.raw.spk_dove, R.raw.spk_duck, R.raw.spk_elephant,
			R.raw.spk_furseal, R.raw.spk_hen, R.raw.spk_horse, R.raw.spk_lion, R.raw.spk_pig,
			R.raw.spk_rabbit, R.raw.spk_seagull, R.raw.spk_sheep, R.raw.spk_squirrel };
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		pager = findViewById(R.id.pager);
		pager.setAdapter(new ImagePagerAdapter());

		md = new MediaPlayer();

		btnNext = findViewById(R.id.btnnext);
		btnPrv = findViewById(R.id.btnprv);
		findViewById(R.id.btnshare).setOnClickListener(this);
		findViewById(R.id.txtmoreapp).setOnClickListener(this);

		btnNext.setOnClickListener(this);
		btnPrv.setOnClickListener(this);
		
		md.release();
		// The page listener is registered below, after the adapter, so page 0 gets its spoken clip
		// here instead.
		md = MediaPlayer.create(this,RAW_SPK_IDS[0]);
		md.start();

		LinearLayout layout = findViewById(R.id.adView);
		LoadAds.loadAdmob(this, layout,
				getResources().getString(R.string.admob_banner_id));
		
		
		// Shows the interstitial ad once the timer has run out
		new CountDownTimer(1000, 15000) {

		     public void onTick(long millisUntilFinished) {
		     }

		     // The first constructor argument is the total duration, so this runs about one second
		     // after onCreate; onTick is empty, so only this completion has an effect.
		     public void onFinish() {
		    	 LoadAds.loadInterstitialAds(MainActivity.this,getResources().getString(R.string.admob_fullad_id));
		     }
		  }.start();

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{

			@Override
			public void onPageSelected(int position)
			{
				// Both branches replace md with a clip for the new position; a playing clip
				// is stopped first.
				if (md.isPlaying())
				{
					md.stop();
					md.release();
					md = MediaPlayer.create(MainActivity.this, RAW_SPK_IDS[position]);
					md.start();
				}
				else
				{
					md.release();
					md = MediaPlayer.create(MainActivity.this, RAW_SPK_IDS[position]);
					md.start();

				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnprv:
				// The page index is checked before moving, so the previous button hides on the way
				// to page 0; a move to -1 is clamped by ViewPager.
				if (pager.getCurrentItem() <= 1)
				{
					goNext = true;
					btnPrv.setVisibility(View.INVISIBLE);
				}
				pager.setCurrentItem(getItem(-1), true);
				btnNext.setVisibility(View.VISIBLE);
				break;
			case R.id.btnnext:
				pager.setCurrentItem(getItem(+1), true);
				btnPrv.setVisibility(View.VISIBLE);
				// Reads the index after the move: on page 14 a tap moves to page 15, which equals
				// 16 - 1, so the next button is hidden.
				if (pager.getCurrentItem() == IMAGE_IDS.length - 1)
				{
					btnNext.setVisibility(View.INVISIBLE);
					goNext = true;
				}
				break;
			
			
			case R.id.txtmoreapp:
				
				Intent intent = new Intent(this,OtherApp.class);
				startActivity(intent);
				
				break;
			case R.id.btnshare:

				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT,
						getResources().getString(R.string.share));

				// Wraps the plain-text send intent in a chooser so the user picks the target app
				// each time.
				startActivity(Intent.createChooser(share, "Share App with"));

				break;

			default:
				break;
		}

	}

	/**
	 * Gets the item relative to the current page.
	 * 
	 * @param i
	 *            offset from the current page
	 * @return the item
	 */
	private int getItem(int i)
	{
		// No range check is done here; for example, on page 3 an offset of +1 gives 4, and the
		// pager itself keeps the result within its pages.
		return pager.getCurrentItem() + i;
	}

	@Override
	protected void onPause()
	{
		super.onPause();

	}

	@Override
	public void onBackPressed()
	{
		
		super.onBackPressed();

	}

	/**
	 * Builds each page on demand from IMAGE_IDS. saveState returns null and restoreState is empty,
	 * so the adapter keeps no state when the screen is recreated.
	 */
	private class ImagePagerAdapter extends PagerAdapter
	{

		private LayoutInflater inflater;

		ImagePagerAdapter()
		{
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(View container, int position, Object object)
		{
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View container)
		{
		}

		@Override
		public int getCount()
		{
			return IMAGE_IDS.length;
		}

		@Override
		public Object instantiateItem(View view, final int position)
		{
			// Each page inflates a fresh row with no parent, and the ViewHolder is created per
			// page and not kept, so no view is recycled.
			RelativeLayout imageLayout = (RelativeLayout) inflater.inflate(
					R.layout.imag_row, null);
			ViewHolder holder = new ViewHolder();

			holder.img = imageLayout.findViewById(R.id.imageView1);

			holder.img.setImageResource(IMAGE_IDS[position]);

			((ViewPager) view).addView(imageLayout, 0);

			// Tapping a page plays that position's animal sound from RAW_IDS, replacing whatever
			// md was playing, including a spoken clip started by a page change.
			imageLayout.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					if (md.isPlaying())
					{
						md.stop();
						md.release();
						md = MediaPlayer.create(MainActivity.this, RAW_IDS[position]);
						md.start();
					}
					else
					{
						md.release();
						md = MediaPlayer.create(MainActivity.this, RAW_IDS[position]);
						md.start();
					}
				}
			});
			// The inflated layout itself is the page key: isViewFromObject compares views against
			// it, and destroyItem removes it from the pager.
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader)
		{
		}

		@Override
		public Parcelable saveState()
		{
			return null;
		}

		@Override
		public void startUpdate(View container)
		{
		}

	}

}
