package com.teldavik.arch.lion.client;

/**
 * Lion配置变更回调接口类
 *
 */
public interface ConfigChange {
	
	/**
	 * Lion配置变更
	 * @param key	配置key
	 * @param value	配置value
	 */
	public void onChange(String key, String value);

}
