/*
 * Holds asset paths as lists of assetIds plus a map from assetId to details, with no pagination.
 * It can expand the paths into detail objects.
 */
package com.drarator.enos.asset_tree_service.vo;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 从资产节点开始查询路径的vo
 */
@EqualsAndHashCode
@ToString
@Getter
@AllArgsConstructor
public final class AssetPathVo implements Serializable {

    /**
     * 节点路径列表，由资产assetId组成
     */
    private final List<List<String>> assetPaths;

    /**
     * 资产列表，key为assetId， value为AssetVo
     */
    private final Map<String, AssetVo> assets;

    /**
     * Builds a new nested list that mirrors assetPaths by looking up each id in assets. Unknown
     * ids give null elements, and an empty assetPaths gives an empty list.
     */
    public List<List<AssetVo>> queryDetailedAssetPathes() {
        List<List<AssetVo>> result = new ArrayList<>();
        for (List<String> inner : assetPaths) {
            List<AssetVo> innerList = new ArrayList<>();
            for (String assetId : inner) {
                innerList.add(assets.get(assetId));
            }
            result.add(innerList);
        }
        return result;
    }

}
