/*
 * Builds the call that creates a logical asset in an organization: a POST to the v2.1
 * logical-assets path. It sends action=create and orgId as query parameters and the asset object
 * under the body key assetInstance.
 */
package com.drarator.enos.logic_asset_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.asset_tree_service.vo.AssetCreateVo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class CreateLogicAssetRequest extends PoseidonRequest {

  /**
   * 组织 ID
   */
  private String orgId;

  /**
   * 逻辑资产对象
   */
  private AssetCreateVo asset;

  public String baseUri() {
    return "/asset-service/v2.1/logical-assets";
  }

  public String method() {
    return "POST";
  }

  /**
   * The action value selects the operation at the shared path, and the update request uses the
   * same path and method with action=update.
   */
  public Map<String, Object> queryParams() {
    Map<String, Object> params = new HashMap<>();
    params.put("action", "create");
    params.put("orgId", this.orgId);
    return params;
  }

  @Override
  public Map<String, Object> bodyParams() {
    Map<String, Object> params = new HashMap<>();
    params.put("assetInstance", asset);
    return params;
  }

}
