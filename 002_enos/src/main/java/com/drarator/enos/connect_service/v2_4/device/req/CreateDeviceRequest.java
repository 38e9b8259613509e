/*
 * Builds the POST body for the create action from the fields set on this object. Each field is
 * passed to putIfNonNull under a key equal to its name, so the body keys match the field names one
 * for one.
 */
package com.drarator.enos.connect_service.v2_4.device.req;

import com.drarator.enos.api.common.constant.common.StringI18n;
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
    /**
     * A StringI18n object rather than a plain string, so it goes into the body as that object and
     * not as text.
     */
    private StringI18n deviceName;
    private String deviceDesc;

    private Boolean requireSecret;

    @Override
    public Map<String, Object> bodyParams() {
        // A new map on each call, so edits to a returned body never reach a later request.
        Map<String, Object> bizParams = Maps.newHashMap();

        super.putIfNonNull(bizParams,"productKey", productKey);
        super.putIfNonNull(bizParams,"timezone", timezone);
        super.putIfNonNull(bizParams,"deviceAttributes", deviceAttributes);
        super.putIfNonNull(bizParams,"deviceTags", deviceTags);

        // The device's own identity and description follow the product-level fields. Key order
        // carries no meaning in a HashMap.
        super.putIfNonNull(bizParams,"deviceKey", deviceKey);
        super.putIfNonNull(bizParams,"deviceName", deviceName);
        super.putIfNonNull(bizParams,"deviceDesc", deviceDesc);
        super.putIfNonNull(bizParams,"requireSecret", requireSecret);

        return bizParams;
    }

    @Override
    protected String action() {
        return "create";
    }

    public String method() {
        return "POST";
    }
}
