/*
 * Sets where a trigger applies: a scope type code, asset trees or asset ids, and attribute metrics
 * with a constraint expression.
 */
package com.drarator.enos.alert_service.vo.condition.trigger;

import com.drarator.enos.alert_service.vo.AlertMetricVO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Data
@NoArgsConstructor
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public class TriggerScope implements Serializable {

    /**
     * Boxed, so it stays null when the object is built with the no-argument constructor.
     */
    private Integer              scopeType;
    private List<AssetTreeScope> assetTreeScopes;
    private List<String>         scopeAssetIds;
    public List<AlertMetricVO>   attrMetrics;
    public String                attrConstraintExpression;
}
