/*
 * Command batch contract: queue with hmset, flush with sync, release with close, and reload
 * routing with refresh.
 */
package com.teldavik.arch.bull.client;

import com.teldavik.arch.bull.exception.BullException;

import java.util.Map;

public interface BullPipeline {

	void sync() throws BullException;

	void close();

	void refresh();

	BullResponse<String> hmset(String key, Map<String, String> hash) throws BullException;
}
