/*
 * Rebuilds registered Bull clients when Lion reports a change to a cluster's address or password
 * key. onChange takes the cluster name from the key, reads that cluster's mode through LionUtil,
 * and rebuilds its client only when the mode is not 1.
 */
package com.teldavik.arch.bull.util;

import com.teldavik.arch.bull.client.BullClient;
import com.teldavik.arch.lion.client.ConfigChange;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lion配置变更
 *
 */
public class LionConfigChange implements ConfigChange{
	
	private static final Logger LOGGER = LoggerFactory.getLogger(LionConfigChange.class);
	
	/**
	 * Synchronized map by cluster name; registering the same name again replaces the earlier
	 * client.
	 */
	private Map<String,BullClient> bullClients = Collections.synchronizedMap(new HashMap<String,BullClient>());
	
	/**
	 * 默认构造函数
	 */
	public LionConfigChange() {
		super();
	}
	
	public LionConfigChange(String clusterName,BullClient bullClient) {
		this();
		bullClients.put(clusterName, bullClient);
	}
	
	public void addBullClient(String clusterName,BullClient bullClient) {
		bullClients.put(clusterName, bullClient);
	}

	/* (non-Javadoc)
	 * @see com.teldavik.arch.lion.client.ConfigChange#onChange(java.lang.String, java.lang.String)
	 */
	@Override
	public void onChange(String key, String value) {
		LOGGER.info("config change, key = " + key + ", value = " + value);
		
		String clusterName = null;
		// "orders.addr" and "orders.password" both give cluster "orders"; other keys leave
		// clusterName null and are ignored, as is a bare ".addr", which gives an empty name.
		if(key.endsWith(".addr")) {
			clusterName = key.substring(0, key.length() - ".addr".length());
		}
		
		if(null == clusterName && key.endsWith(".password")) {
			clusterName = key.substring(0, key.length() - ".password".length());
		}
		
		if(null != clusterName && !clusterName.isEmpty()) {
			String clusterModeConfigName = clusterName + ".mode";
			// A failed read returns 0 from LionUtil, which counts as a non-1 mode and leads to a
			// rebuild.
			int curMode = LionUtil.getInstance().getIntValue(clusterModeConfigName);
			if(curMode == 1) {
				return;
			}
			
			BullClient bullClient = bullClients.get(clusterName);
			if(bullClient != null) {
				bullClient.rebuildClient();
			}
		}
	}

}
