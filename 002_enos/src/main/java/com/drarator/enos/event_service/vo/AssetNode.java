/*
 * Serializable pair of a tree id and an asset id, with Lombok accessors, equality and
 * constructors.
 */
package com.drarator.enos.event_service.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class AssetNode implements Serializable {
    private String treeId;
    private String assetId;

    /**
     * Replaces the Lombok toString, labels the output Node and quotes both ids.
     */
    @Override
    public String toString() {
        return "Node{" +
                "treeId='" + treeId + '\'' +
                ", assetId='" + assetId + '\'' +
                '}';
    }
}
