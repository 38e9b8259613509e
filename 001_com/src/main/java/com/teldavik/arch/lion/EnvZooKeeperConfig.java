package com.teldavik.arch.lion;

/**
 * ZooKeeper address of this environment, from the system property "lion.zk.address". A chroot
 * suffix such as "127.0.0.1:2181/lion" puts the config keys under that path.
 *
 */
public class EnvZooKeeperConfig {

	public static final String ZK_ADDRESS_PROPERTY = "lion.zk.address";

	public static final String DEFAULT_ZK_ADDRESS = "127.0.0.1:2181";

	private EnvZooKeeperConfig() {

	}

	public static String getZKAddress() {
		return System.getProperty(ZK_ADDRESS_PROPERTY, DEFAULT_ZK_ADDRESS);
	}

}
