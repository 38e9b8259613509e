/*
 * Requests the child nodes of a topology node, one page at a time. The query map always carries
 * the action and orgId. The body map carries the action again, plus whichever of rootAssetId,
 * nodeId and pagination are set. The page of NodeInfoVo entries comes back in
 * GetChildNodesResponse.
 */
package com.drarator.enos.connect_service.v2_1.connection_topos;

import com.drarator.enos.api.common.constant.request.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

/**
 * @see GetChildNodesResponse
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class GetChildNodesRequest extends AbstractTopoRequest {

    /**
     * organization ID
     */
    private String orgId;

    /**
     * root node assetId
     */
    private String rootAssetId;

    /**
     * parent nodeId
     */
    private String nodeId;

    /**
     * pagination options
     */
    private Pagination pagination;


    @Override
    public Map<String, Object> queryParams() {
        // The initial capacity of 2 matches the two entries put below.
        Map<String, Object> map = new HashMap<>(2);
        map.put("action", action());
        // orgId is put even when null, unlike the body fields, which are skipped when null.
        map.put("orgId", orgId);

        return map;
    }

    @Override
    public Map<String, Object> bodyParams() {

        Map<String, Object> map = new HashMap<>(4);

        map.put("action", action());
        if (rootAssetId != null) {
            map.put("rootAssetId", rootAssetId);
        }
        if (nodeId != null) {
            map.put("nodeId", nodeId);
        }
        // With pagination null the key is left out, so no paging options are sent.
        if (pagination != null) {
            map.put("pagination", pagination);
        }

        return map;
    }

    @Override
    protected String action() {
        return "getChildNodes";
    }
}
