/*
 * Reply to the related-asset search: a V2 paged response whose items are AssetVo.
 */
package com.drarator.enos.asset_tree_service.v2_1;

import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;
import com.drarator.enos.asset_tree_service.vo.AssetVo;

public class SearchRelatedAssetNodeResponse extends EnosPageRspV2<AssetVo> {

    private static final long serialVersionUID = -2154577540607018119L;
}
