/*
 * Result of the single associate call, carrying a String payload through the shared common
 * response base.
 */
package com.drarator.enos.asset_tree_service.v2_5;

import com.drarator.enos.api.common.constant.response.extra.EnosExtraCommonRsp;

public class AssociateAssetNodeResponse extends EnosExtraCommonRsp<String> {

    private static final long serialVersionUID = 8714950962439660445L;

}
