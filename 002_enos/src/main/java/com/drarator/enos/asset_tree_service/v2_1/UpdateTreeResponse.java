/*
 * Reply to the tree update, using the common response wrapper with no type argument.
 */
package com.drarator.enos.asset_tree_service.v2_1;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

public class UpdateTreeResponse extends EnosCommonRsp {

    private static final long serialVersionUID = -5255475821669601028L;
}
