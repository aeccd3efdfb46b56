package com.lanlenor.animaltoddlerkids.parsecontroller;

// Required to process data after API call.
public interface AsyncTaskCompleteListener {
	/**
	 * Receives the service code and raw response text of a finished request.
	 */
	void onTaskCompleted(int serviceCode, String result);
}
