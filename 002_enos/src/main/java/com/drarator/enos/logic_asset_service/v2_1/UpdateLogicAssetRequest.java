/*
 * Builds the call that updates a logical asset: a POST to the same v2.1 logical-assets path used
 * for creation. It sends action=update, orgId and isPartialUpdate as query parameters and the
 * update object in the body.
 */
package com.drarator.enos.logic_asset_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.logic_asset_service.vo.AssetUpdateVo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class UpdateLogicAssetRequest extends PoseidonRequest {

  /**
   * 组织 ID
   */
  private String orgId;

  /**
   * 逻辑资产对象
   */
  private AssetUpdateVo asset;

  /**
   * 是否局部更新
   */
  private Boolean isPartialUpdate;

  public String baseUri() {
    return "/asset-service/v2.1/logical-assets";
  }

  public String method() {
    return "POST";
  }

  public Map<String, Object> queryParams() {
    Map<String, Object> params = new HashMap<>();
    params.put("action", "update");
    params.put("orgId", this.orgId);
    // isPartialUpdate is a Boolean that goes into the map as is, so it is null if never set.
    params.put("isPartialUpdate", this.isPartialUpdate);
    return params;
  }

  @Override
  public Map<String, Object> bodyParams() {
    Map<String, Object> params = new HashMap<>();
    // The body key here is assetUpdateVo, while the create request uses assetInstance.
    params.put("assetUpdateVo", asset);
    return params;
  }

}
