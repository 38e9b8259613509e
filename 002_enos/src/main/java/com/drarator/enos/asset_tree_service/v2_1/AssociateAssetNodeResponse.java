/*
 * Common response wrapper bound to a String value; it declares nothing beyond its serial version
 * id.
 */
package com.drarator.enos.asset_tree_service.v2_1;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

public class AssociateAssetNodeResponse extends EnosCommonRsp<String> {

	private static final long serialVersionUID = 8714950962439660445L;

}
