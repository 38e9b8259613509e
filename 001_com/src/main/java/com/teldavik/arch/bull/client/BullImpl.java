package com.teldavik.arch.bull.client;

import com.teldavik.arch.bull.exception.BullException;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.exceptions.JedisException;

/**
 * Bull implementation over a JedisPool for a single Redis server, the standalone twin of
 * BullClusterImpl. Every command borrows one connection, returns it, and wraps JedisException
 * into BullException.
 */
public class BullImpl implements Bull {
	/**
	 * Value stored under a lock key; unlock deletes the key without reading it.
	 */
	private static final String DefaultValue = "1";
	/**
	 * 默认睡眠时间，单位ms
	 */
	private static final long DefaultThreadSleep = 100;
	/**
	 * Reply of a SET that succeeded. A SET with "nx" on an existing key returns null instead.
	 */
	private static final String OK = "OK";

	private JedisPool pool;

	/**
	 * @param maxWaitMills longest wait in ms for a pooled connection
	 * @param timeout      connect and read timeout in ms
	 * @param password     null for a server without a password
	 */
	public BullImpl(String ip, int port, int maxWaitMills, int timeout, String password) throws BullException {
		try {
			JedisPoolConfig config = new JedisPoolConfig();
			config.setMaxWaitMillis(maxWaitMills);
			config.setMaxTotal(BullClient.DEFAULT_POOL_MAX_TOTAL);
			pool = new JedisPool(config, ip, port, timeout, password);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	private <T> T call(Function<Jedis, T> command) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return command.apply(jedis);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long expire(String key, int seconds) throws BullException {
		return call(j -> j.expire(key, seconds));
	}

	@Override
	public Long ttl(String key) throws BullException {
		return call(j -> j.ttl(key));
	}

	@Override
	public Boolean exists(String key) throws BullException {
		return call(j -> j.exists(key));
	}

	@Override
	public String get(String key) throws BullException {
		return call(j -> j.get(key));
	}

	@Override
	public String getSet(String key, String val) throws BullException {
		return call(j -> j.getSet(key, val));
	}

	@Override
	public Long setnx(String key, String value) throws BullException {
		return call(j -> j.setnx(key, value));
	}

	@Override
	public String setex(String key, int seconds, String value) throws BullException {
		return call(j -> j.setex(key, seconds, value));
	}

	@Override
	public String set(String key, String value) throws BullException {
		return call(j -> j.set(key, value));
	}

	@Override
	public String set(String key, String value, String nxxx, String expx, long time) throws BullException {
		return call(j -> j.set(key, value, nxxx, expx, time));
	}

	@Override
	public Long del(String key) throws BullException {
		return call(j -> j.del(key));
	}

	@Override
	public Long del(String... keys) throws BullException {
		return call(j -> j.del(keys));
	}

	@Override
	public String type(String key) throws BullException {
		return call(j -> j.type(key));
	}

	@Override
	public Set<String> keys(String pattern) throws BullException {
		return call(j -> j.keys(pattern));
	}

	@Override
	public Long incr(String key) throws BullException {
		return call(j -> j.incr(key));
	}

	@Override
	public Long decr(String key) throws BullException {
		return call(j -> j.decr(key));
	}

	@Override
	public byte[] getBytes(String key) throws BullException {
		// The key is encoded with the platform default charset, as in BullClusterImpl.
		return call(j -> j.get(key.getBytes()));
	}

	@Override
	public String setBytes(String key, byte[] val) throws BullException {
		return call(j -> j.set(key.getBytes(), val));
	}

	@Override
	public long enQueue(String key, String... val) throws BullException {
		// lpush paired with rpop in deQueue gives FIFO order.
		return call(j -> j.lpush(key, val));
	}

	@Override
	public String deQueue(String key) throws BullException {
		return call(j -> j.rpop(key));
	}

	@Override
	public long pushStack(String key, String... val) throws BullException {
		return call(j -> j.lpush(key, val));
	}

	@Override
	public String popStack(String key) throws BullException {
		// Pops from the same end pushStack writes to, which gives LIFO order.
		return call(j -> j.lpop(key));
	}

	@Override
	public Long hset(String key, String field, String val) throws BullException {
		return call(j -> j.hset(key, field, val));
	}

	@Override
	public Long hsetnx(String key, String field, String value) throws BullException {
		return call(j -> j.hsetnx(key, field, value));
	}

	@Override
	public String hget(String key, String field) throws BullException {
		return call(j -> j.hget(key, field));
	}

	@Override
	public Long hdel(String key, String... fields) throws BullException {
		return call(j -> j.hdel(key, fields));
	}

	@Override
	public String hmset(String key, Map<String, String> hash) throws BullException {
		return call(j -> j.hmset(key, hash));
	}

	@Override
	public String hmset(byte[] key, Map<byte[], byte[]> hash) throws BullException {
		return call(j -> j.hmset(key, hash));
	}

	@Override
	public List<String> hmget(String key, String... fields) throws BullException {
		return call(j -> j.hmget(key, fields));
	}

	@Override
	public List<byte[]> hmget(byte[] key, byte[]... fields) throws BullException {
		return call(j -> j.hmget(key, fields));
	}

	@Override
	public Map<String, String> hgetAll(String key) throws BullException {
		return call(j -> j.hgetAll(key));
	}

	@Override
	public Map<byte[], byte[]> hgetAll(byte[] key) throws BullException {
		return call(j -> j.hgetAll(key));
	}

	@Override
	public Long hlen(String key) throws BullException {
		return call(j -> j.hlen(key));
	}

	@Override
	public Long sadd(String key, String... members) throws BullException {
		return call(j -> j.sadd(key, members));
	}

	@Override
	public String spop(String key) throws BullException {
		return call(j -> j.spop(key));
	}

	@Override
	public Long srem(String key, String... members) throws BullException {
		return call(j -> j.srem(key, members));
	}

	@Override
	public Set<String> smembers(String key) throws BullException {
		return call(j -> j.smembers(key));
	}

	@Override
	public Boolean sismember(String key, String member) throws BullException {
		return call(j -> j.sismember(key, member));
	}

	@Override
	public Long lpush(String key, String... strings) throws BullException {
		return call(j -> j.lpush(key, strings));
	}

	@Override
	public Long rpush(String key, String... strings) throws BullException {
		return call(j -> j.rpush(key, strings));
	}

	@Override
	public String ltrim(String key, long start, long end) throws BullException {
		return call(j -> j.ltrim(key, start, end));
	}

	@Override
	public List<String> lrange(String key, long start, long end) throws BullException {
		return call(j -> j.lrange(key, start, end));
	}

	@Override
	public String lindex(String key, long index) throws BullException {
		return call(j -> j.lindex(key, index));
	}

	@Override
	public String lset(String key, long index, String value) throws BullException {
		return call(j -> j.lset(key, index, value));
	}

	@Override
	public Long lrem(String key, long count, String value) throws BullException {
		return call(j -> j.lrem(key, count, value));
	}

	@Override
	public Long llen(String key) throws BullException {
		return call(j -> j.llen(key));
	}

	@Override
	public String lpop(String key) throws BullException {
		return call(j -> j.lpop(key));
	}

	@Override
	public String rpop(String key) throws BullException {
		return call(j -> j.rpop(key));
	}

	@Override
	public boolean lock(String key) throws BullException {
		return lock(key, 60000, 60000);
	}

	@Override
	public boolean lock(String key, long lockTimeout) throws BullException {
		return lock(key, 60000, lockTimeout);
	}

	/**
	 * Same semantics as BullClusterImpl.lock: SET nx px, a waitTimeout of 0 retries forever,
	 * otherwise retries every 100 ms until the wait is used up.
	 */
	@Override
	public boolean lock(String key, long waitTimeout, long lockTimeout) throws BullException {
		long oddTime = waitTimeout;

		try {
			while (true) {
				if (OK.equals(set(key, DefaultValue, "nx", "px", lockTimeout))) {
					return true;
				}

				// 无限等待直到拿到锁
				if (waitTimeout == 0) {
					Thread.sleep(DefaultThreadSleep);
					continue;
				}

				long sleepTime = Math.min(oddTime, DefaultThreadSleep);
				Thread.sleep(sleepTime);

				oddTime = oddTime - sleepTime;
				if (oddTime <= 0) {
					return false;
				}
			}
		} catch (BullException e) {
			throw e;
		} catch (Exception e) {
			throw new BullException(e);
		}
	}

	@Override
	public boolean unlock(String key) throws BullException {
		return del(key) > 0;
	}

	@Override
	public BullPipeline pipelined() throws BullException {
		try {
			// The pipeline keeps the borrowed connection and returns it on close.
			return new BullPipelineImpl(pool.getResource());
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}
}
