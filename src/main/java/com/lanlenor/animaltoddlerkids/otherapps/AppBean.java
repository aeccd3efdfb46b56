/*
 * Holds one listed app's name, download link and image URL.
 */
package com.lanlenor.animaltoddlerkids.otherapps;

public class AppBean {
	
	public String AppName,Link,img;

}
