/*
 * Batches commands on one Jedis connection. The constructor opens a pipeline on it, hmset queues
 * commands, sync flushes them, and close returns the connection.
 */
package com.teldavik.arch.bull.client;

import com.teldavik.arch.bull.exception.BullException;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;

public class BullPipelineImpl implements BullPipeline {
	Jedis jedis;
	Pipeline pipeline;

	private static Logger logger = LoggerFactory.getLogger(BullPipelineImpl.class);

	public BullPipelineImpl(Jedis jedis) {
		this.jedis = jedis;
		pipeline = jedis.pipelined();
	}

	@Override
	public void sync() throws BullException {
		pipeline.sync();
	}

	@Override
	public void close() {
		try {
			// Errors on close are logged, not thrown.
			jedis.close();
		} catch (Exception e) {
			logger.error("close redis exception.", e);
		}
	}

	/**
	 * Nothing to reload, since a single connection has no slot map.
	 */
	@Override
	public void refresh() {

	}

	@Override
	public BullResponse<String> hmset(String key, Map<String, String> hash) throws BullException {
		return new BullResponse<String>(pipeline.hmset(key, hash));
	}

}
