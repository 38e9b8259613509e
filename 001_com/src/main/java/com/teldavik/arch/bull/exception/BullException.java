/*
 * Checked exception for Bull code, built from a message, a cause, or both.
 */
package com.teldavik.arch.bull.exception;

public class BullException extends Exception {

	private static final long serialVersionUID = 93745787758238478L;

	public BullException(String message) {
		super(message);
	}

	public BullException(Throwable e) {
		super(e);
	}

	public BullException(String message, Throwable e) {
		super(message, e);
	}
	
}
