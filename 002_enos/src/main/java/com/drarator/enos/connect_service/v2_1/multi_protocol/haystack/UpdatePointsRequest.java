/*
 * Describes the haystack updatePoints call. The query carries the action name from action() and
 * the orgId when it is set. The body always carries the isPartialUpdate flag, and carries the
 * point list whenever it is non-null. The explicit accessors have the names Lombok would generate,
 * so Lombok adds no duplicates.
 */
package com.drarator.enos.connect_service.v2_1.multi_protocol.haystack;

import com.drarator.enos.connect_service.v2_1.multi_protocol.haystack.vo.PointInfo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UpdatePointsRequest extends AbstractHaystackRequest {

    private String orgId;

    /**
     * This defaults to true, so partial update is requested unless setPartialUpdate(false) is
     * called.
     */
    private boolean isPartialUpdate = true;

    private List<PointInfo> points;

    public Map<String, Object> queryParams() {
        Map<String, Object> map = new HashMap<>(2);
        // action() supplies the value, so the query carries action=updatePoints.
        map.put("action", action());
        if (orgId != null) {
            map.put("orgId", orgId);
        }
        return map;
    }

    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> map = new HashMap<>(2);
        // The flag is sent on every request. A non-null but empty points list is still included
        // below.
        map.put("isPartialUpdate", isPartialUpdate);
        if (points != null) {
            map.put("points", points);
        }
        return map;
    }

    @Override
    protected String action() {
        return "updatePoints";
    }

    public String getOrgId() {
        return orgId;
    }

    public boolean isPartialUpdate() {
        return isPartialUpdate;
    }

    public List<PointInfo> getPoints() {
        return points;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * This follows Lombok's boolean naming, which drops the "is" prefix, so the setter for the
     * field isPartialUpdate is setPartialUpdate.
     */
    public void setPartialUpdate(boolean partialUpdate) {
        isPartialUpdate = partialUpdate;
    }

    public void setPoints(List<PointInfo> points) {
        this.points = points;
    }
}
