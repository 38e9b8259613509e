/*
 * Builds a POST to the v2.1 asset-trees path with action associate. orgId and any non-null asset
 * keys go into the query map, and the TreeCreateVo goes into the body map under tree.
 */
package com.drarator.enos.asset_tree_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.asset_tree_service.vo.TreeCreateVo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Data
@EqualsAndHashCode(callSuper=true)
@ToString(callSuper=true)
public class AssociateTreeRequest extends PoseidonRequest {

  @Override
  public String baseUri() {
    return "/asset-tree-service/v2.1/asset-trees";
  }

  @Override
  public String method() {
    return "POST";
  }

    private String orgId;

    private String assetId;

    private String productKey;

    private String deviceKey;

    private TreeCreateVo tree;

    public Map<String, Object> queryParams() {
      Map<String, Object> params = new HashMap<>();
      params.put("action", "associate");
      params.put("orgId", orgId);
      // Each optional identifier is left out when null rather than sent as a null entry. Setting
      // only productKey and deviceKey yields action, orgId, productKey and deviceKey.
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

    public Map<String, Object> bodyParams() {
      Map<String, Object> params = new HashMap<>();
      // tree is put even when null, so the body map always has exactly one key.
      params.put("tree", tree);
      return params;
    }
}
