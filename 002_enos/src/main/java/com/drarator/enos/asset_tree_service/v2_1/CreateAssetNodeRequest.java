/*
 * Builds a POST to the v2.1 asset-nodes path with action createAsset. The query map names the
 * organization, tree and parent node, and the body map carries the AssetCreateVo under asset.
 */
package com.drarator.enos.asset_tree_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.asset_tree_service.vo.AssetCreateVo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Data
@EqualsAndHashCode(callSuper=true)
@ToString(callSuper=true)
public class CreateAssetNodeRequest extends PoseidonRequest {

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

    private AssetCreateVo asset;

    public Map<String, Object> queryParams() {
      Map<String, Object> params = new HashMap<>();
      params.put("action", "createAsset");
      // orgId, treeId and parentAssetId are put whether or not they are null, so the query map
      // always has four keys.
      params.put("orgId", orgId);
      params.put("treeId", treeId);
      params.put("parentAssetId", parentAssetId);
      return params;
    }

    public Map<String, Object> bodyParams() {
      Map<String, Object> params = new HashMap<>();
      params.put("asset", asset);
      return params;
    }
}
