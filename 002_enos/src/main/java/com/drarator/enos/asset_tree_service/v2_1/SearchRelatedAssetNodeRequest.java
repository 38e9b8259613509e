/*
 * Describes a paged POST search for related asset nodes within one tree. The query map carries the
 * searchRelatedAsset action, orgId and treeId. The body carries the action again, plus whichever
 * of filter, projection and pagination are set. It shares its path with the asset-ID lookup, so
 * only the action values tell the two calls apart.
 */
package com.drarator.enos.asset_tree_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.api.common.constant.request.Pagination;
import com.drarator.enos.api.common.constant.request.Projection;
import com.drarator.enos.asset_tree_service.vo.RelatedAssetSearchVo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Data
public class SearchRelatedAssetNodeRequest extends PoseidonRequest {
    private String orgId;
    private String treeId;
    private RelatedAssetSearchVo filter;
    private Pagination pagination;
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
        params.put("action", "searchRelatedAsset");
        params.put("orgId", this.orgId);
        // treeId is added even when it is null, so the key is always present in the query map.
        params.put("treeId", this.treeId);
        return params;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "searchRelatedAsset");
        // Each optional body part is only checked for null, and any unset one is left out of the
        // map.
        if (this.filter != null) {
            params.put("filter", this.filter);
        }
        if (this.projection != null) {
            params.put("projection", this.projection);
        }
        if (this.pagination != null) {
            params.put("pagination", this.pagination);
        }
        return params;
    }

}
