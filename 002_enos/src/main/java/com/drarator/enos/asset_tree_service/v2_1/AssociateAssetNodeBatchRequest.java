/*
 * Builds a POST to the v2.1 asset-nodes path that carries a list of asset identifiers for one
 * parent node in a tree. The action associateAssetBatch, orgId, treeId and parentAssetId go into
 * the query map, and the list goes into the body map under assetIdentifiers.
 */
package com.drarator.enos.asset_tree_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.asset_tree_service.vo.AssetIdentifierVo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
@EqualsAndHashCode(callSuper=true)
@ToString(callSuper=true)
public class AssociateAssetNodeBatchRequest extends PoseidonRequest {

  @Override
  public String baseUri() {
    return "/asset-tree-service/v2.1/asset-nodes";
  }

  @Override
  public String method() {
    return "POST";
  }

    private String orgId;

    private String treeId;

    private String parentAssetId;

    private List<AssetIdentifierVo> assetIdentifiers;

    public Map<String, Object> queryParams() {
      Map<String, Object> params = new HashMap<>();
      params.put("action", "associateAssetBatch");
      // All three keys are put even when their field is null, because HashMap accepts null values;
      // nothing is validated here.
      params.put("orgId", orgId);
      params.put("treeId", treeId);
      params.put("parentAssetId", parentAssetId);
      return params;
    }

    public Map<String, Object> bodyParams() {
      Map<String, Object> params = new HashMap<>();
      // The list is stored by reference, so later changes to it show up in the body map.
      params.put("assetIdentifiers", assetIdentifiers);
      return params;
    }
}
