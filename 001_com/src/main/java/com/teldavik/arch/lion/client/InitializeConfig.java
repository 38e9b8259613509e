package com.teldavik.arch.lion.client;

import java.io.IOException;

/**
 * Connects the ConfigCache of this environment's ZooKeeper, so that a failed connection shows
 * when the config is created.
 *
 */
public class InitializeConfig {

	public InitializeConfig() throws IOException {
		try {
			ConfigCache.getInstance();
		} catch (LionException e) {
			throw new IOException(e);
		}
	}

}
