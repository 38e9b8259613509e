/*
 * Serializable Lombok value object for a metric selector tied to a model id, whose asset scope can
 * be given as a flat list of strings or as tree nodes.
 */
package com.drarator.enos.alert_service.vo.condition.selector;

import com.drarator.enos.alert_service.vo.AlertMetricVO;
import com.drarator.enos.alert_service.vo.TreeNode;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class EnosMetricSelector implements Serializable {

    String selectorId;
    String dataSource;
    public String modelId;

    private List<AlertMetricVO> metrics;

    /**
     * Both scope forms are independent fields; nothing here keeps them consistent.
     */
    public List<String> assetScope;
    public List<TreeNode> assetTreeScope;
}
