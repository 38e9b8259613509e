/*
 * Checked exception for config reads, carrying either a message or a wrapped cause such as a
 * ZooKeeper error.
 */
package com.teldavik.arch.lion.client;

/**
 * Lion配置读取异常
 *
 */
public class LionException extends Exception {

	private static final long serialVersionUID = 4820473951163746181L;

	public LionException(String message) {
		super(message);
	}

	public LionException(Throwable e) {
		super(e);
	}

}
