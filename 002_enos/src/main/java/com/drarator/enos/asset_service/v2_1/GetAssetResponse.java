/*
 * Binds the shared common response wrapper to the Asset type and adds nothing beyond a serial
 * version id.
 */
package com.drarator.enos.asset_service.v2_1;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.asset_service.vo.Asset;

public class GetAssetResponse extends EnosCommonRsp<Asset> {

	private static final long serialVersionUID = -1859084779982478405L;

}
