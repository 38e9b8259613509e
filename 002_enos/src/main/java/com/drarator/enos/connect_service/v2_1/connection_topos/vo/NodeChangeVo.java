/*
 * Holds one topology node's change: tenant, root asset, path and id, optional asset id, localized
 * name, state, report time and extra info.
 */
package com.drarator.enos.connect_service.v2_1.connection_topos.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import javax.annotation.Nullable;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class NodeChangeVo {
    private String ou;
    private String  rootAssetId;
    private String  nodePath;
    private String  nodeId;
    /**
     * May be null when the node has no asset.
     */
    @Nullable
    private String  assetId;
    private StringI18n name;
    private int state;
    private long reportTime;
    private String info;
}
