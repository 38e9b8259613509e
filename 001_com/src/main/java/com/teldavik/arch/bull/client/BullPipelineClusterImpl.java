/*
 * Batches commands for a Redis Cluster by keeping one Jedis pipeline per node pool, picking the
 * pool from the key's hash slot. By reflection it reads the cluster client's private connection
 * handler and slot cache, and takes from them the pool that owns each slot. Calls follow an order:
 * the constructor reloads the slot map through refresh, hmset queues commands, sync flushes every
 * pipeline, and close returns the borrowed connections.
 */
package com.teldavik.arch.bull.client;

import com.teldavik.arch.bull.exception.BullException;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.BinaryJedisCluster;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.JedisClusterConnectionHandler;
import redis.clients.jedis.JedisClusterInfoCache;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisSlotBasedConnectionHandler;
import redis.clients.jedis.Pipeline;
import redis.clients.util.JedisClusterCRC16;

public class BullPipelineClusterImpl implements BullPipeline {
	JedisCluster jedisCluster;
	JedisSlotBasedConnectionHandler connectionHandler;
	JedisClusterInfoCache clusterInfoCache;
	/**
	 * Maps each node pool to its single pipeline, so keys owned by the same node share one
	 * connection.
	 */
	Map<JedisPool, Pipeline> poolPipelineMap;
	Set<Pipeline> pipelines;
	/**
	 * Connections borrowed for the pipelines, held until close.
	 */
	Set<Jedis> jedises;
	
	private static Logger logger = LoggerFactory.getLogger(BullPipelineClusterImpl.class);

	public BullPipelineClusterImpl(JedisCluster jedisCluster) {
		this.jedisCluster = jedisCluster;
		connectionHandler = getValue(this.jedisCluster, FIELD_CONNECTION_HANDLER);
		clusterInfoCache = getValue(connectionHandler, FIELD_CACHE);
		poolPipelineMap = new HashMap<JedisPool, Pipeline>();
		pipelines = new HashSet<Pipeline>();
		jedises = new HashSet<Jedis>();
		refresh();
	}

	/**
	 * Static fields are set when the class loads, before any constructor runs even though they
	 * follow it here; a missing field makes class loading fail.
	 */
	private static Field FIELD_CONNECTION_HANDLER = getField(BinaryJedisCluster.class, "connectionHandler");
	private static Field FIELD_CACHE = getField(JedisClusterConnectionHandler.class, "cache");

	@Override
	public void sync() throws BullException {
		// The set has no fixed order, so nodes are flushed in no particular sequence; responses
		// become readable only after this.
		for (Pipeline pipeline : pipelines) {
			pipeline.sync();
		}
	}

	@Override
	public void close() {
		// Clears the lookups first so the next getPipeline borrows a fresh connection.
		poolPipelineMap.clear();
		pipelines.clear();

		for (Jedis jedis : jedises) {
			try {
				jedis.close();
			} catch (Exception e) {
				// A failed close is logged and the loop goes on, so every other connection is
				// still returned.
				logger.error("close redis exception.", e);
			}
		}
		jedises.clear();
	}

	@Override
	public void refresh() {
		// Forgets the current pipelines, returns their connections to the pools as close() does,
		// and reloads the slot map, so later keys go to the current slot owners.
		close();
		connectionHandler.renewSlotCache();
	}

	@Override
	public BullResponse<String> hmset(String key, Map<String, String> hash) throws BullException {
		Pipeline pipeline = getPipeline(key);
		return new BullResponse<String>(pipeline.hmset(key, hash));
	}

	private Pipeline getPipeline(String key) throws BullException {
		// The slot comes from CRC16 of the key, so two keys in slots owned by the same node get
		// the same pipeline.
		JedisPool pool = clusterInfoCache.getSlotPool(JedisClusterCRC16.getSlot(key));
		if (null == pool) {
			// When no pool is known for the slot, the first of the shuffled node pools, an
			// arbitrary known node, is used instead.
			List<JedisPool> shuffledPools = clusterInfoCache.getShuffledNodesPool();
			if (shuffledPools.size() > 0) {
				pool = shuffledPools.get(0);
			}
		}

		if (null == pool) {
			throw new BullException("No jedis pool found.");
		}

		Pipeline pipeline = poolPipelineMap.get(pool);
		if (null == pipeline) {
			// This connection stays borrowed until close() or refresh().
			Jedis jedis = pool.getResource();
			pipeline = jedis.pipelined();

			jedises.add(jedis);
			pipelines.add(pipeline);
			poolPipelineMap.put(pool, pipeline);
		}
		return pipeline;
	}

	private static Field getField(Class<?> cls, String fieldName) {
		try {
			Field field = cls.getDeclaredField(fieldName);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException | SecurityException e) {
			throw new RuntimeException("cannot find or access field '" + fieldName + "' from " + cls.getName(), e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T getValue(Object obj, Field field) {
		try {
			return (T) field.get(obj);
		} catch (IllegalArgumentException | IllegalAccessException e) {
			System.out.println("get value fail" + e.getMessage());
			throw new RuntimeException(e);
		}
	}
}
