/*
 * Describes a POST update call to the v2.1 assets path. The overrides fix the URI, the method and
 * the response class. queryParams builds the action, mode, legacy flag and orgId, and bodyParams
 * puts the AssetUpdateVo under the key asset. Lombok generates the setters that fill the fields
 * before the maps are built.
 */
package com.drarator.enos.asset_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.teldavik.apim.poseidon.util.StringUtils;
import com.drarator.enos.asset_service.vo.AssetUpdateVo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Data
@EqualsAndHashCode(callSuper=true)
@ToString(callSuper=true)
public class UpdateAssetRequest extends PoseidonRequest {

	/**
	 * These are the accepted updateMode values, but nothing in this class checks that the field
	 * holds one of them.
	 */
	public static final String UPDATE_MODE_PATCH_UPDATE = "patchUpdate";
	public static final String UPDATE_MODE_OVERWRITE = "overwrite";
	public static final String UPDATE_MODE_TAG_DELETE = "tagDelete";


  @Override
  public String baseUri() {
    return "/asset-service/v2.1/assets";
  }

  @Override
  public String method() {
    return "POST";
  }

  @Override
  public Class<UpdateAssetResponse> getResponseClass() {
    return UpdateAssetResponse.class;
  }

    private String orgId;

    private AssetUpdateVo asset;

    @Deprecated
    private Boolean isPatchUpdate;

    private String updateMode;

    public Map<String, Object> queryParams() {
      Map<String, Object> params = new HashMap<>();
      params.put("action", "update");
      // updateMode is put even when null. For example, overwrite yields only the action,
      // updateMode and orgId keys.
      params.put("updateMode", updateMode);
      // the deprecated flag is only sent when no update mode is given
      if (StringUtils.isEmpty(updateMode)){
          params.put("isPatchUpdate", isPatchUpdate);
      }

      params.put("orgId", orgId);
      return params;
    }

    public Map<String, Object> bodyParams() {
      Map<String, Object> params = new HashMap<>();
      params.put("asset", asset);
      return params;
    }
}
