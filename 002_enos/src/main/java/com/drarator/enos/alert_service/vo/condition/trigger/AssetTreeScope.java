/*
 * Limits a scope to one asset tree and the node ids that are valid within it. Lombok adds
 * accessors and field-wise equality.
 */
package com.drarator.enos.alert_service.vo.condition.trigger;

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
public class AssetTreeScope implements Serializable {

    public String        treeId;
    public List<String>  validAssetNodeId;

    /**
     * Keeps the given list itself, not a copy.
     */
    public AssetTreeScope(String treeId, List<String> validAssetNodeId) {
        this.treeId = treeId;
        this.validAssetNodeId = validAssetNodeId;
    }

}
