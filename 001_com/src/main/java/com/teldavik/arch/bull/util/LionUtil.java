/*
 * Lazily created singleton that reads typed values from Lion's ConfigCache. The constructor gets
 * the cache, first by default and then by ZooKeeper address. It registers the single static
 * LionConfigChange as the cache's listener, so clients added through addChange receive change
 * callbacks. Read failures are logged and mapped to default values.
 */
package com.teldavik.arch.bull.util;

import com.teldavik.arch.bull.client.BullClient;
import com.teldavik.arch.lion.EnvZooKeeperConfig;
import com.teldavik.arch.lion.client.ConfigCache;
import com.teldavik.arch.lion.client.LionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LionUtil {

	private static final Logger logger = LoggerFactory.getLogger(LionUtil.class);

	/**
	 * Volatile for the double-checked locking in getInstance; if the constructor throws, instance
	 * stays null and the next call tries again.
	 */
	private static volatile LionUtil instance = null;
	private static ConfigCache configCache = null;
	private static LionConfigChange configChange = new LionConfigChange();

	private LionUtil() {
		// 先取默认实例，失败时再按ZooKeeper地址获取
		try {
			configCache = ConfigCache.getInstance();
		} catch (LionException e) {
			logger.error("Get Config Cache Instance Failed : ", e);
		}
		if (configCache == null) {
			try {
				configCache = ConfigCache.getInstance(EnvZooKeeperConfig.getZKAddress());
				logger.info("Get lion config from " + configCache.getAddress());
			} catch (LionException e) {
				logger.error("Get Config Cache Instance Failed : ", e);
				// When both lookups fail, getInstance throws IllegalStateException.
				throw new IllegalStateException("Get Config Cache Instance Failed", e);
			}
		}
		if (configCache != null) {
			configCache.addChange(configChange);
		}
	}

	public static LionUtil getInstance() {
		if (instance == null) {
			synchronized (LionUtil.class) {
				if (instance == null) {
					instance = new LionUtil();
				}
			}
		}
		return instance;
		
	}

	public synchronized void addChange(String clusterName, BullClient bullClient) {
		configChange.addBullClient(clusterName, bullClient);
	}

	/**
	 * On a LionException this returns "", getDoubleValue returns 0.0 and getIntValue returns 0, so
	 * callers cannot tell a failed read from a stored value.
	 */
	public String getValue(String key) {
		String value;
		try {
			value = configCache.getProperty(key);
		} catch (LionException e) {
			logger.error("get key error, key = " + key, e);
			value = "";
		}

		return value;
	}
	
	public Double getDoubleValue(String key) {
		Double value;
		try {
			value = configCache.getDoubleProperty(key);
		} catch (LionException e) {
			logger.error("get key error, key = " + key, e);
			value = 0.0;
		}
		return value;
	}
	
	public Integer getIntValue(String key) {
		Integer value;
		try {
			value = configCache.getIntProperty(key);
		} catch (LionException e) {
			logger.error("get key error, key = " + key, e);
			value = 0;
		}
		return value;
	}

}
