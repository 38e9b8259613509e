/*
 * Holds the model ID and relation type that limit a search to models linked to one given model,
 * and is carried in the search request body. relationType is meant to hold one of the two
 * constants, which the getter's comment lists. The @NotNull marks only take effect when a Bean
 * Validation validator checks the object. Equality and hashing use exactly the two fields.
 */
package com.drarator.enos.model_service.vo;

import javax.validation.constraints.NotNull;

public class RelationFilter {
    /**
     * These are the only relation type values named here. The setter accepts any string and does
     * no check against them.
     */
    public static final String RELATION_TYPE_CHILD_OF_MODEL = "childOfModel";
    public static final String RELATION_TYPE_DESCENDANT_OF_MODEL = "descendantOfModel";
    @NotNull
    private String relatedModelId;
    @NotNull
    private String relationType;

    /**
     * relatedModelId
     *
     * @return relatedModelId
     */
    @NotNull
    public String getRelatedModelId() {
        return this.relatedModelId;
    }

    /**
     * relationType
     * <p>
     * Optional:
     *
     * @return RELATION_TYPE_CHILD_OF_MODEL</br>RELATION_TYPE_DESCENDANT_OF_MODEL</br>
     */
    @NotNull
    public String getRelationType() {
        return this.relationType;
    }

    public void setRelatedModelId(@NotNull String relatedModelId) {
        this.relatedModelId = relatedModelId;
    }

    public void setRelationType(@NotNull String relationType) {
        this.relationType = relationType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RelationFilter)) return false;
        RelationFilter other = (RelationFilter) o;
        if (!other.canEqual(this)) return false;
        Object this$relatedModelId = this.getRelatedModelId();
        Object other$relatedModelId = other.getRelatedModelId();
        if (this$relatedModelId == null ? other$relatedModelId != null : !this$relatedModelId.equals(other$relatedModelId))
            return false;
        Object this$relationType = this.getRelationType();
        Object other$relationType = other.getRelationType();
        if (this$relationType == null ? other$relationType != null : !this$relationType.equals(other$relationType))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof RelationFilter;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts from 1 rather than a superclass hash because the class extends only Object. Both
        // fields null gives (1*59+43)*59+43 = 6061.
        int result = 1;
        Object $relatedModelId = this.getRelatedModelId();
        result = result * PRIME + ($relatedModelId == null ? 43 : $relatedModelId.hashCode());
        Object $relationType = this.getRelationType();
        result = result * PRIME + ($relationType == null ? 43 : $relationType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RelationFilter(relatedModelId=" + this.getRelatedModelId() + ", relationType=" + this.getRelationType() + ")";
    }
}
