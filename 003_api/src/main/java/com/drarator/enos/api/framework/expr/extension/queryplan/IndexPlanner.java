package com.drarator.enos.api.framework.expr.extension.queryplan;

import com.drarator.enos.api.framework.expr.constant.FQLKeyWord;
import com.drarator.enos.api.framework.expr.extension.flatten.ExprBranches;
import com.drarator.enos.api.framework.expr.extension.flatten.FieldExprWrapper;
import com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr.FieldExpr;
import com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr.InFieldExpr;
import com.drarator.enos.api.framework.expr.extension.flatten.fieldexpr.MathFieldExpr;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;

/**
 * Holds no state, so the single INSTANCE can be shared.
 */
public class IndexPlanner {

    public static final IndexPlanner INSTANCE = new IndexPlanner();

    private IndexPlanner() {
    }

    /**
     * get a set of indices that should be applied
     * the job is done through assumptions:
     * <p>
     * 1. a condition is equivalent to a field when doing index query;
     * 2. there is at least one operator (and/or) between conditions  when  doing query;
     *
     * @param indices    list of indices that the scanner can afford
     * @param branches the expression contaminate query conditions
     * @return a list of indices that the scanner should use, which ranges from
     * no index (using full scan) to the entire list .
     */
    public Set<Index> getCoveringIndices(List<Index> indices, ExprBranches branches) {
        // Each branch becomes one field set. Every set must find an index, otherwise the result is
        // empty, which means a full scan.
        Set<QueryFields> queryFieldsSet = getQueryFields(branches);
        return getMatchedIndices(indices, queryFieldsSet, this::getCoveringIndex);
    }

    public Set<Index> getCoveredKeyIndices(List<Index> keyIndices, ExprBranches branches) {
        Set<QueryFields> keyQueryFieldsSet = getCandidateFieldsForKeyIndex(branches);
        //field set with an empty one means it is impossible to use an index
        if (keyQueryFieldsSet.stream().anyMatch(q -> q.getFields().isEmpty())) {
            return Collections.emptySet();
        }
        return getMatchedIndices(keyIndices, keyQueryFieldsSet, this::getKeyIndex);
    }


    /**
     * The first branch without a match returns an empty set and drops the indices already found
     * for earlier branches.
     */
    private Set<Index> getMatchedIndices(List<Index> indices, Set<QueryFields> queryFieldsSet, BiFunction<Set<String>, List<Index>, Index> matcher) {
        Set<Index> indicesUsed = new HashSet<>();
        for (QueryFields queryFields : queryFieldsSet) {
            Set<String> qFields = queryFields.getFields();
            Index matchedIndex = matcher.apply(qFields, indices);
            //no match on one branch means impossible to use any index
            if (matchedIndex == null) {
                return Collections.emptySet();
            }
            // Branches served by the same Index instance add it only once.
            indicesUsed.add(matchedIndex);
        }
        return indicesUsed;
    }

    /**
     * get the first index whose leading fields are exactly the query fields, return null if no available index
     */
    private Index getCoveringIndex(Set<String> qFields, List<Index> indices) {
        // Indices are tried in list order and the first match wins, so the list order sets the
        // preference.
        for (Index index : indices) {
            List<String> idxFields = index.getFields();
            //query fields cannot outnumber the index fields
            if (qFields.size() > idxFields.size()) {
                continue;
            }
            boolean matched = true;
            // Only the first qFields.size() index fields are checked. For example, query {a,b}
            // matches [b,a,c] but not [a,c,b]. An empty query set matches the first index.
            for (int i = 0; i < qFields.size(); i++) {
                //part of queryfields without idnex will lead to utilizing a full scan
                if (!qFields.contains(idxFields.get(i))) {
                    matched = false;
                    break;
                }
            }
            if (matched) {
                return index;
            }
        }
        return null;
    }

    /**
     * get suitable key-index
     * key field cannot be negative field
     */
    private Index getKeyIndex(Set<String> qFields, List<Index> keyIndices) {
        if(qFields.isEmpty()) {
            return null;
        }
        // The query may carry extra fields, so {a,b,c} matches key [a,b]. A key index with no
        // fields would match any non-empty set.
        for (Index index : keyIndices) {
            //queryFields must be superset of key index
            if (qFields.containsAll(index.getFields())) {
                return index;
            }
        }
        return null;
    }


    Set<QueryFields> getQueryFields(ExprBranches branches) {
        Set<QueryFields> queryFieldsSet = new HashSet<>();
        branches.forEach(branch -> queryFieldsSet.add(new QueryFields(branch.getFieldNames())));
        return queryFieldsSet;
    }

    Set<QueryFields> getCandidateFieldsForKeyIndex(ExprBranches branches) {
        Set<QueryFields> queryFieldsSet = new HashSet<>();
        branches.forEach(branch -> {
            Set<String> candidates = new HashSet<>();
            branch.forEach(expr -> {
                if (isCandidateFieldForKeyIndex(expr)) {
                    candidates.add(expr.getFieldName());
                }
            });
            // A branch with no eq or in condition adds an empty set, which makes
            // getCoveredKeyIndices return no index.
            queryFieldsSet.add(new QueryFields(candidates));
        });
        return queryFieldsSet;
    }

    private boolean isCandidateFieldForKeyIndex(FieldExprWrapper wrapper) {
        // A negated condition never pins a key value, even when it wraps eq.
        if (wrapper.isNot()) {
            return false;
        }
        FieldExpr expr = wrapper.getExpr();
        //only eq can be utilized as key-index
        if (expr instanceof MathFieldExpr) {
            return ((MathFieldExpr) expr).getOp() == FQLKeyWord.Operator.EQ;
        }
        //in can be used too, it will be explained to multiple eq by the scanner
        return expr instanceof InFieldExpr;
    }
}
