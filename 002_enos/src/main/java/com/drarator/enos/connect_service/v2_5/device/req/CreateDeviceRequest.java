/*
 * Request for creating a device. Lombok generates accessors, equals and hashCode, with equals and
 * hashCode including the superclass fields. bodyParams gathers the fields into a new map under
 * keys that match the field names. action() overrides a superclass hook with "create", and
 * method() returns "POST".
 */
package com.drarator.enos.connect_service.v2_5.device.req;

import com.drarator.enos.api.common.constant.common.StringI18n;
import com.drarator.enos.api.common.constant.request.consistent.mongo.WriteMode;
import com.google.common.collect.Maps;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Map;

@Data
@EqualsAndHashCode(callSuper = true)
public class CreateDeviceRequest extends AbstractDeviceRequest {
    private String productKey;
    private String timezone;
    private Map<String, Object> deviceAttributes;
    private Map<String, String> deviceTags;
    private String deviceKey;
    private StringI18n deviceName;
    private String deviceDesc;
    private Boolean requireSecret;
    private WriteMode writeMode;

    @Override
    public Map<String, Object> bodyParams() {
        // A fresh map is built on every call, so changing one result does not affect later calls.
        // Each field goes through putIfNonNull, and deviceName keeps its StringI18n object rather
        // than a plain string.
        Map<String, Object> params = Maps.newHashMap();
        putIfNonNull(params, "productKey", productKey);
        putIfNonNull(params, "timezone", timezone);
        putIfNonNull(params, "deviceAttributes", deviceAttributes);
        putIfNonNull(params, "deviceTags", deviceTags);
        putIfNonNull(params, "deviceKey", deviceKey);
        putIfNonNull(params, "deviceName", deviceName);
        putIfNonNull(params, "deviceDesc", deviceDesc);
        putIfNonNull(params, "requireSecret", requireSecret);
        putIfNonNull(params, "writeMode", writeMode);
        return params;
    }

    @Override
    protected String action() {
        return "create";
    }

    public String method() {
        return "POST";
    }

}
