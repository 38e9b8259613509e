/*
 * Result of the create-logical-asset call, using the common response wrapper with a String
 * payload.
 */
package com.drarator.enos.logic_asset_service.v2_1;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

public class CreateLogicAssetResponse extends EnosCommonRsp<String> {
  private static final long serialVersionUID = -451559428356674618L;
}
