/*
 * Holds a device's asset ID, product key and device key together with its device secret and
 * session key as a serializable value object. Each field has a plain getter and setter, and
 * Lombok's @Data adds equals, hashCode and toString while leaving the hand-written accessors in
 * place.
 */
package com.drarator.enos.connect_service.vo;

import java.io.Serializable;

import lombok.Data;

@Data
class DeviceCredential implements Serializable{

	/**
	 * Fixed serialization stamp; changing it stops earlier serialized instances from
	 * deserializing.
	 */
	private static final long serialVersionUID = 3224984221322046666L;

	private String assetId;

	private String productKey;
	
	private String deviceKey;
	
	private String deviceSecret;
	
	private String sessionKey;

	public String getAssetId() {
		return assetId;
	}

	public String getProductKey() {
		return productKey;
	}

	public String getDeviceKey() {
		return deviceKey;
	}

	public String getDeviceSecret() {
		return deviceSecret;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}

	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}

	public void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;
	}

	public void setDeviceSecret(String deviceSecret) {
		this.deviceSecret = deviceSecret;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

}
