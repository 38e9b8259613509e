package com.drarator.enos.api.framework.expr.extension.queryplan;

import java.util.List;

/**
 * an Index is a collection of fields, in order, with a human-readable abbreviation
 */
public class Index {
    /**
     * Kept in the given order and not copied. The planner reads leading positions, so field order
     * decides which queries this index can serve.
     */
    private List<String> fields;
    private String indexName;

    /**
     * Constructor
     *
     * @param fields    fields that the index applied to with order
     * @param indexName readable abbreviation of this index
     */
    public Index(List<String> fields, String indexName) {
        this.fields = fields;
        this.indexName = indexName;
    }

    public List<String> getFields() {
        return fields;
    }

    public String getIndexName() {
        return indexName;
    }

    /**
     * equals and hashCode are not overridden, so sets of Index, such as the planner's results,
     * deduplicate by instance only.
     */
    @Override
    public String toString() {
        return "Index(fields=" + this.getFields() + ", indexName=" + this.getIndexName() + ")";
    }
}
