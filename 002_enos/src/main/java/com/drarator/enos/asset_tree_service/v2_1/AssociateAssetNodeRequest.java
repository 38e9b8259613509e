/*
 * Builds a POST to the v2.1 asset-nodes path with action associateAsset. Every value goes into the
 * query map, and the class defines no body map.
 */
package com.drarator.enos.asset_tree_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Data
@EqualsAndHashCode(callSuper=true)
@ToString(callSuper=true)
public class AssociateAssetNodeRequest extends PoseidonRequest {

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

    private String assetId;

    private String productKey;

    private String deviceKey;

    public Map<String, Object> queryParams() {
      Map<String, Object> params = new HashMap<>();
      params.put("action", "associateAsset");
      params.put("orgId", orgId);
      params.put("treeId", treeId);
      params.put("parentAssetId", parentAssetId);
      // assetId, productKey and deviceKey are added only when non-null, while the three keys above
      // are always present. For example, with only assetId set, the map holds action, orgId,
      // treeId, parentAssetId and assetId.
      if(assetId != null) {
        params.put("assetId", assetId);
      }
      if(productKey != null) {
        params.put("productKey", productKey);
      }
      if(deviceKey != null) {
        params.put("deviceKey", deviceKey);
      }
      return params;
    }

}
