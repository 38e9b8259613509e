package com.drarator.enos.connect_service.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * AllArgsConstructor takes fields in declaration order (assetId, productKey, deviceKey), so
 * reordering the fields silently reorders its arguments.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DeviceIdentifier implements Serializable {

    private static final long serialVersionUID = -4945878197734035629L;

    private String assetId;
    private String productKey;
    private String deviceKey;

    /**
     * Identifies the device by its asset ID
     */
    public DeviceIdentifier(String assetId) {
        this.assetId = assetId;
        this.productKey = null;
        this.deviceKey = null;
    }

    /**
     * Identifies the device by productKey and deviceKey
     */
    public DeviceIdentifier(String productKey, String deviceKey) {
        this.assetId = null;
        this.productKey = productKey;
        this.deviceKey = deviceKey;
    }

    /**
     * @param assetId the assetId to set
     */
    public DeviceIdentifier setAssetId(String assetId) {
        // Returns this for chaining. Because a method with this name exists, Lombok generates no
        // void setter for assetId.
        this.assetId = assetId;
        return this;
    }

    /**
     * Set productKey & deviceKey
     */
    public DeviceIdentifier setKey(String productKey, String deviceKey) {
        // Both keys are set together because they identify the device only as a pair; assetId is
        // left unchanged.
        this.productKey = productKey;
        this.deviceKey = deviceKey;
        return this;
    }

    /**
     * @return the assetId
     */
    public String getAssetId() {
        return assetId;
    }

    /**
     * @return the productKey
     */
    public String getProductKey() {
        return productKey;
    }

    /**
     * @return the deviceKey
     */
    public String getDeviceKey() {
        return deviceKey;
    }

    /**
     * @param productKey the productKey to set
     */
    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    /**
     * @param deviceKey the deviceKey to set
     */
    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }
}
