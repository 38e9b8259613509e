package com.drarator.enos.api.framework.expr.extension.queryplan;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.util.Set;

/**
 * The fields one branch queries on. Equal field sets are equal, so a set of QueryFields holds each
 * combination once.
 */
@Getter
@EqualsAndHashCode
@ToString
public class QueryFields {
    private final Set<String> fields;

    public QueryFields(Set<String> fields) {
        this.fields = fields;
    }
}
