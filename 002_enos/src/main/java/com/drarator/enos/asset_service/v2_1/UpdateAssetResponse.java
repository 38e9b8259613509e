/*
 * Response for the asset update call, using the common response wrapper without a type argument.
 */
package com.drarator.enos.asset_service.v2_1;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

public class UpdateAssetResponse extends EnosCommonRsp {

	private static final long serialVersionUID = 6097605072016093079L;

}
