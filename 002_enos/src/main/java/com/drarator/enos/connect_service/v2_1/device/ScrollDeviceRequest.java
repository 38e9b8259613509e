/*
 * Describes a scroll query over devices. queryParams carries the action and the organisation id.
 * bodyParams carries the action again, plus whichever of the filter expression, projection and
 * scroll cursor were set. Both maps take the action name from action(), so overriding it changes
 * both.
 */
package com.drarator.enos.connect_service.v2_1.device;

import com.drarator.enos.api.common.constant.request.Projection;
import com.drarator.enos.api.common.constant.request.Scroll;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class ScrollDeviceRequest extends AbstractDeviceRequest {

    private String orgId;

    private String expression;

    private Scroll scroll;

    private Projection projection;

    public Map<String, Object> queryParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("action", action());
        // orgId is put even when null, so the key is always present in the query map.
        map.put("orgId", orgId);
        return map;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("action", action());
        // Unset optional parts are left out of the body rather than sent as null; for example,
        // with only scroll set the body is {action=scroll, scroll=...}.
        if (expression != null) {
            map.put("expression", expression);
        }
        if (projection != null) {
            map.put("projection", projection);
        }
        if (scroll != null) {
            map.put("scroll", scroll);
        }
        return map;
    }

    @Override
    protected String action() {
        return "scroll";
    }

}
