package com.teldavik.arch.lion.client;

import com.teldavik.arch.lion.EnvZooKeeperConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lion配置缓存: each key is the znode "/" + key under the ZooKeeper address (which may carry a
 * chroot), its value the node's data as UTF-8. A key is read once and then watched: when its node
 * is created, changed or deleted, the cache reloads it and every registered ConfigChange gets
 * onChange(key, value), with a null value for a deleted node.
 *
 */
public class ConfigCache implements Watcher {

	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigCache.class);

	private static final int SESSION_TIMEOUT = 30 * 1000;

	private static final int CONNECT_TIMEOUT = 10 * 1000;

	private static final Map<String, ConfigCache> INSTANCES = new HashMap<String, ConfigCache>();

	private final String address;

	private final CountDownLatch connected = new CountDownLatch(1);

	/**
	 * Values read so far; a null value marks a key whose node does not exist.
	 */
	private final Map<String, String> cache = Collections.synchronizedMap(new HashMap<String, String>());

	private final List<ConfigChange> changes = new CopyOnWriteArrayList<ConfigChange>();

	private ZooKeeper zk;

	private ConfigCache(String address) throws LionException {
		this.address = address;
		try {
			zk = new ZooKeeper(address, SESSION_TIMEOUT, this);
			if (!connected.await(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)) {
				zk.close();
				throw new LionException("Cannot connect to ZooKeeper " + address);
			}
		} catch (IOException e) {
			throw new LionException(e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new LionException(e);
		}
	}

	/**
	 * @return the instance for the ZooKeeper of this environment, EnvZooKeeperConfig.getZKAddress()
	 */
	public static ConfigCache getInstance() throws LionException {
		return getInstance(EnvZooKeeperConfig.getZKAddress());
	}

	/**
	 * @return the instance for this ZooKeeper address, connecting on first use
	 */
	public static synchronized ConfigCache getInstance(String zkAddress) throws LionException {
		ConfigCache instance = INSTANCES.get(zkAddress);
		if (instance == null) {
			instance = new ConfigCache(zkAddress);
			INSTANCES.put(zkAddress, instance);
		}
		return instance;
	}

	public String getAddress() {
		return address;
	}

	public void addChange(ConfigChange change) {
		changes.add(change);
	}

	/**
	 * @return the value, or null when the key has no node
	 */
	public String getProperty(String key) throws LionException {
		if (cache.containsKey(key)) {
			return cache.get(key);
		}
		return load(key);
	}

	public Integer getIntProperty(String key) throws LionException {
		try {
			return Integer.valueOf(getRequired(key));
		} catch (NumberFormatException e) {
			throw new LionException(e);
		}
	}

	public Double getDoubleProperty(String key) throws LionException {
		try {
			return Double.valueOf(getRequired(key));
		} catch (NumberFormatException e) {
			throw new LionException(e);
		}
	}

	private String getRequired(String key) throws LionException {
		String value = getProperty(key);
		if (value == null) {
			throw new LionException("No config for key " + key);
		}
		return value;
	}

	/**
	 * Reads the key's node and leaves a watch on it, whether or not the node exists.
	 */
	private String load(String key) throws LionException {
		String path = "/" + key;
		try {
			while (true) {
				try {
					byte[] data = zk.getData(path, true, null);
					String value = data == null ? null : new String(data, StandardCharsets.UTF_8);
					cache.put(key, value);
					return value;
				} catch (KeeperException.NoNodeException e) {
					// exists sets a watch that fires when the node is created; it returns non-null
					// when the node was created meanwhile, and the loop reads it.
					if (zk.exists(path, true) == null) {
						cache.put(key, null);
						return null;
					}
				}
			}
		} catch (KeeperException e) {
			throw new LionException(e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new LionException(e);
		}
	}

	@Override
	public void process(WatchedEvent event) {
		if (event.getState() == Event.KeeperState.SyncConnected) {
			connected.countDown();
		}
		if (event.getType() == Event.EventType.None || event.getPath() == null) {
			return;
		}
		String key = event.getPath().substring(1);
		try {
			String value = load(key);
			for (ConfigChange change : changes) {
				change.onChange(key, value);
			}
		} catch (LionException e) {
			LOGGER.error("reload key error, key = " + key, e);
		}
	}

}
