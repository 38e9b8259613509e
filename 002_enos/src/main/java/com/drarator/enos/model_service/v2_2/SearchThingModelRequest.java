/*
 * Describes one thing-model search call as a POST to /model-service/v2.2/thing-models whose result
 * is read as SearchThingModelResponse. The caller fills the six fields through the setters, and
 * the client then reads them through the parameter methods. orgId, scope and a fixed action=search
 * entry go into the query string. expression, projection, pagination and relationFilter go into
 * the request body. Equality, hashing and the string form cover the superclass state plus all six
 * fields.
 */
package com.drarator.enos.model_service.v2_2;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.api.common.constant.request.Pagination;
import com.drarator.enos.api.common.constant.request.Projection;
import com.drarator.enos.model_service.v2_1.SearchThingModelResponse;
import com.drarator.enos.model_service.vo.RelationFilter;

import java.util.HashMap;
import java.util.Map;

public class SearchThingModelRequest extends PoseidonRequest {
    /**
     * private model only
     */
    public static final int SCOPE_PRIVATE_ONLY = 0;
    /**
     * private model and public model
     */
    public static final int SCOPE_PRIVATE_AND_PUBLIC = 1;
    /**
     * public model only
     */
    public static final int SCOPE_PUBLIC_ONLY = 2;
    private String orgId;
    private String expression;
    /**
     * Boxed, so it can stay null when unset. Nothing here limits it to the three SCOPE_ constants,
     * so any integer is passed through.
     */
    private Integer scope;
    private Projection projection;
    private Pagination pagination;
    private RelationFilter relationFilter;

    public String baseUri() {
        return "/model-service/v2.2/thing-models";
    }

    public String method() {
        return "POST";
    }

    public Map<String, String> headerParams() {
        return new HashMap<>();
    }

    /**
     * Builds a new map on each call, so later setter calls show up in the next request. orgId and
     * scope are added even when null, as null-valued entries.
     */
    public Map<String, Object> queryParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "search");
        params.put("orgId", orgId);
        params.put("scope", scope);
        return params;
    }

    /**
     * Values go in as the objects themselves, not as text. Turning Projection, Pagination and
     * RelationFilter into body content happens outside this method.
     */
    @Override
    public Map<String, Object> bodyParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("expression", expression);
        params.put("projection", projection);
        params.put("pagination", pagination);
        params.put("relationFilter", relationFilter);
        return params;
    }

    /**
     * The response type lives in the v2_1 package, so changing that class also changes how this
     * v2.2 call's result is parsed.
     */
    public Class<SearchThingModelResponse> getResponseClass() {
        return SearchThingModelResponse.class;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getExpression() {
        return expression;
    }

    public Integer getScope() {
        return scope;
    }

    public Projection getProjection() {
        return projection;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public RelationFilter getRelationFilter() {
        return relationFilter;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public void setProjection(Projection projection) {
        this.projection = projection;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setRelationFilter(RelationFilter relationFilter) {
        this.relationFilter = relationFilter;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchThingModelRequest)) return false;
        SearchThingModelRequest other = (SearchThingModelRequest) o;
        // Asking the other object's canEqual keeps equality symmetric: a subclass that overrides
        // canEqual refuses to equal a plain instance of this class.
        if (!other.canEqual(this)) return false;
        // Includes the PoseidonRequest state, so two requests with the same six fields can still
        // differ through their superclass.
        if (!super.equals(o)) return false;
        Object this$scope = this.getScope();
        Object other$scope = other.getScope();
        if (this$scope == null ? other$scope != null : !this$scope.equals(other$scope)) return false;
        Object this$orgId = this.getOrgId();
        Object other$orgId = other.getOrgId();
        if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
        Object this$expression = this.getExpression();
        Object other$expression = other.getExpression();
        if (this$expression == null ? other$expression != null : !this$expression.equals(other$expression))
            return false;
        Object this$projection = this.getProjection();
        Object other$projection = other.getProjection();
        if (this$projection == null ? other$projection != null : !this$projection.equals(other$projection))
            return false;
        Object this$pagination = this.getPagination();
        Object other$pagination = other.getPagination();
        if (this$pagination == null ? other$pagination != null : !this$pagination.equals(other$pagination))
            return false;
        Object this$relationFilter = this.getRelationFilter();
        Object other$relationFilter = other.getRelationFilter();
        if (this$relationFilter == null ? other$relationFilter != null : !this$relationFilter.equals(other$relationFilter))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SearchThingModelRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeding with super.hashCode keeps the hash consistent with equals, which also checks the
        // superclass. For example, with all six fields null and seed h, the result is h*59^6 +
        // 43*(59^5+…+1), computed with int wraparound.
        int result = super.hashCode();
        Object $scope = this.getScope();
        result = result * PRIME + ($scope == null ? 43 : $scope.hashCode());
        Object $orgId = this.getOrgId();
        result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
        Object $expression = this.getExpression();
        result = result * PRIME + ($expression == null ? 43 : $expression.hashCode());
        Object $projection = this.getProjection();
        result = result * PRIME + ($projection == null ? 43 : $projection.hashCode());
        Object $pagination = this.getPagination();
        result = result * PRIME + ($pagination == null ? 43 : $pagination.hashCode());
        Object $relationFilter = this.getRelationFilter();
        result = result * PRIME + ($relationFilter == null ? 43 : $relationFilter.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints nested objects through their own toString, so RelationFilter shows as
        // RelationFilter(relatedModelId=…, relationType=…).
        return "SearchThingModelRequest(super=" + super.toString() + ", orgId=" + this.getOrgId() + ", expression=" + this.getExpression() + ", scope=" + this.getScope() + ", projection=" + this.getProjection() + ", pagination=" + this.getPagination() + ", relationFilter=" + this.getRelationFilter() + ")";
    }
}
