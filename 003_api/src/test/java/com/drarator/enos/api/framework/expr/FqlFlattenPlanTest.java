/*
 * Checks the passes that run over a parsed V2 tree: renaming fields through a map, flattening into
 * an or of and-branches, and choosing indexes from those branches. parse casts the V2 result to
 * ILogicalExpression, the type these visitors accept.
 */
package com.drarator.enos.api.framework.expr;

import com.drarator.enos.api.framework.expr.expressionV2.ExpressionConvertVisitor;
import com.drarator.enos.api.framework.expr.expressionV2.ILogicalExpression;
import com.drarator.enos.api.framework.expr.expressionV2.util.ExpressionFieldMappingVisitor;
import com.drarator.enos.api.framework.expr.expressionV2.util.FQLConvertUtil;
import com.drarator.enos.api.framework.expr.extension.flatten.ExprBranchVisitor;
import com.drarator.enos.api.framework.expr.extension.flatten.ExprBranches;
import com.drarator.enos.api.framework.expr.extension.flatten.TooManyBranchesException;
import com.drarator.enos.api.framework.expr.extension.queryplan.Index;
import com.drarator.enos.api.framework.expr.extension.queryplan.IndexPlanner;
import com.drarator.enos.api.framework.expr.util.FieldMapper;
import com.drarator.enos.api.framework.expr.util.FqlFieldNameTranslator;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Field mapping, flattening into branches and index planning.
 */
class FqlFlattenPlanTest {

    private static ILogicalExpression parse(String fql) {
        return (ILogicalExpression) ExpressionConvertVisitor.parse(fql);
    }

    @Test
    void mappingVisitorRenamesTheFirstSegment() {
        // Only a first segment equal to a key is renamed. So content.report1 becomes
        // otherName.report1, while x.content keeps its second segment.
        Map<String, String> map = ImmutableMap.of("content", "otherName");
        assertEquals("otherName.report1 > 3 && x.content = 1", FQLConvertUtil.toFQLString(
                new ExpressionFieldMappingVisitor(map).parse(parse("content.report1 > 3 && x.content = 1"))));
    }

    @Test
    void translatorMapsByLongestPrefixAndThrowsWhenAsked() {
        // Both a.b and a match a.b.c, and the longer a.b wins, giving x.c; a.d matches only a and
        // becomes y.d.
        Map<String, String> map = ImmutableMap.of("a.b", "x", "a", "y");
        // With the flag false, q has no mapping and passes through unchanged.
        assertEquals("x.c = 1 && y.d in ('p') && q is null", FQLConvertUtil.toFQLString(parse("a.b.c = 1 && a.d in ('p') && q is null")
                .accept(new FqlFieldNameTranslator(new FieldMapper(map, false)))));
        // With the flag true, the same unmapped q makes the translator throw instead.
        assertThrows(IllegalArgumentException.class,
                () -> parse("q = 1").accept(new FqlFieldNameTranslator(new FieldMapper(map, true))));
    }

    @Test
    void flattensIntoOrOfAndBranchesUpToTheMaximum() {
        // Distributing && over || turns (a || b) && c into (a && c) || (b && c). toString writes
        // each branch with and, joins the branches with or, and drops the spaces around = and
        // after commas.
        ExprBranches branches = parse("(a = 1 || b = 2) && c in ('x', 'y')").accept(new ExprBranchVisitor());
        assertEquals("a=1 and c in ('x','y') or b=2 and c in ('x','y')", branches.toString());
        // The negation is pushed down, so ! (a && b) becomes ! a || ! b, which gives two branches.
        ExprBranches negated = parse("! (a = 1 && b = 2)").accept(new ExprBranchVisitor());
        assertEquals(2, negated.size());
        // Two two-way ors give 2 * 2 = 4 branches, more than the cap of 3, so flattening throws.
        assertThrows(TooManyBranchesException.class,
                () -> parse("(a = 1 || b = 2) && (c = 1 || d = 2)").accept(new ExprBranchVisitor(3)));
    }

    @Test
    void plansIndexesPerBranchAndNoneWhenABranchHasNoMatch() {
        Index ac = new Index(Arrays.asList("a", "c"), "ac");
        Index bc = new Index(Arrays.asList("b", "c"), "bc");
        Index c = new Index(Collections.singletonList("c"), "c");
        List<Index> indices = Arrays.asList(ac, bc, c);
        ExprBranches branches = parse("(a = 1 || b = 2) && c in ('x', 'y')").accept(new ExprBranchVisitor());
        // The branches are a=1 with c, and b=2 with c. Both methods expect ac and bc, one index
        // for each branch, and not the single-field index c.
        assertEquals(ImmutableSet.of(ac, bc), IndexPlanner.INSTANCE.getCoveringIndices(indices, branches));
        assertEquals(ImmutableSet.of(ac, bc), IndexPlanner.INSTANCE.getCoveredKeyIndices(indices, branches));

        // No index has z, so the branch z = 2 leaves the whole result empty, even though c = 1
        // alone could use c.
        ExprBranches unindexed = parse("c = 1 || z = 2").accept(new ExprBranchVisitor());
        assertEquals(Collections.emptySet(), IndexPlanner.INSTANCE.getCoveringIndices(indices, unindexed));
        // One branch, a range on c and a negated b. The covering set still holds bc, while the
        // covered-key set is empty, and these expectations are what separate the two methods.
        ExprBranches notEq = parse("c > 1 && ! b = 2").accept(new ExprBranchVisitor());
        assertEquals(ImmutableSet.of(bc), IndexPlanner.INSTANCE.getCoveringIndices(indices, notEq));
        assertEquals(Collections.emptySet(), IndexPlanner.INSTANCE.getCoveredKeyIndices(indices, notEq));
    }
}
