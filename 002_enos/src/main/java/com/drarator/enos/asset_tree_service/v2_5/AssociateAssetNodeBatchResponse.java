/*
 * Batch result of the associate call, with String entries, built on the shared batch response
 * base.
 */
package com.drarator.enos.asset_tree_service.v2_5;

import com.drarator.enos.api.common.constant.response.extra.EnosExtraBatchRsp;

public class AssociateAssetNodeBatchResponse extends EnosExtraBatchRsp<String> {

}
