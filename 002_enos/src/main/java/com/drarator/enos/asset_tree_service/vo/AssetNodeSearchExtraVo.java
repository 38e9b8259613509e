/*
 * Optional settings for asset node searches; for now it only controls whether real-time data is
 * requested.
 */
package com.drarator.enos.asset_tree_service.vo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;
import java.util.Optional;

/**
 * 资产树节点搜索额外配置选项
 */
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class AssetNodeSearchExtraVo implements Serializable {

    private static final long serialVersionUID = -6936235874826735111L;

    /**
     * 是否获取实时数据，默认为true。
     */
    private Boolean realTime;

    /**
     * 调整下realTime的值为不空的值
     *
     * @return realTime的值
     */
    public boolean adjustRealTime() {
        // A null realTime is treated as true, so callers get a primitive value without checking
        // for null. For example, a builder that never sets realTime yields true here.
        return Optional.ofNullable(realTime)
                .orElse(true);
    }
}
