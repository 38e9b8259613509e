/*
 * Batch response wrapper whose items are typed as String; it declares no members.
 */
package com.drarator.enos.asset_tree_service.v2_1;

import com.drarator.enos.api.common.constant.response.v2.EnosBatchRsp;

public class AssociateAssetNodeBatchResponse extends EnosBatchRsp<String> {

}
