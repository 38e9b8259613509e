/*
 * Describes a POST call that fetches asset trees for a list of asset IDs. Lombok generates
 * accessors, equals and toString over the three fields, including the base class state. The
 * overrides turn these fields into a fixed path, a query map carrying the getAssetTree action and
 * orgId, and a body map.
 */
package com.drarator.enos.asset_tree_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.api.common.constant.request.Projection;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Data
public class SearchAssetTreeByAssetIdsRequest extends PoseidonRequest {
    private String orgId;
    private List<String> assetIds;
    private Projection projection;

    @Override
    public String baseUri() {
        return "/asset-tree-service/v2.1/asset-nodes";
    }

    @Override
    public String method() {
        return "POST";
    }

    @Override
    public Map<String, Object> queryParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "getAssetTree");
        // orgId is put even when it is null; HashMap accepts null values, so the key is present
        // either way.
        params.put("orgId", this.orgId);
        return params;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "getAssetTree");
        // The assetIds and projection body keys are added only when set, so an unset field is left
        // out rather than sent as null. The action value appears in both maps.
        if (this.assetIds != null) {
            params.put("assetIds", this.assetIds);
        }
        if (this.projection != null) {
            params.put("projection", this.projection);
        }
        return params;
    }

}
