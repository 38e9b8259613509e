/*
 * Adapts the Bull interface to Jedis for one standalone Redis server. Each string, hash, set and
 * list command borrows a pooled connection in try-with-resources, runs the matching Jedis call and
 * rethrows JedisException as BullException. On top of Redis lists it builds a FIFO queue and a
 * LIFO stack. It also provides a lease lock keyed on a per-instance token: lock retries SET nx px
 * with short sleeps, and unlock deletes the key in a server-side script only while the key still
 * holds that token.
 */
package com.teldavik.arch.bull.client;

import com.teldavik.arch.bull.exception.BullException;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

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
	 * Value stored under a lock key: a token of this client's own, so unlock deletes only a lock
	 * this client still holds.
	 */
	private final String lockValue = UUID.randomUUID().toString();
	/**
	 * Deletes KEYS[1] only while it still holds the token ARGV[1], in one step on the server.
	 */
	private static final String UNLOCK_SCRIPT = "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end";
	/**
	 * 默认睡眠时间，单位ms
	 */
	private static final long DefaultThreadSleep = 100;
	/**
	 * Reply of a SET that succeeded. A SET with "nx" on an existing key returns null instead.
	 */
	private static final String OK = "OK";

	/**
	 * The pool is built once in the constructor and shared by every call, and each
	 * try-with-resources close hands the borrowed Jedis back to it.
	 */
	private JedisPool pool;

	/**
	 * @param maxWaitMills longest wait in ms for a pooled connection
	 * @param timeout      connect and read timeout in ms
	 * @param password     null for a server without a password
	 */
	public BullImpl(String ip, int port, int maxWaitMills, int timeout, String password) throws BullException {
		// The pool size comes from BullClient and the borrow wait from maxWaitMills. A borrow that
		// waits longer fails with a JedisException, which each command rethrows as BullException.
		try {
			JedisPoolConfig config = new JedisPoolConfig();
			config.setMaxWaitMillis(maxWaitMills);
			config.setMaxTotal(BullClient.DEFAULT_POOL_MAX_TOTAL);
			pool = new JedisPool(config, ip, port, timeout, password);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long expire(String key, int seconds) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Returns 1 when the timeout was set and 0 when the key does not exist.
			return jedis.expire(key, seconds);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long ttl(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Redis answers -2 for a missing key and -1 for a key without an expiry, otherwise the
			// seconds left.
			return jedis.ttl(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Boolean exists(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.exists(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String get(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.get(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String getSet(String key, String val) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Returns the previous value, or null when the key was new, and the key keeps no
			// expiry after this write.
			return jedis.getSet(key, val);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long setnx(String key, String value) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Returns 1 when the key was written and 0 when it already existed and was left
			// unchanged.
			return jedis.setnx(key, value);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String setex(String key, int seconds, String value) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Writes the value and its expiry in one command, replacing any old value.
			return jedis.setex(key, seconds, value);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String set(String key, String value) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// A plain SET drops any expiry the key had.
			return jedis.set(key, value);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String set(String key, String value, String nxxx, String expx, long time) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// nxxx is nx or xx, and expx is ex or px with time in seconds or ms to match. The
			// reply is OK on a write and null when the nx or xx condition fails, and lock depends
			// on that null.
			return jedis.set(key, value, nxxx, expx, time);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long del(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.del(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long del(String... keys) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Returns how many of the given keys existed and were removed, and missing keys add
			// nothing to the count.
			return jedis.del(keys);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String type(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// The reply is a type name such as string, list, hash, set or zset, or none for a
			// missing key.
			return jedis.type(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Set<String> keys(String pattern) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// KEYS matches the glob pattern against every key on the server in a single call.
			return jedis.keys(pattern);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long incr(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// A missing key counts as 0, so the first incr returns 1 and the first decr returns
			// -1. A value that is not an integer makes Redis reply with an error.
			return jedis.incr(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long decr(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.decr(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public byte[] getBytes(String key) throws BullException {
		// The key is encoded with the platform default charset, as in BullClusterImpl.
		try (Jedis jedis = pool.getResource()) {
			return jedis.get(key.getBytes());
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String setBytes(String key, byte[] val) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Stores raw bytes under the same key bytes that getBytes reads, so the two calls pair
			// up.
			return jedis.set(key.getBytes(), val);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	/**
	 * Returns the queue length after the push. Values are pushed left to right, so after
	 * enQueue(k, a, b) the first deQueue returns a, then b.
	 */
	@Override
	public long enQueue(String key, String... val) throws BullException {
		// lpush paired with rpop in deQueue gives FIFO order.
		try (Jedis jedis = pool.getResource()) {
			return jedis.lpush(key, val);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String deQueue(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Returns null when the queue is empty or missing.
			return jedis.rpop(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	/**
	 * Uses the same lpush as enQueue: pushStack(k, a, b) leaves b on top, so popStack returns b
	 * first, then a.
	 */
	@Override
	public long pushStack(String key, String... val) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.lpush(key, val);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String popStack(String key) throws BullException {
		// Pops from the same end pushStack writes to, which gives LIFO order.
		try (Jedis jedis = pool.getResource()) {
			return jedis.lpop(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long hset(String key, String field, String val) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Returns 1 when the field is new and 0 when an existing field was overwritten.
			return jedis.hset(key, field, val);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long hsetnx(String key, String field, String value) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Writes only when the field is absent, returning 1 on a write and 0 when the field
			// was already there.
			return jedis.hsetnx(key, field, value);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String hget(String key, String field) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.hget(key, field);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long hdel(String key, String... fields) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Returns the number of fields removed, and fields that are not present are ignored.
			return jedis.hdel(key, fields);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String hmset(String key, Map<String, String> hash) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.hmset(key, hash);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String hmset(byte[] key, Map<byte[], byte[]> hash) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.hmset(key, hash);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public List<String> hmget(String key, String... fields) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Values come back in the order of the fields, with null for each missing field.
			return jedis.hmget(key, fields);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public List<byte[]> hmget(byte[] key, byte[]... fields) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.hmget(key, fields);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Map<String, String> hgetAll(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// A missing key gives an empty map.
			return jedis.hgetAll(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Map<byte[], byte[]> hgetAll(byte[] key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.hgetAll(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long hlen(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Returns 0 for a missing key.
			return jedis.hlen(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long sadd(String key, String... members) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Counts only members newly added, so duplicates and existing members add nothing:
			// sadd(k, x, x) on a new set returns 1.
			return jedis.sadd(key, members);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String spop(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Removes and returns a random member, or null for an empty set.
			return jedis.spop(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long srem(String key, String... members) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.srem(key, members);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Set<String> smembers(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.smembers(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Boolean sismember(String key, String member) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.sismember(key, member);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long lpush(String key, String... strings) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// lpush(k, a, b) leaves the list as b, a, and both lpush and rpush return the new
			// length.
			return jedis.lpush(key, strings);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long rpush(String key, String... strings) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// rpush(k, a, b) leaves the list as a, b.
			return jedis.rpush(key, strings);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String ltrim(String key, long start, long end) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// start and end are inclusive and may count from the tail when negative, so ltrim(k,
			// 0, 99) keeps the first 100 elements.
			return jedis.ltrim(key, start, end);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public List<String> lrange(String key, long start, long end) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// lrange(k, 0, -1) returns the whole list, and indexes past the end are clipped rather
			// than failing.
			return jedis.lrange(key, start, end);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String lindex(String key, long index) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// Returns null when the index is out of range.
			return jedis.lindex(key, index);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String lset(String key, long index, String value) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// An index out of range makes Redis reply with an error, which surfaces as
			// BullException.
			return jedis.lset(key, index, value);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long lrem(String key, long count, String value) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			// A count above 0 removes matches from the head, below 0 from the tail, and 0 removes
			// all; the return is the number removed.
			return jedis.lrem(key, count, value);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long llen(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.llen(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String lpop(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.lpop(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String rpop(String key) throws BullException {
		try (Jedis jedis = pool.getResource()) {
			return jedis.rpop(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public boolean lock(String key) throws BullException {
		// Defaults are a 60 s wait and a 60 s lease.
		return lock(key, BullClient.LOCK_MAX_WAIT, BullClient.LOCK_KEY_EXPIRE);
	}

	@Override
	public boolean lock(String key, long lockTimeout) throws BullException {
		return lock(key, BullClient.LOCK_MAX_WAIT, lockTimeout);
	}

	/**
	 * Same semantics as BullClusterImpl.lock: SET with "nx" and "px", a waitTimeout of 0 retries
	 * forever, otherwise it retries every 100 ms until the wait is used up.
	 */
	@Override
	public boolean lock(String key, long waitTimeout, long lockTimeout) throws BullException {
		long remainingTime = waitTimeout;

		try {
			while (true) {
				// One pooled connection per attempt, none held while sleeping.
				String ret = set(key, lockValue, "nx", "px", lockTimeout);
				// A key this instance already holds is not taken again: SET nx fails until the
				// lockTimeout lease ends or unlock deletes the key.
				if (OK.equals(ret)) {
					return true;
				}

				// 无限等待直到拿到锁
				if (waitTimeout == 0) {
					Thread.sleep(DefaultThreadSleep);
					continue;
				}

				long sleepTime = DefaultThreadSleep;
				// The last sleep is shortened so the total wait does not exceed waitTimeout.
				if (remainingTime < DefaultThreadSleep) {
					sleepTime = remainingTime;
				}
				Thread.sleep(sleepTime);

				// With waitTimeout 250, attempts run at about 0, 100 and 200 ms. The loop then
				// sleeps the last 50 ms and returns false without a fourth try.
				remainingTime = remainingTime - sleepTime;
				if (remainingTime <= 0) {
					return false;
				}
			}
		} catch (InterruptedException e) {
			// An interrupt during a sleep ends the wait with BullException.
			throw new BullException(e);
		}
	}

	@Override
	public boolean unlock(String key) throws BullException {
		// Returns true only when this client's lock was deleted.
		try (Jedis jedis = pool.getResource()) {
			// The script returns del's count of 1, or 0 when the key is gone or holds another
			// token. So a lease that expired and was then taken by another client is left in
			// place.
			return (Long) jedis.eval(UNLOCK_SCRIPT, Collections.singletonList(key), Collections.singletonList(lockValue)) > 0;
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public BullPipeline pipelined() throws BullException {
		// A failed borrow, such as a full pool past maxWaitMills, becomes BullException and no
		// pipeline is created.
		try {
			// The pipeline keeps the borrowed connection and returns it on close.
			return new BullPipelineImpl(pool.getResource());
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}
}
