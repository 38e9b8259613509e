/*
 * Result of the update-logical-asset call, using the common response type with no payload type
 * argument.
 */
package com.drarator.enos.logic_asset_service.v2_1;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

public class UpdateLogicAssetResponse extends EnosCommonRsp {

  private static final long serialVersionUID = -7498121508571036303L;
}
