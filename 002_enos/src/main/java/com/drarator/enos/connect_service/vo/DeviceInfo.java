package com.drarator.enos.connect_service.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

@Data
public class DeviceInfo implements Serializable {

	/**
	 * Kept fixed; changing it makes previously serialized DeviceInfo instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 7232193428648045154L;

	private String orgId;

	private String assetId;

	private String modelId;

	private String modelIdPath;

	private String productKey;

	private StringI18n productName;

	private String productType;

	private String dataFormat;

	private String deviceKey;

	private StringI18n deviceName;

	private String deviceDesc;

	private String timezone;

	/**
	 * Values are untyped Objects, so callers must check or cast each one themselves.
	 */
	private Map<String, Object> deviceAttributes;

	private Map<String, String> deviceTags;

	private String mirrorSource;

	private String firmwareVersion;

	/**
	 * The time fields are Long wrappers and stay null until set. Unboxing an unset one to long
	 * throws NullPointerException.
	 */
	private Long createTime;

	/**
	 * Free-form String; nothing here limits it to a fixed set of values.
	 */
	private String status;

	private Long activeTime;

	private Long lastOnlineTime;

	private Long lastOfflineTime;

	private Long measurepointLastUpdate;

	private Long eventLastUpdate;

	private Long attributeLastUpdate;

	private Long featureLastUpdate;

	/**
	 * @return the orgId
	 */
	public String getOrgId() {
		return orgId;
	}

	/**
	 * @return the assetId
	 */
	public String getAssetId() {
		return assetId;
	}

	/**
	 * @return the modelId
	 */
	public String getModelId() {
		return modelId;
	}

	/**
	 * @return the modelIdPath
	 */
	public String getModelIdPath() {
		return modelIdPath;
	}

	/**
	 * @return the productKey
	 */
	public String getProductKey() {
		return productKey;
	}

	/**
	 * @return the productName
	 */
	public StringI18n getProductName() {
		return productName;
	}

	/**
	 * @return the productType
	 */
	public String getProductType() {
		return productType;
	}

	/**
	 * @return the dataFormat
	 */
	public String getDataFormat() {
		return dataFormat;
	}

	/**
	 * @return the deviceKey
	 */
	public String getDeviceKey() {
		return deviceKey;
	}

	/**
	 * @return the deviceName
	 */
	public StringI18n getDeviceName() {
		return deviceName;
	}

	/**
	 * @return the deviceDesc
	 */
	public String getDeviceDesc() {
		return deviceDesc;
	}

	/**
	 * @return the timezone
	 */
	public String getTimezone() {
		return timezone;
	}

	/**
	 * @return the deviceAttributes
	 */
	public Map<String, Object> getDeviceAttributes() {
		// Returns the stored map itself, not a copy, so a caller's changes alter this object and
		// its equals and hashCode. It is null if never set.
		return deviceAttributes;
	}

	/**
	 * @return the deviceTags
	 */
	public Map<String, String> getDeviceTags() {
		// As with getDeviceAttributes, the live map is returned, so changing it changes this
		// object.
		return deviceTags;
	}

	/**
	 * @return the mirrorSource
	 */
	public String getMirrorSource() {
		return mirrorSource;
	}

	/**
	 * @return the firmwareVersion
	 */
	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	/**
	 * @return the createTime
	 */
	public Long getCreateTime() {
		return createTime;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @return the activeTime
	 */
	public Long getActiveTime() {
		return activeTime;
	}

	/**
	 * @return the lastOnlineTime
	 */
	public Long getLastOnlineTime() {
		return lastOnlineTime;
	}

	/**
	 * @return the lastOfflineTime
	 */
	public Long getLastOfflineTime() {
		return lastOfflineTime;
	}

	/**
	 * @return the measurepointLastUpdate
	 */
	public Long getMeasurepointLastUpdate() {
		return measurepointLastUpdate;
	}

	/**
	 * @return the eventLastUpdate
	 */
	public Long getEventLastUpdate() {
		return eventLastUpdate;
	}

	/**
	 * @return the attributeLastUpdate
	 */
	public Long getAttributeLastUpdate() {
		return attributeLastUpdate;
	}

	/**
	 * @return the featureLastUpdate
	 */
	public Long getFeatureLastUpdate() {
		return featureLastUpdate;
	}

	/**
	 * @param orgId the orgId to set
	 */
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	/**
	 * @param assetId the assetId to set
	 */
	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}

