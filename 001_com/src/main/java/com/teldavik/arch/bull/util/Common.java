/*
 * Holds the project name; the private constructor blocks instantiation.
 */
package com.teldavik.arch.bull.util;

public class Common {
	
	public static final String PROJECT_NAME = "Bull";

	private Common() {
		
	}
	
}
