/*
 * Wraps a delegate Bull and sends every operation to it, after adding the optional namespace to
 * the key. The ip/port constructors build a single-server delegate for one fixed address. The
 * cluster-name constructors read address, mode and password from LionUtil under keys formed as
 * clusterName plus a suffix, build the delegate and register this client with LionUtil.addChange.
 * rebuildClient re-reads that configuration and swaps in a new delegate. Either way the delegate
 * is a BullInvocationHandler proxy around BullImpl or BullClusterImpl, and the volatile bull field
 * is the one piece of state every operation reads.
 */
package com.teldavik.arch.bull.client;

import com.teldavik.arch.bull.exception.BullException;
import com.teldavik.arch.bull.util.LionUtil;

import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BullClient implements Bull {

    private static Logger logger = LoggerFactory.getLogger(BullClient.class);

    /**
     * Every operation reads this field once per call without locking. volatile makes a delegate
     * replaced by rebuildClient or setBull on one thread visible to callers on other threads. A
     * call already in progress finishes on the delegate it read.
     */
    private volatile Bull bull;

    /**
     * 饼的机器地址
     */
    private Set<InetSocketAddress> clusterAddresses;

    /**
     * NameSpace
     */
    private String nameSpace;

    /**
     * redis的socket read超时时间
     */
    private int readTimeout;

    /**
     * redis的socket的connect超时时间
     */
    private int connectTimeout;


    /**
     * 密码
     */
    private  String password;

    /**
     * 是否使用本地设置的密码
     */
    private boolean isLocalPassword;

    /**
     * 模式 redis部署模式，取值0：单机 1：集群
     */
    private int mode = 0;

    /**
     * Set only by the cluster-name constructors. rebuildClient uses it to form the LionUtil lookup
     * keys.
     */
    private String clusterName;

    /**
     * 饼的默认读超时
     */
    private static final int DEFAULT_READ_TIMEOUT = 10 * 1000;

    /**
     * 饼的默认连接超时
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 10 * 1000;

    public static final int DEFAULT_POOL_MAX_TOTAL = 128;

    /**
     * 从Lion: CLUSTER_ADDR_SUFFIX="clusterName".addr
     * for example:
     * "bull.bullLionServer.addr"= "ip:port;ip:port"
     */
    public static final String CLUSTER_ADDR_SUFFIX = ".addr";

    /**
     * 从Lion: CLUSTER_MODE_SUFFIX="clusterName".mode
     * for example:
     * "bull.bullLionServer.mode"= "1"
     */
    public static final String CLUSTER_MODE_SUFFIX = ".mode";

    /**
     * 从Lion: CLUSTER_PASSWD_SUFFIX="clusterName".password
     * for example:
     * "bull.bullLionServer.password"= "<password>"
     */
    public static final String CLUSTER_PASSWD_SUFFIX = ".password";

    /**
     * Goes before the caller's key and the namespace goes before both. Lock key "order" in
     * namespace "ns" becomes "ns:BullLockorder", so it differs from a plain key "order".
     */
    private static final String LOCK_PREFIX = "BullLock";

    /**
     * Default Lock Key Expire Time
     */
    public static final long LOCK_KEY_EXPIRE = 60 * 1000;

    /**
     * Default wait for the one- and two-argument lock overloads, 60 * 1000 = 60000 ms.
     * LOCK_KEY_EXPIRE supplies the matching default hold time.
     */
    public static final long LOCK_MAX_WAIT = 60 * 1000;

    /**
     * Uses 10 * 1000 = 10000 ms for both the connect and read timeouts, with no password and no
     * namespace.
     */
    public BullClient(String ip, int port) throws BullException {
        this(ip, port, DEFAULT_CONNECT_TIMEOUT, DEFAULT_READ_TIMEOUT);
    }

    public BullClient(String ip, int port, int connectTimeout, int readTimeout) throws BullException {
        this(ip, port, connectTimeout, readTimeout, null);
    }

    /**
     * The delegate is built before clusterAddresses is filled, so a failed connection throws
     * before the address is recorded. mode stays 0, clusterName stays null and nothing is
     * registered with LionUtil, so this client stays bound to the one address given.
     */
    public BullClient(String ip, int port, int connectTimeout, int readTimeout, String password) throws BullException {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.password = password;
        this.bull = initStandAloneMode(ip, port, connectTimeout, readTimeout, password);
        clusterAddresses = new HashSet<>();
        clusterAddresses.add(new InetSocketAddress(ip, port));
        logger.info("Initialize Bull Client Success! ip : " + ip + ", port: " + port);
    }

    public BullClient(String ip, int port, String nameSpace) throws BullException {
        this(ip, port, nameSpace, DEFAULT_CONNECT_TIMEOUT, DEFAULT_READ_TIMEOUT);
    }

    public BullClient(String ip, int port, String nameSpace, String password) throws BullException {
        this(ip, port, nameSpace, DEFAULT_CONNECT_TIMEOUT, DEFAULT_READ_TIMEOUT, password);
    }

    public BullClient(String ip, int port, String nameSpace, int connectTimeout, int readTimeout) throws BullException {
        this(ip, port, nameSpace, connectTimeout, readTimeout, null);
    }

    /**
     * The namespace is stored only after the delegate exists. The delegate never sees it;
     * makeKeyName applies it on each call.
     */
    public BullClient(String ip, int port, String nameSpace, int connectTimeout, int readTimeout, String password) throws BullException {
        this(ip, port, connectTimeout, readTimeout, password);
        this.nameSpace = nameSpace;
        logger.info("NameSpace : " + nameSpace);
    }

    public BullClient(String clusterName) throws BullException {
        this(clusterName, DEFAULT_CONNECT_TIMEOUT, DEFAULT_READ_TIMEOUT);
    }

    public BullClient(String clusterName, int connectTimeout, int readTimeout) throws BullException {
        this(clusterName, connectTimeout, readTimeout, null);
    }

    /**
     * The order of steps matters. The password is settled first because initBullClient receives
     * it. this.mode must be assigned before initBullClient runs, because that method branches on
     * the field and not on a parameter.
     */
    public BullClient(String clusterName, int connectTimeout, int readTimeout, String password) throws BullException {

        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.clusterName = clusterName;
        // A password passed in here counts as local. It then wins over the configured value both
        // now and in every later rebuildClient.
        this.isLocalPassword = null != password;
        this.password = isLocalPassword ? password : getPassword(clusterName);

        String clusterInfo = getAddr(clusterName);

        this.clusterAddresses = parserConf(clusterInfo);
        this.mode = getMode(clusterName);

        this.bull = initBullClient(clusterAddresses, connectTimeout, readTimeout, this.password);

        // 增加lion变更通知
        LionUtil.getInstance().addChange(clusterName, this);

        logger.info("Initialize Bull Client Success! cluster name : " + clusterName);
    }

    /**
     * Uses the default timeouts and the password from configuration. The namespace is set after
     * the cluster constructor has already built the delegate.
     */
    public BullClient(String clusterName, String nameSpace) throws BullException {
        this(clusterName);
        this.nameSpace = nameSpace;
        logger.info("NameSpace : " + nameSpace);
    }

    public BullClient(String clusterName, String nameSpace, String password) throws BullException {
        this(clusterName, DEFAULT_CONNECT_TIMEOUT, DEFAULT_READ_TIMEOUT, password);
        this.nameSpace = nameSpace;
        logger.info("NameSpace : " + nameSpace);
    }

    /**
     * The parameter maxWaitMills carries the connect timeout. A BullException from BullImpl is
     * logged and thrown on, so no null client is ever returned.
     */
    private Bull initStandAloneMode(String ip, int port, int maxWaitMills, int timeout, String password) throws BullException {
        logger.info("InitStandAloneMode : " + ip + ":" + port);

        try {
            // 代理BullImpl
            // The proxy from BullInvocationHandler is cast to Bull, so it must implement that
            // interface.
            return (Bull) new BullInvocationHandler(new BullImpl(ip, port, maxWaitMills, timeout, password)).getProxy();
        } catch (BullException e) {
            logger.error("Failed to initialize Bull Client");
            // Only the message is logged at error level; the stack trace goes to info level. The
            // exception is then thrown on to the constructor or to rebuildClient.
            logger.info("Exception : ", e);
            throw e;
        }
    }

    /**
     * As in initStandAloneMode, a BullException from BullClusterImpl is logged and thrown on.
     */
    private Bull initClusterMode(Set<InetSocketAddress> clusterAddresses, int connectTimeout, int readTimeout, String password) throws BullException {
        // Logs every address in the set through the set's toString.
        logger.info("InitClusterMode : " + clusterAddresses.toString());

        try {
            // 代理BullClusterImpl
            return (Bull) new BullInvocationHandler(new BullClusterImpl(clusterAddresses, connectTimeout, readTimeout, password)).getProxy();
        } catch (BullException e) {
            logger.error("Failed to initialize Bull Client");
            logger.info("Exception : ", e);
            throw e;
        }
    }

    /**
     * Picks the implementation from the mode field: 0 gives the single-server path and any other
     * value gives the cluster path. An empty address set is rejected before any connection is
     * attempted.
     */
    private Bull initBullClient(Set<InetSocketAddress> clusterAddresses, int connectTimeout, int readTimeout, String password) throws BullException {
        int addressSize = clusterAddresses.size();

        if (addressSize == 0) {
            throw new BullException("Redis Address is empty");
        }

        if (mode == 0) {
            // Stand Alone mode
            Iterator<InetSocketAddress> it = clusterAddresses.iterator();
            // HashSet iteration order is not the order in the configuration string. With mode 0
            // and "hostA:6379;hostB:6380", either host may be chosen, and the other is ignored.
            InetSocketAddress first = it.next();
            // getHostName can do a reverse name lookup when the address was given as an IP
            // literal.
            return initStandAloneMode(first.getHostName(), first.getPort(), connectTimeout, readTimeout, password);
        } else {
            // cluster mode
            return initClusterMode(clusterAddresses, connectTimeout, readTimeout, password);
        }
    }

    /**
     * 从Lion获取集群模式
     *
     * @param clusterName 饼集群标识
     * @return
     */
    private int getMode(String clusterName) {
        // For cluster "bull.x" this looks up "bull.x.mode".
        String clusterModeConfigName = clusterName + CLUSTER_MODE_SUFFIX;
        return LionUtil.getInstance().getIntValue(clusterModeConfigName);
    }

    /**
     * 从Lion获取集群地址信息
     *
     * @param clusterName 饼集群标识
     * @return
     */
    private String getAddr(String clusterName) {
        // For cluster "bull.x" this looks up "bull.x.addr". The value must be in the format
        // parserConf accepts.
        String clusterAddrConfigName = clusterName + CLUSTER_ADDR_SUFFIX;
        return LionUtil.getInstance().getValue(clusterAddrConfigName);
    }


    /**
     * 从Lion获取密码
     *
     * @param clusterName 饼集群标识
     * @return
     */
    private  String getPassword(String clusterName) {
        String clusterPasswdConfigName = clusterName + CLUSTER_PASSWD_SUFFIX;
        String passwd = LionUtil.getInstance().getValue(clusterPasswdConfigName);
        // A missing value, or one made only of whitespace, becomes null, so the delegate is built
        // with no password. For example "\t " is stripped to "" and gives null. Any other value is
        // returned unchanged, surrounding spaces included, so " abc " keeps its spaces.
        return (null == passwd || "".equals(passwd.replaceAll("\\s+",""))) ? null : passwd;
    }


    /**
     * Re-reads address, mode and password and replaces the delegate. synchronized stops two
     * rebuilds from interleaving their field writes, but ordinary operations are not synchronized
     * and keep using whichever delegate bull holds. Only BullException is caught. A malformed
     * address string makes parserConf throw a runtime exception, which reaches the caller.
     */
    public synchronized void rebuildClient() {
        try {
            String clusterAddress = getAddr(clusterName);

            this.clusterAddresses = parserConf(clusterAddress);
            this.mode = getMode(clusterName);

            // 密码更新策略：以本地设置为先，如果本地设置了密码，则远端密码和本地密码不一致的话会打印警告
            String remotePassword = getPassword(clusterName);
            // Without a local password the configured value replaces the current one, and a blank
            // configured value becomes null. With a local password it is kept and only a warning
            // is logged when the two differ.
            if(!isLocalPassword) {
                this.password = remotePassword;
            } else if(null !=this.password && !this.password.equals(remotePassword)) {
                logger.warn("password in lion will not overwrite the local-setting password");
            }

            // clusterAddresses, mode and password are already updated at this point. If
            // initBullClient throws, those fields hold the new values while bull still holds the
            // previous delegate.
            this.bull = initBullClient(clusterAddresses, this.connectTimeout, this.readTimeout, this.password);

            logger.info("rebuildClient success : " + clusterAddress);
        } catch (BullException e) {
            // Concatenating e logs only its toString, not its stack trace.
            logger.error("rebuildClient failed" + e);
        }
    }

    /**
     * 解析ip:port的conf为InetSocketAddress集合
     *
     * @param conf ip:port的conf, 多个ip:port;ip:port
     * @return 返回InetSocketAddress集合
     */
    private Set<InetSocketAddress> parserConf(String conf) {
        // Parses "host:port" entries separated by ';'. "hostA:6379;hostB:6380" gives two
        // addresses, and a repeated entry collapses into one. Whitespace is not trimmed. An entry
        // without ':' throws ArrayIndexOutOfBoundsException, a non-numeric port throws
        // NumberFormatException, and a port outside 0..65535 makes InetSocketAddress throw
        // IllegalArgumentException. Parts after a second ':' are ignored, so "h:1:x" gives port 1.
        Set<InetSocketAddress> addressSet = new HashSet<>();

        // 赋值地址
        String[] ipAndPortList = conf.split(";");
        for (String ipAndPortString : ipAndPortList) {
            String[] ipAndPort = ipAndPortString.split(":");
            String ip = ipAndPort[0];
            int port = Integer.parseInt(ipAndPort[1]);
            addressSet.add(new InetSocketAddress(ip, port));
        }
        return addressSet;
    }

    public Bull getBull() {
        return bull;
    }

    /**
     * A delegate set here still receives namespaced keys, because this class applies the prefix.
     * clusterAddresses and mode are left unchanged.
     */
    public void setBull(Bull bull) {
        this.bull = bull;
    }

    /**
     * With namespace "ns", key "k" becomes "ns:k". A null or empty namespace leaves the key as it
     * is. String concatenation turns a null key into "ns:null".
     */
    private String makeKeyName(String key) {
        if (nameSpace == null || nameSpace.isEmpty()) {
            return key;
        }

        return nameSpace + ":" + key;
    }

    /**
     * Namespace bytes use the platform default charset and are joined before the key bytes with
     * ':', as in makeKeyName(String). Namespace "ns" and key "k" give the bytes of "ns:k". Only the
     * key is prefixed, never hash fields.
     */
    private byte[] makeKeyName(byte[] key) {
        if (nameSpace == null || nameSpace.isEmpty()) {
            return key;
        }

        byte[] nameSpaceBytes = (nameSpace + ":").getBytes();
        byte[] res = new byte[nameSpaceBytes.length + key.length];
        System.arraycopy(nameSpaceBytes, 0, res, 0, nameSpaceBytes.length);
        System.arraycopy(key, 0, res, nameSpaceBytes.length, key.length);
        return res;
    }

    /**
     * Like every single-key method below, only the key is namespaced; values, fields and members
     * pass to the delegate unchanged.
     */
    @Override
    public String get(final String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.get(redisKey);
    }

    @Override
    public String set(final String key, final String val) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.set(redisKey, val);
    }

    @Override
    public String set(String key, String value, String nxxx, String expx, long time) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.set(redisKey, value, nxxx, expx, time);
    }

    @Override
    public String getSet(String key, String val) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.getSet(redisKey, val);
    }

    @Override
    public String setex(String key, int seconds, String value) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.setex(redisKey, seconds, value);
    }

    @Override
    public Long setnx(String key, String value) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.setnx(redisKey, value);
    }

    @Override
    public byte[] getBytes(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.getBytes(redisKey);
    }

    @Override
    public String setBytes(String key, byte[] val) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.setBytes(redisKey, val);
    }

    @Override
    public long enQueue(String key, String... val) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.enQueue(redisKey, val);
    }

    @Override
    public String deQueue(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.deQueue(redisKey);
    }

    @Override
    public long pushStack(String key, String... val) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.pushStack(redisKey, val);
    }

    @Override
    public String popStack(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.popStack(redisKey);
    }

    @Override
    public Long hset(final String key, final String field, final String val) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.hset(redisKey, field, val);
    }

    @Override
    public Long hsetnx(String key, String field, String value) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.hsetnx(redisKey, field, value);
    }

    @Override
    public String hget(String key, String field) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.hget(redisKey, field);
    }

    @Override
    public Long hdel(String key, String... fields) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.hdel(redisKey, fields);
    }

    @Override
    public String hmset(String key, Map<String, String> hash) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.hmset(redisKey, hash);
    }

    @Override
    public String hmset(byte[] key, Map<byte[], byte[]> hash) throws BullException {
        byte[] redisKey = makeKeyName(key);
        return bull.hmset(redisKey, hash);
    }

    @Override
    public List<String> hmget(String key, String... fields) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.hmget(redisKey, fields);
    }

    @Override
    public List<byte[]> hmget(byte[] key, byte[]... fields) throws BullException {
        byte[] redisKey = makeKeyName(key);
        return bull.hmget(redisKey, fields);
    }

    @Override
    public Map<String, String> hgetAll(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.hgetAll(redisKey);
    }

    @Override
    public Map<byte[], byte[]> hgetAll(byte[] key) throws BullException {
        byte[] redisKey = makeKeyName(key);
        return bull.hgetAll(redisKey);
    }

    @Override
    public Long hlen(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.hlen(redisKey);
    }

    @Override
    public Long del(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.del(redisKey);
    }

    @Override
    public Long del(String... keys) throws BullException {
        // A new array is filled, so the caller's array keeps its unprefixed keys. An empty
        // argument list forwards an empty array.
        String[] redisKeys = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            redisKeys[i] = makeKeyName(keys[i]);
        }
        return bull.del(redisKeys);
    }

    @Override
    public String type(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.type(redisKey);
    }

    @Override
    public Set<String> keys(String pattern) throws BullException {
        // The pattern is not namespaced, so it can match keys outside this client's namespace. The
        // result is returned without removing any prefix.
        return bull.keys(pattern);
    }

    @Override
    public Long incr(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.incr(redisKey);
    }

    @Override
    public Long decr(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.decr(redisKey);
    }

    @Override
    public Long sadd(String key, String... members) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.sadd(redisKey, members);
    }

    @Override
    public String spop(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.spop(redisKey);
    }

    @Override
    public Long srem(String key, String... members) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.srem(redisKey, members);
    }

    @Override
    public Set<String> smembers(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.smembers(redisKey);
    }

    @Override
    public Boolean sismember(String key, String member) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.sismember(redisKey, member);
    }

    @Override
    public Long lpush(String key, String... strings) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.lpush(redisKey, strings);
    }

    @Override
    public Long rpush(String key, String... strings) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.rpush(redisKey, strings);
    }

    @Override
    public String ltrim(String key, long start, long end) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.ltrim(redisKey, start, end);
    }

    @Override
    public List<String> lrange(String key, long start, long end) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.lrange(redisKey, start, end);
    }

    @Override
    public String lindex(String key, long index) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.lindex(redisKey, index);
    }

    @Override
    public String lset(String key, long index, String value) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.lset(redisKey, index, value);
    }

    @Override
    public Long lrem(String key, long count, String value) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.lrem(redisKey, count, value);
    }

    @Override
    public Long llen(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.llen(redisKey);
    }

    @Override
    public String lpop(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.lpop(redisKey);
    }

    @Override
    public String rpop(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.rpop(redisKey);
    }

    public Set<InetSocketAddress> getClusterAddresses() {
        // Returns the set currently held. rebuildClient replaces this reference instead of
        // changing the old set.
        return clusterAddresses;
    }

    public void setClusterAddresses(Set<InetSocketAddress> clusterAddresses) {
        // Only the stored set changes; the delegate is not rebuilt, and the next rebuildClient
        // overwrites the value.
        this.clusterAddresses = clusterAddresses;
    }

    @Override
    public Long expire(String key, int seconds) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.expire(redisKey, seconds);
    }

    @Override
    public Long ttl(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.ttl(redisKey);
    }

    @Override
    public Boolean exists(String key) throws BullException {
        String redisKey = makeKeyName(key);
        return bull.exists(redisKey);
    }

    @Override
    public boolean lock(String key) throws BullException {
        // Waits up to 60000 ms and holds the lock for 60000 ms.
        return lock(key, LOCK_MAX_WAIT, LOCK_KEY_EXPIRE);
    }

    @Override
    public boolean lock(String key, long lockTimeout) throws BullException {
        return lock(key, LOCK_MAX_WAIT, lockTimeout);
    }

    @Override
    public boolean lock(String key, long waitTimeout, long lockTimeout) throws BullException {
        // Negative times are rejected here. Zero passes through to the delegate.
        if (waitTimeout < 0 || lockTimeout < 0) {
            throw new BullException("Invalid Parameter");
        }

        // The prefix is added before the namespace, giving "ns:BullLock" + key. unlock builds the
        // key the same way. Changing the order in only one of the two would make lock and unlock
        // use different keys.
        String redisKey = makeKeyName(LOCK_PREFIX + key);
        return bull.lock(redisKey, waitTimeout, lockTimeout);
    }

    @Override
    public boolean unlock(String key) throws BullException {
        String redisKey = makeKeyName(LOCK_PREFIX + key);
        return bull.unlock(redisKey);
    }

    @Override
    public BullPipeline pipelined() throws BullException {
        // The pipeline comes straight from the delegate and is not wrapped, so this class does not
        // apply makeKeyName to commands sent through it.
        return bull.pipelined();
    }

}