	/**
	 * @param modelId the modelId to set
	 */
	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	/**
	 * @param modelIdPath the modelIdPath to set
	 */
	public void setModelIdPath(String modelIdPath) {
		this.modelIdPath = modelIdPath;
	}

	/**
	 * @param productKey the productKey to set
	 */
	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}

	/**
	 * @param productName the productName to set
	 */
	public void setProductName(StringI18n productName) {
		this.productName = productName;
	}

	/**
	 * @param productType the productType to set
	 */
	public void setProductType(String productType) {
		this.productType = productType;
	}

	/**
	 * @param dataFormat the dataFormat to set
	 */
	public void setDataFormat(String dataFormat) {
		this.dataFormat = dataFormat;
	}

	/**
	 * @param deviceKey the deviceKey to set
	 */
	public void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;
	}

	/**
	 * @param deviceName the deviceName to set
	 */
	public void setDeviceName(StringI18n deviceName) {
		this.deviceName = deviceName;
	}

	/**
	 * @param deviceDesc the deviceDesc to set
	 */
	public void setDeviceDesc(String deviceDesc) {
		this.deviceDesc = deviceDesc;
	}

	/**
	 * @param timezone the timezone to set
	 */
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	/**
	 * @param deviceAttributes the deviceAttributes to set
	 */
	public void setDeviceAttributes(Map<String, Object> deviceAttributes) {
		// The map is stored by reference and null is accepted, so later caller changes show up
		// here and readers must null-check before iterating.
		this.deviceAttributes = deviceAttributes;
	}

	/**
	 * @param deviceTags the deviceTags to set
	 */
	public void setDeviceTags(Map<String, String> deviceTags) {
		// Stored by reference and may be null, as with setDeviceAttributes.
		this.deviceTags = deviceTags;
	}

	/**
	 * @param mirrorSource the mirrorSource to set
	 */
	public void setMirrorSource(String mirrorSource) {
		this.mirrorSource = mirrorSource;
	}

	/**
	 * @param firmwareVersion the firmwareVersion to set
	 */
	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @param activeTime the activeTime to set
	 */
	public void setActiveTime(Long activeTime) {
		this.activeTime = activeTime;
	}

	/**
	 * @param lastOnlineTime the lastOnlineTime to set
	 */
	public void setLastOnlineTime(Long lastOnlineTime) {
		this.lastOnlineTime = lastOnlineTime;
	}

	/**
	 * @param lastOfflineTime the lastOfflineTime to set
	 */
	public void setLastOfflineTime(Long lastOfflineTime) {
		this.lastOfflineTime = lastOfflineTime;
	}

	/**
	 * @param measurepointLastUpdate the measurepointLastUpdate to set
	 */
	public void setMeasurepointLastUpdate(Long measurepointLastUpdate) {
		this.measurepointLastUpdate = measurepointLastUpdate;
	}

	/**
	 * @param eventLastUpdate the eventLastUpdate to set
	 */
	public void setEventLastUpdate(Long eventLastUpdate) {
		this.eventLastUpdate = eventLastUpdate;
	}

	/**
	 * @param attributeLastUpdate the attributeLastUpdate to set
	 */
	public void setAttributeLastUpdate(Long attributeLastUpdate) {
		this.attributeLastUpdate = attributeLastUpdate;
	}

	/**
	 * @param featureLastUpdate the featureLastUpdate to set
	 */
	public void setFeatureLastUpdate(Long featureLastUpdate) {
		this.featureLastUpdate = featureLastUpdate;
	}
}
