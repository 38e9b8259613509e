/*
 * Pairs a tree ID with an asset ID. Lombok supplies the builder, the constructors, equals and
 * hashCode. The hand-written accessors and toString take the place of those @Data would generate.
 */
package com.drarator.enos.alert_service.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
public class TreeNode {
  public String treeId;
  public String assetId;


  public String getTreeId() {
    return this.treeId;
  }

  public String getAssetId() {
    return this.assetId;
  }

  public void setTreeId(String treeId) {
    this.treeId = treeId;
  }

  public void setAssetId(String assetId) {
    this.assetId = assetId;
  }

  /**
   * An unset field prints as the text null, as in TreeNode(treeId=t1, assetId=null).
   */
  public String toString() {
    return "TreeNode(treeId=" + this.getTreeId() + ", assetId=" + this.getAssetId() + ")";
  }

}
