/*
 * Describes a POST call to the asset-nodes endpoint that attaches one asset under a parent node.
 * The tree location and the asset's identity are sent as query parameters, and only the read mode
 * is sent in the body.
 */
package com.drarator.enos.asset_tree_service.v2_5;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.api.common.constant.request.consistent.mongo.ReadMode;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

/**
 * <b>添加资产节点</b>
 * <br><b>接口描述</b>
 * <br>该接口实现添加资产节点功能
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class AssociateAssetNodeRequest extends PoseidonRequest {

    public String baseUri() {
        return "/asset-tree-service/v2.5/asset-nodes";
    }

    public String method() {
        return "POST";
    }

    public Map<String, Object> queryParams() {
        Map<String, Object> params = new HashMap<>();
        // This action value picks the single-asset operation on the same path that the batch
        // request uses.
        params.put("action", "associateAsset");
        params.put("orgId", orgId);
        params.put("treeId", treeId);
        params.put("parentAssetId", parentAssetId);
        // The asset can be named by assetId or by productKey plus deviceKey. Only non-null
        // identifiers are added, so an unset identifier is left out of the query rather than sent
        // as a null value.
        if (assetId != null) {
            params.put("assetId", assetId);
        }
        if (productKey != null) {
            params.put("productKey", productKey);
        }
        if (deviceKey != null) {
            params.put("deviceKey", deviceKey);
        }
        return params;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> params = new HashMap<>();
        // Unlike the optional identifiers, readMode is put even when it is null.
        params.put("readMode", readMode);
        return params;
    }

    private String orgId;

    private String treeId;

    private String parentAssetId;

    private String assetId;

    private String productKey;

    private String deviceKey;

    private ReadMode readMode;

}
