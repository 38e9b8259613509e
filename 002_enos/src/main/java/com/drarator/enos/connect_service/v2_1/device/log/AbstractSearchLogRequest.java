/*
 * Shared base for the log search requests in this package. It sends a POST whose query holds the
 * action and organisation id, and whose body holds the action plus whichever of expression,
 * projection and pagination are set. Because the class is package-private, only classes in this
 * package can extend it. Subclasses get the search action unless they override action().
 */
package com.drarator.enos.connect_service.v2_1.device.log;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.api.common.constant.request.Pagination;
import com.drarator.enos.api.common.constant.request.Projection;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
abstract class AbstractSearchLogRequest extends PoseidonRequest {

    private String orgId;

    private String expression;

    private Pagination pagination;

    private Projection projection;


    public Map<String, Object> queryParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("action", action());
        // orgId is written even when null, so the key is always present in the query map.
        map.put("orgId", orgId);
        return map;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("action", action());
        // Null optional fields are skipped, so a request with only pagination set sends a body
        // holding just action and pagination.
        if (expression != null) {
            map.put("expression", expression);
        }
        if (projection != null) {
            map.put("projection", projection);
        }
        if (pagination != null) {
            map.put("pagination", pagination);
        }
        return map;
    }

    protected String action() {
        return "search";
    }

    /**
     * Each subclass uses POST unless it overrides this method.
     */
    public String method() {
        return "POST";
    }
}
