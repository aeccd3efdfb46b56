/*
 * A mutable address; tests point it at their own local server.
 */
package com.lanlenor.animaltoddlerkids.otherapps;

public class Utils {

	/**
	 * Address of the other-apps list; the list server stand-in of stubs/ serves it on this machine.
	 */
	public static String Url = "http://localhost:8000/stubs/apps.json";

}
