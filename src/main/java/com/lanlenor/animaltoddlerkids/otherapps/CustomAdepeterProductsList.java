/*
 * Turns a list of AppBean entries into rows of name and icon. Each row's icon is fetched by its
 * own background task and set when that task finishes.
 */
package com.lanlenor.animaltoddlerkids.otherapps;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.animaltoddlerkids.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows each app's name and its icon, loaded from its img address.
 */
public class CustomAdepeterProductsList extends ArrayAdapter<AppBean> {

	public CustomAdepeterProductsList(Activity context, ArrayList<AppBean> list) {
		super(context, R.layout.otherapp_row, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row each time, so that no icon still loading lands on a reused row.
		View row = View.inflate(getContext(), R.layout.otherapp_row, null);
		((TextView) row.findViewById(R.id.txtName)).setText(getItem(position).AppName);
		final ImageView icon = row.findViewById(R.id.imgIcon);
		// One task starts per getView call, so scrolling back to a row downloads the same icon
		// again.
		new AsyncTask<String, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(String... url) {
				try (InputStream in = new URL(url[0]).openStream()) {
					return BitmapFactory.decodeStream(in);
				} catch (Exception ex) {
					// Any failure, such as a bad address or data that can't be decoded, yields
					// null, which leaves the icon with no image.
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// Runs on the main thread, where the view may be touched.
				icon.setImageBitmap(bitmap);
			}
		}.execute(getItem(position).img);
		return row;
	}

}
