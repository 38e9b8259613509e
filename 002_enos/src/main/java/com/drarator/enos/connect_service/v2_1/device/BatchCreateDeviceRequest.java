/*
 * Builds a batch create request. It sends the action and orgId as query parameters and the product
 * key with the device list in the body.
 */
package com.drarator.enos.connect_service.v2_1.device;

import com.drarator.enos.connect_service.vo.DeviceCreateVo;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 子设备管理 - 批量创建子设备
 */
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class BatchCreateDeviceRequest extends AbstractDeviceRequest {

    private String orgId;
    private String productKey;
    private List<DeviceCreateVo> deviceList;


    /**
     * The query carries only action and orgId, and orgId is left out when null. The product key
     * goes in the body instead.
     */
    public Map<String, Object> queryParams() {
        Map<String,Object> map = new HashMap<>(2);
        map.put("action", action());

        if (this.orgId != null) {
            map.put("orgId", this.orgId);
        }

        return map;
    }

    /**
     * Each entry is added only when non-null, so with both fields unset the body is an empty map.
     * The list is put in as is.
     */
    @Override
    public Map<String, Object> bodyParams() {
        Map<String,Object> map = new HashMap<>(7);

        if (this.productKey != null) {
            map.put("productKey", this.productKey);
        }

        if (this.deviceList != null) {
            map.put("deviceList", this.deviceList);
        }

        return map;
    }

    /**
     * Sent as the action query parameter.
     */
    @Override
    protected String action() {
        return "batchCreate";
    }
}
