/*
 * Builds a POST body with the action batchCreate. The product key, the list of devices and the
 * secret flag are each passed to putIfNonNull under a key equal to the field name.
 */
package com.drarator.enos.connect_service.v2_4.device.req;

import com.drarator.enos.connect_service.vo.DeviceCreateVo;
import com.google.common.collect.Maps;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;
import java.util.Map;

@Data
@EqualsAndHashCode(callSuper = true)
public class BatchCreateDeviceRequest extends AbstractDeviceRequest {

    private String productKey;
    private List<DeviceCreateVo> deviceList;
    private Boolean requireSecret;

    @Override
    public Map<String, Object> bodyParams() {
        // A new map on each call, so callers that change the returned map do not affect later
        // calls.
        Map<String, Object> bizParams = Maps.newHashMap();
        super.putIfNonNull(bizParams,"productKey", productKey);
        super.putIfNonNull(bizParams,"deviceList", deviceList);
        super.putIfNonNull(bizParams,"requireSecret", requireSecret);
        return bizParams;
    }

    @Override
    protected String action() {
        return "batchCreate";
    }

    public String method() {
        return "POST";
    }
}
