/*
 * Single-use: the constructor starts the fetch, and serviceCode travels with the result so one
 * listener can tell requests apart.
 */
package com.lanlenor.animaltoddlerkids.parsecontroller;

import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Fetches a url off the main thread, then hands its body, or null when the fetch fails, to the
 * listener on the main thread.
 */
public class ParseController extends AsyncTask<String, Void, String> {

	private final AsyncTaskCompleteListener listener;
	private final int serviceCode;

	public ParseController(String url, AsyncTaskCompleteListener listener, int serviceCode) {
		this.listener = listener;
		this.serviceCode = serviceCode;
		// Started here, so each instance fetches once; AsyncTask refuses a second execute.
		execute(url);
	}

	@Override
	protected String doInBackground(String... url) {
		try (InputStream in = new URL(url[0]).openStream()) {
			// The \\A delimiter makes next() return the whole body; an empty body throws here and
			// so yields null.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} catch (Exception ex) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		listener.onTaskCompleted(serviceCode, result);
	}

}
