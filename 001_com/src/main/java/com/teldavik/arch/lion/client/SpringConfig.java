package com.teldavik.arch.lion.client;

import java.io.IOException;

/**
 * spring xml注册配置文件
 *
 */
public class SpringConfig extends InitializeConfig{
	
	private ConfigChange change;

	/**
	 * 构造函数
	 * @throws IOException
	 */
	public SpringConfig() throws IOException {
	}
	
	/**
	 * 获得回调对象
	 * @return
	 */
	public ConfigChange getChange() {
		return change;
	}

	/**
	 * 设置回调对象
	 * @param change
	 * @throws LionException
	 */
	public void setChange(ConfigChange change) throws LionException {
		this.change = change;
		ConfigCache.getInstance().addChange(this.change);
    }

}
