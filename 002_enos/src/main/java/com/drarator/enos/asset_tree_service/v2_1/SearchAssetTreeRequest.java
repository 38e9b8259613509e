/*
 * Describes a paged POST search over asset trees. The query map carries the search action and
 * orgId. The body collects whichever of expression, filter, projection and pagination are set.
 * Lombok generates accessors, equals and toString, with the base class fields included.
 */
package com.drarator.enos.asset_tree_service.v2_1;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.api.common.constant.request.Pagination;
import com.drarator.enos.api.common.constant.request.Projection;
import com.drarator.enos.asset_tree_service.vo.TreeSearchVo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Data
public class SearchAssetTreeRequest extends PoseidonRequest {
    private String orgId;
    private String expression;
    /**
     * This field is still sent in the body when non-null, alongside expression if both are set.
     * The deprecation only makes the compiler warn callers that use it.
     */
    @Deprecated
    private TreeSearchVo filter;
    private Pagination pagination;
    private Projection projection;

    @Override
    public String baseUri() {
        return "/asset-tree-service/v2.1/asset-trees";
    }

    @Override
    public String method() {
        return "POST";
    }

    @Override
    public Map<String, Object> queryParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "search");
        params.put("orgId", this.orgId);
        return params;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> params = new HashMap<>();
        // An empty expression is treated like null and left out, so "" produces a body with no
        // expression key. The other fields are only checked for null.
        if(expression != null && !expression.isEmpty()) {
            params.put("expression", expression);
        }
        if (this.filter != null) {
            params.put("filter", this.filter);
        }
        if (this.projection != null) {
            params.put("projection", this.projection);
        }
        if (this.pagination != null) {
            params.put("pagination", this.pagination);
        }
        return params;
    }

}
