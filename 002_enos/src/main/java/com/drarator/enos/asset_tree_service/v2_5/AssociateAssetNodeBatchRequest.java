/*
 * Describes a POST call to the asset-nodes endpoint that attaches several assets under one parent
 * node of a tree. The fixed action value and the orgId, treeId and parentAssetId fields are sent
 * as query parameters. The list of asset identifiers and the read mode are sent in the body.
 * Lombok generates the accessors, and equality and toString include the parent's state.
 */
package com.drarator.enos.asset_tree_service.v2_5;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.api.common.constant.request.consistent.mongo.ReadMode;
import com.drarator.enos.asset_tree_service.vo.AssetIdentifierVo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <b>批量添加资产节点</b>
 * <br><b>接口描述</b>
 * <br>该接口实现批量添加资产节点功能
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class AssociateAssetNodeBatchRequest extends PoseidonRequest {

    public String baseUri() {
        return "/asset-tree-service/v2.5/asset-nodes";
    }

    public String method() {
        return "POST";
    }

    public Map<String, Object> queryParams() {
        Map<String, Object> params = new HashMap<>();
        // This action value picks the batch operation. The single-asset request uses the same path
        // and method and differs only in this value and in where the identifiers go.
        params.put("action", "associateAssetBatch");
        // These keys are put even when their fields are null, so the map always holds all four
        // keys.
        params.put("orgId", orgId);
        params.put("treeId", treeId);
        params.put("parentAssetId", parentAssetId);
        return params;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("readMode", readMode);
        params.put("assetIdentifiers", assetIdentifiers);
        return params;
    }

    private String orgId;

    private String treeId;

    private String parentAssetId;

    private List<AssetIdentifierVo> assetIdentifiers;

    private ReadMode readMode;

}
