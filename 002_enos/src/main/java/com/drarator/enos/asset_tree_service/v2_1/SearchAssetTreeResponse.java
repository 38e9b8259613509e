/*
 * Reply to the tree search: a V2 paged response whose items are TreeVo.
 */
package com.drarator.enos.asset_tree_service.v2_1;

import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;
import com.drarator.enos.asset_tree_service.vo.TreeVo;

public class SearchAssetTreeResponse extends EnosPageRspV2<TreeVo> {

    private static final long serialVersionUID = -2154577540607018609L;
}
