package com.teldavik.arch.bull.client;

import com.teldavik.arch.bull.exception.BullException;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Operations on string keys with Redis-style names; every call may throw BullException. BullClient
 * implements it by prefixing each key with its namespace and forwarding the call to a wrapped
 * instance.
 */
public interface Bull {

    /**
     * 设置key过期时间
     * @param key key
     * @param seconds 过期时间（秒）
     * @return 1: 成功, 0: 失败
     */
    Long expire(String key, int seconds) throws BullException;

    /**
     * 获取剩余的缓存自动过期时间（秒）
     * @param key key
     * @return 当key不存在-2, key存在但没有设置剩余生存时间-1, key剩余时间n（秒）
     */
    Long ttl(String key) throws BullException;

    /**
     * 判断key是否存在
     * @param key
     * @return true: 存在, false: 不存在
     *
     */
    Boolean exists(String key) throws BullException;

    /**
     * 根据key获取value
     *
     * @param key
     * @return key不存在: null; 存在: value
     * @throws BullException
     */
    String get(String key) throws BullException;

    String getSet(String key, String val) throws BullException;

    Long setnx(String key, String value) throws BullException;

    String setex(String key, int seconds, String value) throws BullException;

    String set(String key, String value) throws BullException;

    /**
     * BullClient forwards nxxx, expx and time unchanged and prefixes only the key, so the values
     * they accept are set by the wrapped implementation.
     */
    String set(String key, String value, String nxxx, String expx, long time) throws BullException;

    Long del(String key) throws BullException;

    /**
     * BullClient prefixes each element separately and passes on an array of the same length, so an
     * empty array is forwarded as empty.
     */
    Long del(String... keys) throws BullException;

    String type(String key) throws BullException;

    /**
     * This pattern is the one argument that BullClient forwards without the namespace prefix. A
     * caller matching inside its namespace must include the prefix itself.
     */
    Set<String> keys(String pattern) throws BullException;

    Long incr(String key) throws BullException;

    Long decr(String key) throws BullException;

    byte[] getBytes(String key) throws BullException;

    String setBytes(String key, byte[] val) throws BullException;

    /**
     * Returns primitive long, unlike the Long of the other write methods, so no null result can
     * come back from here or from pushStack.
     */
    long enQueue(String key, String... val) throws BullException;

    String deQueue(String key) throws BullException;

    long pushStack(String key, String... val) throws BullException;

    String popStack(String key) throws BullException;

    Long hset(String key, String field, String val) throws BullException;

    Long hsetnx(String key, String field, String value) throws BullException;

    String hget(String key, String field) throws BullException;

    Long hdel(String key, String... fields) throws BullException;

    String hmset(String key, Map<String, String> hash) throws BullException;

    String hmset(byte[] key, Map<byte[], byte[]> hash) throws BullException;

    List<String> hmget(String key, String... fields) throws BullException;

    List<byte[]> hmget(byte[] key, byte[]... fields) throws BullException;

    Map<String, String> hgetAll(String key) throws BullException;

    /**
     * byte[] has identity-based equals and hashCode, so a hash-based result map cannot be looked
     * up with a new array of equal contents.
     */
    Map<byte[], byte[]> hgetAll(byte[] key) throws BullException;

    Long hlen(String key) throws BullException;

    Long sadd(String key, String... members) throws BullException;

    String spop(String key) throws BullException;

    Long srem(String key, String... members) throws BullException;

    Set<String> smembers(String key) throws BullException;

    Boolean sismember(String key, String member) throws BullException;

    Long lpush(String key, String... strings) throws BullException;

    Long rpush(String key, String... strings) throws BullException;

    String ltrim(String key, long start, long end) throws BullException;

    List<String> lrange(String key, long start, long end) throws BullException;

    String lindex(String key, long index) throws BullException;

    String lset(String key, long index, String value) throws BullException;

    Long lrem(String key, long count, String value) throws BullException;

    Long llen(String key) throws BullException;

    String lpop(String key) throws BullException;

    String rpop(String key) throws BullException;

    /**
     * 加锁 Lock key等待1分钟 如果1分钟还未获得锁，return 加锁超时失败 如果1分钟后获得了锁，锁的时长是1分钟，1分钟后将自动释放锁
     * @param key
     * @return 获取成功true，获取失败false
     * @throws BullException 参数不合法抛出此异常
     */
    boolean lock(String key) throws BullException;

    /**
     * 加锁 Lock key等待1分钟 如果1分钟还未获得锁，return 加锁失败 如果1分钟内获得了锁，锁的时长是lockTimeout, lockTimeout毫秒后将自动释放锁
     * @param key
     * @param lockTimeout 锁有效时长 (毫秒)
     * @return 获取成功true，获取失败false
     * @throws BullException 参数不合法抛出此异常
     */
    boolean lock(String key, long lockTimeout) throws BullException;

    /**
     * 加锁 Lock key等待waitTimeout毫秒 如果waitTimeout毫秒还未获得锁，return 加锁失败 如果waitTimeout毫秒内获得了锁，锁的时长是lockTimeout,
     * lockTimeout毫秒后将自动释放锁
     * @param key
     * @param waitTimeout
     * @param lockTimeout 锁有效时长 (毫秒)
     * @return 获取成功true，获取失败false
     * @throws BullException 参数不合法抛出此异常
     */
    boolean lock(String key, long waitTimeout, long lockTimeout) throws BullException;

    /**
     * 释放锁 Unlock key,释放锁
     * @param key
     * @return 释放成功true，释放失败false
     * @throws BullException
     */
    boolean unlock(String key) throws BullException;

    /**
     * Clent Pipelined commands
     * @return BullPipeline object
     * @throws BullException
     */
    BullPipeline pipelined() throws BullException;

}
