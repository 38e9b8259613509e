package com.teldavik.arch.bull.exception;

public class BullException extends Exception {

	private static final long serialVersionUID = 93745787758238478L;

	public BullException(String string) {
		super(string);
	}

	public BullException(Throwable e) {
		super(e);
	}

	public BullException(String string, Throwable e) {
		super(string, e);
	}
	
}
