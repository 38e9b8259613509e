/*
 * Carries one KPI metric selector: an id, the chosen metrics, and an asset scope given as flat ids
 * or as tree nodes. Lombok adds accessors, field-wise equality and a builder.
 */
package com.drarator.enos.alert_service.vo.condition.selector;

import com.drarator.enos.alert_service.vo.AlertMetricVO;
import com.drarator.enos.alert_service.vo.TreeNode;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Data
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class KPIMetricSelector implements Serializable {

    String selectorId;
    List<AlertMetricVO> metrics;
    public List<String>   assetScope;
    public List<TreeNode> assetTreeScope;

    /**
     * The builder calls this constructor, which stores each list by reference rather than copying
     * it.
     */
    @Builder
    public KPIMetricSelector(String selectorId, List<AlertMetricVO> metrics,  List<String> assetScope, List<TreeNode> assetTreeScope) {
        this.selectorId = selectorId;
        this.metrics = metrics;
        this.assetScope = assetScope;
        this.assetTreeScope = assetTreeScope;
    }
}
