/*
 * Asks for the device paths of a set of assets. The query map holds the action and orgId, and the
 * body map holds the action plus the asset ID list when one is set. GetDevicePathsResponse returns
 * a map whose values are lists of paths, each path a list of SimpleNodeInfoVo.
 */
package com.drarator.enos.connect_service.v2_1.connection_topos;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @see GetDevicePathsResponse
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class GetDevicePathsRequest extends AbstractTopoRequest {

    /**
     * organization ID
     */
    private String orgId;

    /**
     * assets' ID
     */
    private List<String> assetIds;


    @Override
    public Map<String, Object> queryParams() {
        Map<String, Object> map = new HashMap<>(2);
        map.put("action", action());
        // orgId is put even when null.
        map.put("orgId", orgId);

        return map;
    }

    @Override
    public Map<String, Object> bodyParams() {

        Map<String, Object> map = new HashMap<>(4);

        map.put("action", action());

        // A null list leaves assetIds out of the body, while an empty list is still put.
        if (assetIds != null) {
            map.put("assetIds", assetIds);
        }

        return map;
    }

    @Override
    protected String action() {
        return "getDevicePaths";
    }
}
