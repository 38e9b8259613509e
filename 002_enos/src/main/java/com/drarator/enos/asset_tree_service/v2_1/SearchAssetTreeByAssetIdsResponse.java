/*
 * Reply to the asset-ID tree lookup, whose payload is a map from string keys to lists of TreeVo.
 */
package com.drarator.enos.asset_tree_service.v2_1;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.asset_tree_service.vo.TreeVo;

import java.util.List;
import java.util.Map;

public class SearchAssetTreeByAssetIdsResponse extends EnosCommonRsp<Map<String, List<TreeVo>>> {

    private static final long serialVersionUID = -2154577540607018609L;
}
