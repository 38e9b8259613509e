/*
 * Wraps a Jedis pipeline response; get() yields the value once the owning pipeline has been
 * synced.
 */
package com.teldavik.arch.bull.client;

import redis.clients.jedis.Response;

public class BullResponse<T> {
	private Response<T> response;

	public BullResponse(Response<T> response) {
		this.response = response;
	}

	public T get() {
		return response.get();
	}

	@Override
	public String toString() {
		return response.toString();
	}
}
