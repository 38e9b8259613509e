/*
 * Implements the Bull key-value client over a Redis Cluster through one JedisCluster, which the
 * constructor builds and every method shares. Most methods forward to the cluster command of the
 * same name and turn a JedisException into a BullException. keys() is the exception: it visits
 * each known node's pool directly and scans it. lock() and unlock() form a lease lock. lock sets
 * the key to this instance's token with NX and a millisecond expiry, retrying in 100 ms steps, and
 * unlock deletes the key by script only while the token still matches. pipelined() hands the same
 * cluster client to a batching helper.
 */
package com.teldavik.arch.bull.client;

import com.teldavik.arch.bull.exception.BullException;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.ScanParams;
import redis.clients.jedis.ScanResult;
import redis.clients.jedis.exceptions.JedisException;

public class BullClusterImpl implements Bull {
	/**
	 * 连接集群时默认最大接收次数
	 */
	protected static final int DEFAULT_MAX_REDIRECTIONS = 10;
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
	 * COUNT hint sent with each SCAN call in keys(); the server may return more or fewer keys per
	 * call, so it shapes round trips, not the result.
	 */
	private static final int DEFAULT_SCAN_COUNT = 1000;
	/**
	 * Reply SET gives on success; when the NX condition fails the reply is null instead, which
	 * lock() treats as not acquired.
	 */
	private static final String OK = "OK";
	/**
	 * 集群模式链接信息
	 */
	private JedisCluster jedisCluster;

	/**
	 * 初始化集群信息
	 * 
	 * @param clusterAddresses
	 * @param connectionTimeout
	 * @param readTimeout
	 * @throws BullException
	 */
	public BullClusterImpl(Set<InetSocketAddress> clusterAddresses, int connectionTimeout, int readTimeout)
			throws BullException {
		this(clusterAddresses, connectionTimeout, readTimeout, null);
	}

	/**
	 * 初始化集群信息
	 * 
	 * @param clusterAddresses
	 * @param connectionTimeout
	 * @param readTimeout
	 * @param password
	 * @throws BullException
	 */
	public BullClusterImpl(Set<InetSocketAddress> clusterAddresses, int connectionTimeout, int readTimeout,
			String password) throws BullException {
		// A null or empty address set is rejected with a BullException before any connection is
		// attempted.
		if (clusterAddresses != null && !clusterAddresses.isEmpty()) {
			// The HashSet collapses addresses with the same host string and port into one seed
			// node.
			Set<HostAndPort> hostAndPortSet = new HashSet<HostAndPort>();

			Iterator<InetSocketAddress> it = clusterAddresses.iterator();
			while (it.hasNext()) {
				InetSocketAddress address = it.next();
				// getHostString keeps the name or literal as given, without a reverse DNS lookup.
				HostAndPort hostAndPort = new HostAndPort(address.getHostString(), address.getPort());
				hostAndPortSet.add(hostAndPort);
			}

			try {
				JedisPoolConfig config = new JedisPoolConfig();
				// connectionTimeout doubles as the longest time, in ms, a caller waits for a free
				// pooled connection.
				config.setMaxWaitMillis(connectionTimeout);
				config.setMaxTotal(BullClient.DEFAULT_POOL_MAX_TOTAL);
				// DEFAULT_MAX_REDIRECTIONS caps how many attempts one command makes while
				// following cluster redirections; the same timeouts and pool config apply to every
				// node.
				jedisCluster = new JedisCluster(hostAndPortSet, connectionTimeout, readTimeout, DEFAULT_MAX_REDIRECTIONS, password, config);

			} catch (JedisException e) {
				// Only JedisException is wrapped here and in the methods below; other runtime
				// exceptions from the cluster client pass through unchanged.
				throw new BullException(e);
			}
		} else {
			throw new BullException("Cluster Node is empty");
		}
	}

