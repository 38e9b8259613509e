/*
 * Describes a POST that updates an asset tree. The query map carries the update action and orgId,
 * and the body wraps the whole TreeUpdateVo under a single key.
 */
package com.drarator.enos.asset_tree_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.asset_tree_service.vo.TreeUpdateVo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Data
public class UpdateTreeRequest extends PoseidonRequest {
    private String orgId;
    private TreeUpdateVo treeUpdateInfo;

    @Override
    public String baseUri() {
        return "/asset-tree-service/v2.1/asset-trees";
    }

    @Override
    public String method() {
        return "POST";
    }

    @Override
    public Map<String, Object> queryParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "update");
        params.put("orgId", this.orgId);
        return params;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> params = new HashMap<>();
        // Unlike the search requests, there is no null check here: an unset treeUpdateInfo still
        // yields the key with a null value.
        params.put("treeUpdateInfo", this.treeUpdateInfo);
        return params;
    }

}
