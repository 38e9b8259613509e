/*
 * Runs one FQL filter through the expression library. It is parsed, printed back, serialised to
 * JSON and parsed again, then split into branches and matched against four candidate indexes for
 * covering and key use. All arguments are joined with spaces, so a filter can be passed unquoted
 * across several args.
 */
package com.drarator.examples;

import com.drarator.enos.api.framework.expr.expressionV2.ILogicalExpression;
import com.drarator.enos.api.framework.expr.expressionV2.IExpression;
import com.drarator.enos.api.framework.expr.expressionV2.util.FQLConvertUtil;
import com.drarator.enos.api.framework.expr.extension.flatten.ExprBranchVisitor;
import com.drarator.enos.api.framework.expr.extension.flatten.ExprBranches;
import com.drarator.enos.api.framework.expr.extension.queryplan.Index;
import com.drarator.enos.api.framework.expr.extension.queryplan.IndexPlanner;

import java.util.List;
import java.util.Set;

/** Parses an FQL filter, prints it back, round-trips it through JSON, flattens it and plans an index. Args: [filter] */
public class FqlExample {

    /**
     * Each Index lists its fields in order, followed by a name. Two of them are composite, with
     * time as the second field.
     */
    private static final List<Index> INDICES = List.of(
            new Index(List.of("assetId", "time"), "assetId_time"),
            new Index(List.of("modelId", "time"), "modelId_time"),
            new Index(List.of("assetId"), "assetId"),
            new Index(List.of("modelId"), "modelId"));

    public static void main(String[] args) {
        // The default filter combines an OR of assetId and modelId with a lower bound on time.
        String fql = args.length > 0 ? String.join(" ", args)
                : "(assetId = 'a1' || modelId in ('m1', 'm2')) && time >= '2019-01-02T03:04:05Z'";
        System.out.println("filter:    " + fql);
        IExpression expr = FQLConvertUtil.fromFQLString(fql);
        System.out.println("printed:   " + FQLConvertUtil.toFQLString(expr));
        String json = FQLConvertUtil.toJson(expr);
        IExpression back = FQLConvertUtil.fromJson(json);
        System.out.println("json:      " + json);
        // The equal flag shows whether the JSON round trip gives back an expression equal to the
        // parsed one.
        System.out.println("from json: " + FQLConvertUtil.toFQLString(back) + " (equal: " + expr.equals(back) + ")");
        ExprBranches branches = ((ILogicalExpression) expr).accept(new ExprBranchVisitor());
        System.out.println("branches:  " + branches.size());
        branches.forEach(branch -> System.out.println("  " + branch));
        System.out.println("indexes:   " + INDICES);
        System.out.println("covering:  " + describe(IndexPlanner.INSTANCE.getCoveringIndices(INDICES, branches)));
        System.out.println("key:       " + describe(IndexPlanner.INSTANCE.getCoveredKeyIndices(INDICES, branches)));
    }

    /**
     * An empty set means no index applies, and it is printed as a full scan.
     */
    private static String describe(Set<Index> used) {
        return used.isEmpty() ? "none (full scan)" : used.toString();
    }
}