	@Override
	public String get(String key) throws BullException {
		try {
			// Returns null when the key is absent.
			return jedisCluster.get(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String set(String key, String val) throws BullException {
		try {
			// Plain SET overwrites any value and drops any expiry already on the key.
			return jedisCluster.set(key, val);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String set(String key, String value, String nxxx, String expx, long time) throws BullException {
		try {
			// nxxx is "nx" or "xx" and expx is "ex" (seconds) or "px" (milliseconds), as lock()
			// uses; the reply is null when the nx/xx condition fails.
			return jedisCluster.set(key, value, nxxx, expx, time);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String getSet(String key, String val) throws BullException {
		try {
			// Stores val and returns the previous value in one command, or null when the key was
			// absent.
			return jedisCluster.getSet(key, val);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String setex(String key, int seconds, String val) throws BullException {
		try {
			return jedisCluster.setex(key, seconds, val);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long setnx(String key, String value) throws BullException {
		try {
			// Returns 1 when the key was created and 0 when it already existed; no expiry is set.
			return jedisCluster.setnx(key, value);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public byte[] getBytes(String key) throws BullException {
		try {
			// The key is encoded with the platform default charset, as in setBytes, so the two
			// must be used as a pair; null when absent.
			return jedisCluster.get(key.getBytes());
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String setBytes(String key, byte[] val) throws BullException {
		try {
			return jedisCluster.set(key.getBytes(), val);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public long enQueue(String key, String... val) throws BullException {
		try {
			// enQueue pushes at the head and deQueue pops from the tail, giving first-in first-out
			// order: enQueue(k, "a", "b") builds [b, a], and deQueue then returns "a".
			return jedisCluster.lpush(key, val);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String deQueue(String key) throws BullException {
		try {
			return jedisCluster.rpop(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public long pushStack(String key, String... val) throws BullException {
		try {
			// Same head push as enQueue, but paired with popStack's head pop it gives last-in
			// first-out: pushStack(k, "a", "b") then popStack returns "b".
			return jedisCluster.lpush(key, val);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String popStack(String key) throws BullException {
		try {
			return jedisCluster.lpop(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long hset(String key, String field, String val) throws BullException {
		try {
			// Returns 1 for a new field and 0 when an existing field was overwritten.
			return jedisCluster.hset(key, field, val);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long hsetnx(String key, String field, String value) throws BullException {
		try {
			// Writes only if the field is absent: 1 when written, 0 when left unchanged.
			return jedisCluster.hsetnx(key, field, value);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String hget(String key, String field) throws BullException {
		try {
			return jedisCluster.hget(key, field);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long hdel(String key, String... fields) throws BullException {
		try {
			return jedisCluster.hdel(key, fields);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String hmset(String key, Map<String, String> hash) throws BullException {
		try {
			return jedisCluster.hmset(key, hash);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String hmset(byte[] key, Map<byte[], byte[]> hash) throws BullException {
		try {
			return jedisCluster.hmset(key, hash);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public List<String> hmget(String key, String... fields) throws BullException {
		try {
			// The result list follows the order of fields, with null for each missing field.
			return jedisCluster.hmget(key, fields);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public List<byte[]> hmget(byte[] key, byte[]... fields) throws BullException {
		try {
			return jedisCluster.hmget(key, fields);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Map<String, String> hgetAll(String key) throws BullException {
		try {
			// An absent key yields an empty map, not null.
			return jedisCluster.hgetAll(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Map<byte[], byte[]> hgetAll(byte[] key) throws BullException {
		try {
			return jedisCluster.hgetAll(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long hlen(String key) throws BullException {
		try {
			return jedisCluster.hlen(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long del(String key) throws BullException {
		try {
			return jedisCluster.del(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long del(String... keys) throws BullException {
		try {
			// Keys in different hash slots cannot be deleted in one call; the resulting
			// JedisException surfaces as BullException.
			return jedisCluster.del(keys);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String type(String key) throws BullException {
		try {
			// Returns the Redis type name, or "none" when the key is absent.
			return jedisCluster.type(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Set<String> keys(String pattern) throws BullException {
		// Collects matches from every node; the set also absorbs keys that SCAN reports more than
		// once.
		Set<String> keys = new HashSet<String>();

		ScanParams params = new ScanParams();
		// pattern uses Redis glob syntax; count is only a per-call hint.
		params.match(pattern).count(DEFAULT_SCAN_COUNT);

		Map<String, JedisPool> jedisPoolMap = jedisCluster.getClusterNodes();
		Iterator<Map.Entry<String, JedisPool>> jedisIter = jedisPoolMap.entrySet().iterator();
		while (jedisIter.hasNext()) {
			Map.Entry<String, JedisPool> jedisPoolEntry = jedisIter.next();
			JedisPool jedisPool = jedisPoolEntry.getValue();

			Jedis jedis = null;
			try {
				// One connection is borrowed from each node pool in turn and returned in finally,
				// even when a scan fails.
				jedis = jedisPool.getResource();

				// Scanning starts from cursor "0" and ends when the server hands "0" back.
				String cursor = ScanParams.SCAN_POINTER_START;

				// A page may be empty while the cursor is non-zero, so the loop follows the
				// cursor, not the page size.
				do {
					ScanResult<String> result = jedis.scan(cursor, params);

					keys.addAll(result.getResult());
					cursor = result.getStringCursor();
				} while (!ScanParams.SCAN_POINTER_START.equals(cursor));
			} catch (Exception e) {
				// A failure on any node aborts the whole call, and keys gathered from earlier
				// nodes are discarded.
				throw new BullException(e);
			} finally {
				if (null != jedis) {
					jedis.close();
				}
			}
		}
		return keys;
	}

	@Override
	public Long incr(String key) throws BullException {
		try {
			// A missing key counts from 0, so the first incr returns 1; a non-integer value fails
			// as BullException.
			return jedisCluster.incr(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long decr(String key) throws BullException {
		try {
			// A missing key counts from 0, so the first decr returns -1.
			return jedisCluster.decr(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long sadd(String key, String... members) throws BullException {
		try {
			// Returns how many members were new; members already present are not counted.
			return jedisCluster.sadd(key, members);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String spop(String key) throws BullException {
		try {
			return jedisCluster.spop(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long srem(String key, String... members) throws BullException {
		try {
			return jedisCluster.srem(key, members);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Set<String> smembers(String key) throws BullException {
		try {
			return jedisCluster.smembers(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Boolean sismember(String key, String member) throws BullException {
		try {
			return jedisCluster.sismember(key, member);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long lpush(String key, String... strings) throws BullException {
		try {
			return jedisCluster.lpush(key, strings);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long rpush(String key, String... strings) throws BullException {
		try {
			return jedisCluster.rpush(key, strings);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String ltrim(String key, long start, long end) throws BullException {
		try {
			// start and end are inclusive indexes and negatives count from the tail, so ltrim(k,
			// 0, 99) keeps the first 100 elements.
			return jedisCluster.ltrim(key, start, end);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public List<String> lrange(String key, long start, long end) throws BullException {
		try {
			// Uses the same inclusive bounds as ltrim; lrange(k, 0, -1) returns the whole list.
			return jedisCluster.lrange(key, start, end);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String lindex(String key, long index) throws BullException {
		try {
			return jedisCluster.lindex(key, index);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String lset(String key, long index, String value) throws BullException {
		try {
			return jedisCluster.lset(key, index, value);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long lrem(String key, long count, String value) throws BullException {
		try {
			// count > 0 removes matches from the head, count < 0 from the tail, and 0 removes
			// every match.
			return jedisCluster.lrem(key, count, value);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long llen(String key) throws BullException {
		try {
			return jedisCluster.llen(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String lpop(String key) throws BullException {
		try {
			return jedisCluster.lpop(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public String rpop(String key) throws BullException {
		try {
			return jedisCluster.rpop(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long expire(String key, int seconds) throws BullException {
		try {
			// Returns 1 when the expiry was set and 0 when the key does not exist.
			return jedisCluster.expire(key, seconds);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Long ttl(String key) throws BullException {
		try {
			// Seconds left; -1 for a key without expiry and -2 for a missing key.
			return jedisCluster.ttl(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public Boolean exists(String key) throws BullException {
		try {
			return jedisCluster.exists(key);
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public boolean lock(String key) throws BullException {
		// Uses the default wait and lease lengths from BullClient.
		return lock(key, BullClient.LOCK_MAX_WAIT, BullClient.LOCK_KEY_EXPIRE);
	}

	@Override
	public boolean lock(String key, long lockTimeout) throws BullException {
		return lock(key, BullClient.LOCK_MAX_WAIT, lockTimeout);
	}

	@Override
	public boolean lock(String key, long waitTimeout, long lockTimeout) throws BullException {
		// The wait budget in ms counts down here; waitTimeout 0 means waiting without a limit.
		long remainingTime = waitTimeout;

		try {
			while (true) {
				// SET NX PX stores the token with a millisecond lease only if the key is free, so
				// an abandoned lock expires by itself. The token is the same for every lock taken
				// through this instance.
				String ret = jedisCluster.set(key, lockValue, "nx", "px", lockTimeout);
				if (OK.equals(ret)) {
					return true;
				}

				// 无限等待直到拿到锁
				if (waitTimeout == 0) {
					Thread.sleep(DefaultThreadSleep);
					continue;
				}

				long sleepTime = DefaultThreadSleep;
				// The last sleep is cut to what remains, so total sleep never exceeds waitTimeout.
				// For example, waitTimeout 250 tries at 0, 100 and 200 ms, sleeps 100, 100 and 50,
				// then returns false at 250 ms without a fourth try.
				if (remainingTime < DefaultThreadSleep) {
					sleepTime = remainingTime;
				}
				Thread.sleep(sleepTime);

				remainingTime = remainingTime - sleepTime;
				// Remaining time is checked only after a sleep, so every bounded wait makes at
				// least one attempt.
				if (remainingTime <= 0) {
					return false;
				}
			}
		} catch (Exception e) {
			// Wraps InterruptedException from the sleeps as BullException, and also the
			// IllegalArgumentException Thread.sleep throws when a negative waitTimeout yields a
			// negative sleep.
			throw new BullException(e);
		}
	}

	@Override
	public boolean unlock(String key) throws BullException {
		// The key is passed as KEYS[1], so the script runs on the node that owns its slot, where
		// the check and the delete cannot be split by another client.
		try {
			// Returns true only when this client's lock was deleted. It is false, for example, when
			// the lease had already expired, even if another client holds the lock since.
			return (Long) jedisCluster.eval(UNLOCK_SCRIPT, Collections.singletonList(key), Collections.singletonList(lockValue)) > 0;
		} catch (JedisException e) {
			throw new BullException(e);
		}
	}

	@Override
	public BullPipeline pipelined() throws BullException {
		// Each call makes a new batch that borrows node connections and reloads the slot map; the
		// caller must close it.
		return new BullPipelineClusterImpl(jedisCluster);
	}
}
